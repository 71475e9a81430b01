/*
 * Drives the Mine tab of the main screen, and the screens reached from it, under Robolectric,
 * checking both what the views show and what the backend behind ApiClient holds afterwards. Every
 * test first sets the session through Harness: signed in, signed out, or just the backend. The
 * private helpers carry most of the flow: openMine waits for the tool list, row and tool find and
 * tap a list row by its text, pickRegion drives the three-level region picker, and await advances
 * the main looper between checks. Many tests seed data through ApiClient before opening a screen
 * and read it back afterwards.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.findText;
import static com.qd.onlineschool.Harness.startNext;
import static com.qd.onlineschool.Harness.texts;
import static com.qd.onlineschool.Harness.token;
import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.model.TaskBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.AboutUsActivity;
import com.qd.onlineschool.ui.activity.AddressEditActivity;
import com.qd.onlineschool.ui.activity.CouponActivity;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.PersonalInfoActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.SelfToolActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 59-71: the Mine tab and the screens it leads to (profile, addresses, coupons, points, follows, messages, settings). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /** As Harness.waitFor, but lets the clock run a frame each round, so that list rows get laid out. */
    private static void await(BooleanSupplier condition) {
        // Each round idles the main looper for 20 ms before testing the condition, so posted work
        // and layout passes can run between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The main screen with its Mine tab chosen. */
    private static Activity openMine() {
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("mine");
        // The tool list is ready once all eight rows are laid out, one for each tool title checked
        // in mineTabShowsTheUserAndTheTools.
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_tool)).getChildCount() == 8);
        return main;
    }

    /** The row of the list that shows the text. */
    private static View row(View list, String text) {
        // The text must appear inside the list.
        View v = findText(list, text);
        // Climbs from the matching text view to the ancestor that is a direct child of the list,
        // which is the row that takes the click.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a tool of the Mine tab and starts the screen it asks for. */
    private static Activity tool(Activity main, String title) throws Exception {
        // The row has to open a screen, because startNext expects an activity to have been started
        // from main.
        row(main.findViewById(R.id.rv_tool), title).performClick();
        return startNext(main);
    }

    /** Opens the region picker (once province.json is parsed) and picks province, city and area. */
    private static void pickRegion(View opener, int... path) throws Exception {
        // The picker only opens once the region data is ready. Until then a tap only shows the
        // waiting toast, so the loop keeps tapping until an alert dialog exists.
        while (true) {
            opener.performClick();
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                break;
            }
            assertEquals("Please waiting until the data is parsed", ShadowToast.getTextOfLatestToast());
            // Pauses just over a second before tapping again, the same gap the tests leave between
            // repeated taps on one view, and then lets the looper run.
            Thread.sleep(1100);
            await(() -> true);
        }
        // The latest dialog is fetched again for each index, so each pick lands in the next
        // level's list. For example, 18, 2, 2 gives the region "广东省-深圳市-南山区" used in
        // editProfileSavesEnglishNameAndRegion.
        for (int index : path) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        }
    }

    @Test
    public void mineTabShowsTheUserAndTheTools() {
        UserInfo user = Harness.signIn();
        Activity main = openMine();
        // The greeting arrives after the user data loads, so the test waits for it and then reads
        // the screen text once.
        await(() -> texts(main).contains("HI!,小明"));
        String shown = texts(main);
        assertTrue(shown.contains("账号:138****0000"));
        // The points line is built from the Integral value of the signed-in user, followed by the
        // fixed suffix.
        assertTrue(shown.contains(user.Integral + "积分>>"));
        // The eight titles must appear in this order, one per line, matching the row order of the
        // tool list.
        assertTrue(shown.contains("学习任务中心\n免费备考工具\n我的关注\n我的订单\n我的优惠券\n我的消息\n客服在线\n设置"));
    }

    @Test
    public void guestsAreSentToSignInFromGatedToolsOnly() throws Exception {
        Harness.signOut();
        Activity main = openMine();
        assertTrue(texts(main).contains("登录/注册"));
        row(main.findViewById(R.id.rv_tool), "我的优惠券").performClick();
        // getNextStartedActivity takes intents off the queue in order, so each later call sees
        // only the activity started by the latest tap.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        // Gated tools open the sign-in screen with type 1 in the intent.
        assertEquals(1, login.getIntExtra("type", 0));
        row(main.findViewById(R.id.rv_tool), "免费备考工具").performClick();
        // The free prep tools open straight away even for a guest.
        assertEquals(SelfToolActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_integral).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesEnglishNameAndRegion() throws Exception {
        Harness.signIn();
        Activity main = openMine();
        main.findViewById(R.id.iv_icon).performClick();
        Activity info = startNext(main);
        // The school name appears only after the profile has loaded, so edits are made only once
        // the screen holds server data.
        await(() -> texts(info).contains("第一中学"));
        info.findViewById(R.id.rl_english_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Mike");
        input.findViewById(R.id.tv_define).performClick();
        await(() -> texts(info).contains("Mike"));
        // The toast is read only after the new name shows, which means the save has completed.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        pickRegion(info.findViewById(R.id.rl_city), 18, 2, 2);
        await(() -> texts(info).contains("广东省-深圳市-南山区"));
        // Reading the profile back through ApiClient checks that both edits were stored on the
        // server, not just shown.
        UserInfo stored = ApiClient.getService().getUserInfo(token()).blockingFirst().results;
        assertEquals("Mike", stored.EnglishName);
        assertEquals("广东省-深圳市-南山区", stored.Region);
    }

    @Test
    public void realNameCanBeSetOnlyOnce() throws Exception {
        Harness.signIn();
        Activity info = Harness.start(PersonalInfoActivity.class, new Intent()).get();
        await(() -> texts(info).contains("第一中学"));
        info.findViewById(R.id.rl_real_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("王小明");
        input.findViewById(R.id.tv_define).performClick();
        await(() -> texts(info).contains("王小明"));
        // Waits just over a second before tapping the same row again, so the second tap is handled
        // as a new tap.
        Thread.sleep(1100);
        info.findViewById(R.id.rl_real_name).performClick();
        // Once a real name is set, tapping the row only shows this toast, and the stored name
        // stays the same.
        assertEquals("真实姓名无法修改", ShadowToast.getTextOfLatestToast());
        assertEquals("王小明", ApiClient.getService().getUserInfo(token()).blockingFirst().results.RealName);
    }

    @Test
    public void changeAvatarUploadsThePickedImage() throws Exception {
        Harness.signIn();
        Activity info = Harness.start(PersonalInfoActivity.class, new Intent()).get();
        await(() -> texts(info).contains("第一中学"));
        info.findViewById(R.id.iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        // The select option in the avatar dialog must start a content picker for a result, and
        // that request is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7};
        // Registers the bytes under the picked URI so the screen can read them through its
        // ContentResolver, as it would read a real picked image.
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Polls the server until HeadUrl points at an uploaded file.
        await(() -> ApiClient.getService().getUserInfo(token()).blockingFirst().results.HeadUrl.contains("/img/upload/"));
        // Downloads the stored file and compares it byte for byte with what was picked, so the
        // upload must send the image unchanged.
        try (InputStream stored = new URL(ApiClient.getService().getUserInfo(token()).blockingFirst().results.HeadUrl).openStream()) {
            assertArrayEquals(image, stored.readAllBytes());
        }
    }

    @Test
    public void addAndDeleteAShippingAddress() throws Exception {
        Harness.signIn();
        Activity info = Harness.start(PersonalInfoActivity.class, new Intent()).get();
        info.findViewById(R.id.rl_address).performClick();
        Activity list = startNext(info);
        list.findViewById(R.id.tv_next).performClick();
        Activity edit = startNext(list);
        // A new address has no delete row. The same screen opened from an existing row shows it,
        // as used further down.
        assertEquals(View.GONE, edit.findViewById(R.id.rl_delete).getVisibility());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13912345678");
        // The phone field formats itself into 3-4-4 groups as digits are entered, so "13912345678"
        // is shown as "139 1234 5678".
        assertEquals("139 1234 5678", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_address)).setText("中关村大街1号");
        // The picks 0, 0, 5 give 北京市, 市辖区, 海淀区. The list joins them with spaces, and the server
        // stores them joined with hyphens.
        pickRegion(edit.findViewById(R.id.tv_address), 0, 0, 5);
        edit.findViewById(R.id.tv_next).performClick();
        await(edit::isFinishing);
        assertEquals("地址已保存", ShadowToast.getTextOfLatestToast());
        // The list masks the middle four digits of the phone and puts the region before the street
        // text.
        await(() -> texts(list).contains("139****5678\n北京市 市辖区 海淀区中关村大街1号"));
        assertTrue(texts(list).contains("个收货地址，最多可创建6个"));
        AddressBean saved = null;
        // Keeps the last address named 张三 that the server returns, and then uses its Id to check
        // the delete.
        for (AddressBean a : ApiClient.getService().getDeliveryAddresses(token()).blockingFirst().results) {
            saved = "张三".equals(a.Name) ? a : saved;
        }
        // The stored phone has only digits, without the spaces the field shows.
        assertEquals("13912345678", saved.Phone);
        assertEquals("北京市-市辖区-海淀区", saved.Region);

        // Opens the editor for the saved address through that row's own edit button, not by
        // tapping the row itself.
        row(list.findViewById(R.id.rv_address), "张三").findViewById(R.id.tv_edit).performClick();
        Activity change = startNext(list);
        change.findViewById(R.id.rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确定要删除当前地址吗？"));
        confirm.findViewById(R.id.confirmTv).performClick();
        await(change::isFinishing);
        assertEquals("地址已删除", ShadowToast.getTextOfLatestToast());
        await(() -> Harness.covers(list.findViewById(R.id.ll_no_view), list.findViewById(R.id.rv_address)));   // the deleted row is hidden
        for (AddressBean a : ApiClient.getService().getDeliveryAddresses(token()).blockingFirst().results) {
            // No remaining address may carry the deleted Id.
            assertFalse(a.Id == saved.Id);
        }
    }

    @Test
    public void addressChecksComeInOrder() throws Exception {
        Harness.signIn();
        Activity edit = Harness.start(AddressEditActivity.class, new Intent()).get();
        View save = edit.findViewById(R.id.tv_next);
        // Each save shows only the first failed check. The checks run in this order: phone, name,
        // region, then street text.
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13912345678");
        // Each pause before the next save lets the new tap be handled and a new toast replace the
        // old one.
        Thread.sleep(1100);
        save.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        Thread.sleep(1100);
        save.performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickRegion(edit.findViewById(R.id.tv_address), 1, 0, 0);
        Thread.sleep(1100);
        save.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // With the street text still empty the save is refused, so the editor stays open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void myCouponsListsUsableCouponsAndOpenTheirCourses() throws Exception {
        Harness.signIn();
        // Seeds a course coupon before the screen opens, so the usable list holds it on first
        // load.
        ApiClient.getService().postCourseCoupon(token(), "101", "602").blockingFirst();
        ApiClient.getService().postRedeemCode(token(), "SPRING30").blockingFirst();          // a coupon that has expired
        Activity coupons = tool(openMine(), "我的优惠券");
        // The usable coupon shows its amount, 100.0, above its scope text.
        await(() -> texts(coupons).contains("100.0\n指定课程可用"));
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ll_reduce).getVisibility());
        row(coupons.findViewById(R.id.recycler_reduced), "指定课程可用").performClick();
        Intent courses = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), courses.getComponent().getClassName());
        // Tapping a usable coupon opens the course list with type 2 and the ids of the courses it
        // applies to, as a comma-joined string.
        assertEquals("101,102", courses.getStringExtra("id"));
        assertEquals(2, courses.getIntExtra("type", 0));
        ((ViewPager) coupons.findViewById(R.id.vp)).setCurrentItem(2);     // 已过期
        await(() -> findText(coupons.getWindow().getDecorView(), "春季活动券") != null);
        // Unlike row, this climbs until the parent is any RecyclerView, because the expired page's
        // list is not looked up by id.
        View expired = findText(coupons.getWindow().getDecorView(), "春季活动券");
        while (!(expired.getParent() instanceof RecyclerView)) {
            expired = (View) expired.getParent();
        }
        assertTrue(Harness.texts(expired).contains("已过期"));
        expired.performClick();
        // An expired coupon starts nothing when tapped.
        assertNull(shadowOf(coupons).getNextStartedActivity());
    }

    @Test
    public void redeemACouponCode() throws Exception {
        Harness.signIn();
        Activity coupons = Harness.start(CouponActivity.class, new Intent()).get();
        coupons.findViewById(R.id.tv_exchange).performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((EditText) redeem.findViewById(R.id.et_content)).setText("WELCOME50");
        redeem.findViewById(R.id.tv_define).performClick();
        // A valid code closes the input dialog, and a second dialog reports the success.
        await(() -> !redeem.isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功\n恭喜获得一张优惠券，快去使用吧！"));
        // The redeemed coupon then appears in the usable list with amount 50.0.
        await(() -> texts(coupons).contains("50.0\n全部课程可用"));
    }

    @Test
    public void redeemRefusesAnEmptyOrUnknownCode() {
        Harness.signIn();
        Activity coupons = Harness.start(CouponActivity.class, new Intent()).get();
        coupons.findViewById(R.id.tv_exchange).performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        // An empty code is refused at once, with a toast, before any request.
        redeem.findViewById(R.id.tv_define).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.et_content)).setText("NOSUCHCODE");
        redeem.findViewById(R.id.tv_define).performClick();
        await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code shows both a toast and an inline error, and the dialog stays open so the
        // code can be corrected.
        assertEquals("※兑换码无效", ((TextView) redeem.findViewById(R.id.tv_error)).getText().toString());
        assertTrue(redeem.isShowing());
    }

    @Test
    public void claimPointsOfADoneTaskAndGoDoAnother() throws Exception {
        Harness.signIn();
        // Completes task 5 with a fresh key each run, so the task has points waiting to be
        // claimed.
        ApiClient.getService().putMyTask(token(), 5, "article-" + System.nanoTime()).blockingFirst();
        int pending = 0;
        for (TaskBean t : ApiClient.getService().getMyTasks(token(), 1, 30).blockingFirst().results) {
            // Takes the reward of task 5 from the task list. It stays 0 if the first page of 30
            // lacks that task.
            pending = t.TaskId == 5 ? t.RedeemScore : pending;
        }
        int before = ApiClient.getService().getUserInfo(token()).blockingFirst().results.Integral;
        Activity main = openMine();
        main.findViewById(R.id.ll_integral).performClick();
        Activity points = startNext(main);
        await(() -> texts(points).contains("阅读备考资料"));
        View reading = row(points.findViewById(R.id.recycler), "阅读备考资料");
        assertEquals("点击领取", ((TextView) reading.findViewById(R.id.tv_go)).getText().toString());
        reading.findViewById(R.id.tv_go).performClick();
        // The expected total is the balance before plus the reward. For example, 120 before and 10
        // pending must show "130" in tv_score.
        int after = before + pending;
        await(() -> ((TextView) points.findViewById(R.id.tv_score)).getText().toString().equals(after + ""));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(after, (int) ApiClient.getService().getUserInfo(token()).blockingFirst().results.Integral);
        // After the claim, the same row's button turns to the go-do label. The row is looked up
        // again each round because the list may redraw it.
        await(() -> "去完成".contentEquals(((TextView) row(points.findViewById(R.id.recycler), "阅读备考资料").findViewById(R.id.tv_go)).getText()));

        row(points.findViewById(R.id.recycler), "预约公开课").findViewById(R.id.tv_go).performClick();
        // A task not yet done sends the user to the screen where it is done; here that is the
        // public course list.
        assertEquals(PublicCourseActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfollowACourse() throws Exception {
        Harness.signIn();
        // Follows course 102 first, so the follows list has a row to remove.
        ApiClient.getService().postCollection(token(), 1, "102").blockingFirst();
        Activity follows = tool(openMine(), "我的关注");
        await(() -> texts(follows).contains("托福基础视频课"));
        row(follows.findViewById(R.id.recycler), "托福基础视频课").findViewById(R.id.tv_sign_up).performClick();
        // Passes either when the course text is gone or when the empty view covers the list after
        // the last row goes.
        await(() -> !texts(follows).contains("托福基础视频课") || Harness.covers(follows.findViewById(R.id.ll_no_view), follows.findViewById(R.id.recycler)));
        await(() -> {
            // Only the first page of 10 follows is searched for ContentId 102.
            for (AttentionBean a : ApiClient.getService().getCollectionList(token(), 1, 10, 1).blockingFirst().results) {
                if ("102".equals(a.ContentId)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void openingMessagesMarksThemRead() throws Exception {
        Harness.signIn();
        Activity main = openMine();
        main.findViewById(R.id.iv_message).performClick();
        Activity messages = startNext(main);
        // The welcome message shows once the list loads.
        await(() -> texts(messages).contains("欢迎加入\n"));
        assertTrue(texts(messages).contains("公开课提醒"));
        // Opening the list must clear the unread count on the server, which is polled until it
        // reaches 0.
        await(() -> ApiClient.getService().getUserInfo(token()).blockingFirst().results.NoReadMessageCount == 0);
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutUs() throws Exception {
        Harness.signIn();
        Activity settings = tool(openMine(), "设置");
        File junk = new File(settings.getCacheDir(), "picture.jpg");
        // Puts a 4096-byte file in the cache directory, so the clear has something to delete.
        Files.write(junk.toPath(), new byte[4096]);
        settings.findViewById(R.id.rl_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您的全部图片，语音，视频将被清除，确定要删除吗？"));
        confirm.findViewById(R.id.confirmTv).performClick();
        // The confirm handler runs at once, so the file is gone and the size reads "0K" without
        // waiting.
        assertFalse(junk.exists());
        assertEquals("0K", ((TextView) settings.findViewById(R.id.tv_size)).getText().toString());
        settings.findViewById(R.id.rl_about_us).performClick();
        assertTrue(texts(startNext(settings)).contains("For Android V1.0"));
    }

    @Test
    public void aboutUsChecksForUpdatesAndOpensTheAgreement() throws Exception {
        // Only the backend is prepared, since this screen needs no signed-in user.
        Harness.backend();
        Activity about = Harness.start(AboutUsActivity.class, new Intent()).get();
        about.findViewById(R.id.rl_version).performClick();
        // The update check reports that the app is already current.
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        about.findViewById(R.id.rl_user_policy).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement is shown in a WebActivity, with its title passed as an extra.
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    @Test
    public void callCustomerServiceDialsOnceAllowed() throws Exception {
        Harness.signIn();
        Activity main = openMine();
        row(main.findViewById(R.id.rv_tool), "客服在线").performClick();
        // Confirming the dialog only asks for CALL_PHONE. Nothing is dialed until the permission
        // result arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Robolectric does not call onRequestPermissionsResult itself, so the test grants the
        // permission and then delivers the result by hand.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Once the permission is granted, the dial intent carries the service number as a tel:
        // URI.
        assertEquals("tel:4000000000", call.getData().toString());
    }

    @Test
    public void callCustomerServiceRefusedAsksForThePermission() throws Exception {
        Harness.signIn();
        Activity main = openMine();
        row(main.findViewById(R.id.rv_tool), "客服在线").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启权限！", ShadowToast.getTextOfLatestToast());
        // Drains every queued started intent and checks that none of them is a call.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    @Test
    public void freePrepToolsOpenWeChatMiniPrograms() throws Exception {
        Harness.backend();
        List<Object> sent = new ArrayList<>();
        // The WeChat API lives in a static field of App, so reflection swaps it for a recording
        // proxy.
        Field field = App.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        IWXAPI weChat = (IWXAPI) field.get(null);
        // The proxy records the argument of each sendReq call and forwards every call to the
        // original instance, so the app behaves as before.
        field.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add(args[0]);
            }
            return method.invoke(weChat, args);
        }));
        Activity tools = tool(openMine(), "免费备考工具");
        // The tools screen is ready once its five rows are laid out.
        await(() -> ((RecyclerView) tools.findViewById(R.id.recycler)).getChildCount() == 5);
        assertTrue(texts(tools).contains("晨星雅思机经小程序\n用碎片时间（练真题）"));
        row(tools.findViewById(R.id.recycler), "托福能力测评小程序").performClick();
        // The first recorded request must be a mini-program launch. Its userName and
        // miniprogramType come from the tapped row.
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sent.get(0);
        assertEquals("YOUR_MINI_PROGRAM_ID_5", req.userName);
        assertEquals(0, req.miniprogramType);
    }
}

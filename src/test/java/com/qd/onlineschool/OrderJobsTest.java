/*
 * Drives the app's ordering screens under Robolectric and checks both what each screen shows and
 * what the backend then reports through ApiClient. Most tests sign in a fresh user, place or open
 * an order through the helpers, and walk from one activity to the next with Harness.startNext.
 * They then confirm the outcome with a blocking API call. The helpers own the waiting: click
 * sleeps past the app's double-tap guard and idles the main looper, row waits until a RecyclerView
 * has laid out the wanted row, and toast and dialogTexts poll the latest toast or the showing
 * dialogs. Courses such as 101 and 103 and their prices come from the backend the tests talk to.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.signInNewUser;
import static com.qd.onlineschool.Harness.startNext;
import static com.qd.onlineschool.Harness.texts;
import static com.qd.onlineschool.Harness.token;
import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.ChangeSuccessActivity;
import com.qd.onlineschool.ui.activity.ConfirmOrderActivity;
import com.qd.onlineschool.ui.activity.CourseConfirmOrderActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.GoodActivity;
import com.qd.onlineschool.ui.activity.GoodsDetailsActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MyOrderActivity;
import com.qd.onlineschool.ui.activity.PayActivity;
import com.qd.onlineschool.ui.activity.PaySuccessActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.TeachingSatisfactionActivity;
import com.qd.onlineschool.widget.NoDataView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 31-44: course details, orders, payment, public courses, survey and goods; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {


    /** An order placed through the app's API (course 103 costs nothing and is paid at once). */
    private static OrderBean order(String courseId) {
        // blockingFirst makes the test wait for the server's first answer, so the order exists
        // before any screen is opened.
        return ApiClient.getService().postCourseOrder(token(), courseId, "", "").blockingFirst().results;
    }

    /**
     * Orders of the given type for the signed-in user. The tests read get(0) as the order they
     * just placed, so where several exist they rely on the order the server lists them in.
     */
    private static List<OrderBean> orders(int type) {
        return ApiClient.getService().getOrders(token(), 1, 10, type, 0).blockingFirst().results;
    }

    /**
     * The "id" and "type" extras tell the course, confirm and payment-result screens what to load,
     * and get() hands back the created activity.
     */
    private static <T extends Activity> T open(Class<T> cls, String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("type", type);
        return Harness.start(cls, intent).get();
    }

    private static MyOrderActivity myOrders() {
        return Harness.start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).get();
    }

    /**
     * A substring search in the activity's joined texts, so the given text may also be part of a
     * longer one.
     */
    private static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    /** Taps the view; waits out the app's one-second guard against double taps first. */
    private static void click(Activity a, int id) {
        try {
            // 1100 ms leaves a tenth of a second of margin over the guard, so each call to click
            // costs more than a second of test time.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of clicking early, while the guard would
            // still swallow the tap.
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
        // Runs the tasks the click posted to the main thread, so the next assertion sees their
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view of a row of the list, once the list shows it. */
    private static View row(View root, int listId, int position, int viewId) {
        RecyclerView list = root.findViewById(listId);
        // RecyclerView creates holders only for rows it has laid out. The adapter must therefore
        // hold more than position items, and the list must be scrolled there, before the holder
        // can be found.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // viewId 0 asks for the whole row, used to tap it or to read all of its texts.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private static void toast(String text) {
        // String.valueOf turns the null returned before any toast into "null", so polling may
        // start before the toast appears.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and have since been dismissed add nothing, so a message
            // counts only while it is still on screen.
            out.append(dialog.isShowing() ? Harness.texts(dialog.getWindow().getDecorView()) : "");
        }
        return out.toString();
    }

    // ---- the jobs ----

    @Test
    public void job31_courseDetailsShowTheCourse() {
        // No sign-in is needed to view details; once the title shows, the price, a class, a lesson
        // and a review must be among the same texts.
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "101", 0);
        waitFor(() -> shows(a, "雅思7分冲刺直播班"));
        String all = texts(a);
        assertTrue(all, all.contains("¥1999") && all.contains("周末晚班") && all.contains("口语入门") && all.contains("老师讲得很清楚"));
    }

    /**
     * Following needs a signed-in user: success shows a dialog, the button text changes to the
     * followed state, and the server's collection status for course 101 turns true.
     */
    @Test
    public void job32_followACourse() {
        signInNewUser();
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "101", 0);
        waitFor(() -> shows(a, "雅思7分冲刺直播班"));
        click(a, R.id.tv_attention);
        waitFor(() -> dialogTexts().contains("关注成功"));
        assertEquals("已关注", ((TextView) a.findViewById(R.id.tv_attention)).getText().toString());
        assertTrue(ApiClient.getService().getCollectionStatus(token(), "101").blockingFirst().results);
    }

    @Test
    public void job33_claimACourseCoupon() {
        signInNewUser();
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "101", 0);
        // The first row of the offers list starts unclaimed, and a tap on the whole row claims it.
        TextView status = (TextView) row(a.getWindow().getDecorView(), R.id.recycler_active, 0, R.id.tv_status);
        assertEquals("立即领取", status.getText().toString());
        row(a.getWindow().getDecorView(), R.id.recycler_active, 0, 0).performClick();
        waitFor(() -> "已领取".equals(((TextView) row(a.getWindow().getDecorView(), R.id.recycler_active, 0, R.id.tv_status)).getText().toString()));
        // The server now lists exactly one coupon of course 101 for this new user.
        assertEquals(1, ApiClient.getService().getCouponsForCourse(token(), "101", 0).blockingFirst().results.size());
    }

    @Test
    public void job34_joinAClassOfABoughtCourse() {
        signInNewUser();
        // Course 103 is bought first through order(), since the join button in the class list is
        // tested on a course the user already owns.
        order("103");
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "103", 0);
        TextView join = (TextView) row(a.getWindow().getDecorView(), R.id.recycler_class, 0, R.id.tv_go);
        assertEquals("加入该班级", join.getText().toString());
        join.performClick();
        toast("加入班级成功");
        waitFor(() -> shows(a, "已加入班级"));
        // job37 checks the same "1031" after joining through the payment-result screen instead.
        assertEquals("1031", ApiClient.getService().getBuyCourseStatus(token(), "103", 48).blockingFirst().results);
    }

    @Test
    public void job35_confirmACourseOrderWithACoupon() {
        signInNewUser();
        // With course 101 at 1999, coupon 601 gives 1999 × 0.8 = 1599.20 and coupon 602 gives 1999
        // − 100 = 1899.00.
        ApiClient.getService().postCourseCoupon(token(), "101", "601").blockingFirst(); // type 1: 80% of the price
        ApiClient.getService().postCourseCoupon(token(), "101", "602").blockingFirst(); // type 2: 100 off
        CourseDetailsActivity details = open(CourseDetailsActivity.class, "101", 0);
        waitFor(() -> shows(details, "雅思7分冲刺直播班"));
        click(details, R.id.tv_pay);
        CourseConfirmOrderActivity a = startNext(details, CourseConfirmOrderActivity.class);
        TextView total = a.findViewById(R.id.tv_price_pay);
        // The screen opens with the 80% coupon applied, at 1599.20, the lower of the two totals.
        waitFor(() -> "1599.20".equals(total.getText().toString()));
        // Paying before the user agreement is ticked only shows a toast.
        click(a, R.id.tv_pay);
        toast("请阅读并接受用户协议");
        // Row 2 drops the coupon and restores 1999.00, and row 1 is the 100-off coupon, giving
        // 1899.00.
        String[] expected = {"1999.00", "1899.00"};
        int[] choice = {2, 1}; // the last row is "不使用优惠券"
        for (int i = 0; i < 2; i++) {
            click(a, R.id.rl_coupon);
            // Each tap on the coupon field opens a new sheet, so the latest dialog is read afresh
            // on every pass.
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            row(sheet, R.id.rv_list, choice[i], 0).performClick();
            // The choice takes effect only when tv_next confirms it, after which the total is
            // checked at once.
            sheet.findViewById(R.id.tv_next).performClick();
            assertEquals(expected[i], total.getText().toString());
        }
        click(a, R.id.iv_user_agree);
        click(a, R.id.tv_pay);
        PayActivity pay = startNext(a, PayActivity.class);
        // The payment screen receives the confirmed 1899.00, not the 1599.20 the confirm screen
        // opened with.
        assertTrue(texts(pay), shows(pay, "¥1899.00"));
        OrderBean placed = orders(1).get(0);
        // Status 1 is what an unpaid order reads here; job36 expects it again after a failed
        // payment.
        assertEquals(1, placed.Status);
        assertEquals("1899.00", placed.Money);
    }

    @Test
    public void job35_payForACourseWithItsAssistCourse() {
        signInNewUser();
        // Opened with type 1, the confirm screen lists assist courses, and ticking the first row
        // raises the total to 2598.00.
        CourseConfirmOrderActivity a = open(CourseConfirmOrderActivity.class, "101", 1);
        waitFor(() -> shows(a, "托福基础视频课"));
        row(a.getWindow().getDecorView(), R.id.recycler, 0, R.id.iv_icon).performClick();
        assertEquals("2598.00", ((TextView) a.findViewById(R.id.tv_price_pay)).getText().toString());
        click(a, R.id.iv_user_agree);
        click(a, R.id.tv_pay);
        PayActivity pay = startNext(a, PayActivity.class);
        assertEquals("¥2598.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // With no coupon in play, the payment screen hides its discount row.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_discount).getVisibility());
    }

    @Test
    @Config(qualifiers = "de")   // a comma-decimal locale (Robolectric sets it as the JVM's default and restores it after)
    public void job36_payByWeChatOrAlipayStaysUnpaid() {
        // The unpaid order is handed to PayActivity as an extra. Paying with no method chosen,
        // then with WeChat chosen but not installed, only shows toasts, and Alipay ends on the
        // result screen marked "failed", all under a comma-decimal default locale.
        signInNewUser();
        OrderBean order = order("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("order", order).putExtra("id", "101").putExtra("type", 1);
        PayActivity a = Harness.start(PayActivity.class, intent).get();
        click(a, R.id.tv_pay);
        toast("请选择支付方式");
        click(a, R.id.iv_select_wx);
        click(a, R.id.tv_pay);
        toast("请安装微信");
        click(a, R.id.iv_select_ali);
        click(a, R.id.tv_pay);
        PaySuccessActivity result = startNext(a, PaySuccessActivity.class);
        assertEquals("failed", result.getIntent().getStringExtra("result"));
        assertTrue(shows(result, "很遗憾订单未支付"));
        // The order stays unpaid and the course is still not bought, so a failed payment changes
        // nothing on the server.
        assertEquals(1, orders(1).get(0).Status);
        assertFalse(ApiClient.getService().getBuyCourseStatus(token(), "101", 48).blockingFirst().succ);
    }

    @Test
    public void job37_paymentResultChooseAClassAndSetAReminder() {
        // Course 103 costs nothing, so order() has already paid it and the result screen can offer
        // its classes.
        signInNewUser();
        OrderBean order = order("103");
        PaySuccessActivity a = open(PaySuccessActivity.class, order.OrderNumber, 1);
        waitFor(() -> shows(a, "GRE数学小班") && shows(a, "周二晚班"));
        View root = a.getWindow().getDecorView();
        row(root, R.id.recycler, 0, R.id.tv_go).performClick();
        toast("加入班级成功");
        // Setting a reminder opens a date picker and then a time picker; each is accepted with its
        // positive button, idling the looper so the second picker can appear.
        click(a, R.id.rl_select_time);
        for (int picker = 0; picker < 2; picker++) { // the date, then the time
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        toast("提醒设置成功");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().startsWith(today));
        assertEquals("1031", ApiClient.getService().getBuyCourseStatus(token(), "103", 48).blockingFirst().results);
    }

    @Test
    public void job38_bookAFreeOpenCourse() {
        // Booking a free open course needs no payment: a dialog promises an SMS reminder, the
        // button turns to the booked state, and the server's purchase check for 202 succeeds.
        signInNewUser();
        PublicCourseDetailsActivity a = open(PublicCourseDetailsActivity.class, "202", 0);
        waitFor(() -> shows(a, "托福阅读提分"));
        click(a, R.id.tv_pay);
        waitFor(() -> dialogTexts().contains("课程开始前30分钟我们会短信提醒您"));
        waitFor(() -> "预约成功".equals(((TextView) a.findViewById(R.id.tv_pay)).getText().toString()));
        assertTrue(ApiClient.getService().getBuyCourseStatus(token(), "202", 183).blockingFirst().succ);
    }

    @Test
    public void job38_tapOnBookBeforeTheOpenCourseLoadedDoesNothing() {
        signInNewUser();
        // Nothing waits for the details to load, so the tap reaches the button before any course
        // data is there.
        PublicCourseDetailsActivity a = open(PublicCourseDetailsActivity.class, "299", 0);
        List<Throwable> crashes = new ArrayList<>();
        // The handler is set just before the click and cleared right after, so later tests get
        // RxJava's default error handling back.
        RxJavaPlugins.setErrorHandler(crashes::add);   // an error in a click handler, which would end the app
        click(a, R.id.tv_pay);
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
        // No screen may start either, such as login or the order screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void job39_buyAPaidOpenCourse() {
        // Paid open course 203 goes through the same confirm and pay screens as a normal course,
        // and until it is paid its order has status 1 and the purchase check fails.
        signInNewUser();
        PublicCourseDetailsActivity details = open(PublicCourseDetailsActivity.class, "203", 0);
        waitFor(() -> shows(details, "GRE写作精讲"));
        click(details, R.id.tv_pay);
        CourseConfirmOrderActivity a = startNext(details, CourseConfirmOrderActivity.class);
        waitFor(() -> shows(a, "GRE写作精讲"));
        click(a, R.id.iv_user_agree);
        click(a, R.id.tv_pay);
        PayActivity pay = startNext(a, PayActivity.class);
        assertTrue(texts(pay), shows(pay, "¥49"));
        // Open-course orders are listed under type 2, where course orders use type 1.
        assertEquals(1, orders(2).get(0).Status);
        assertFalse(ApiClient.getService().getBuyCourseStatus(token(), "203", 183).blockingFirst().succ);
    }

    @Test
    public void job40_myOrdersWithStatusTabs() {
        // Two orders are placed: 101 is left unpaid and 103, which costs nothing, is paid at once.
        // Row 0 is the completed 103 order, row 1 the unpaid 101 order, and the tab label counts
        // both.
        signInNewUser();
        order("101");
        order("103");
        MyOrderActivity a = myOrders();
        View root = a.getWindow().getDecorView();
        waitFor(() -> shows(a, "全部订单 2") && shows(a, "GRE数学小班"));
        assertEquals("订单已完成", ((TextView) row(root, R.id.recycler, 0, R.id.tv_tips)).getText().toString());
        assertEquals("*请在30分钟内完成此订单支付，否则订单会自动取消", ((TextView) row(root, R.id.recycler, 1, R.id.tv_tips)).getText().toString());
        // endsWith pins the order of the row's last buttons, so a button added or moved at the end
        // fails the check.
        assertTrue(Harness.texts(row(root, R.id.recycler, 0, 0)).endsWith("\n申请开票\n已开票\n去评价\n"));
        assertTrue(Harness.texts(row(root, R.id.recycler, 1, 0)).endsWith("自动取消\n取消订单\n去支付\n"));
        // The unpaid tab filters the list down to one row, the 101 order.
        click(a, R.id.tv_pay_no);
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("雅思7分冲刺直播班", ((TextView) row(root, R.id.recycler, 0, R.id.tv_title)).getText().toString());
        assertTrue(Harness.texts(row(root, R.id.recycler, 0, 0)).endsWith("自动取消\n取消订单\n去支付\n"));   // the paid row's 去评价 is gone
    }

    @Test
    public void job41_cancelAnUnpaidOrder() {
        // Cancelling moves the order to status 4 and replaces its buttons with a single reorder
        // button.
        signInNewUser();
        order("101");
        MyOrderActivity a = myOrders();
        row(a.getWindow().getDecorView(), R.id.recycler, 0, R.id.tv_order_cancel).performClick();
        waitFor(() -> shows(a, "订单已取消"));
        assertTrue(Harness.texts(row(a.getWindow().getDecorView(), R.id.recycler, 0, 0)).endsWith("订单已取消\n重新购买\n"));
        assertEquals(4, orders(1).get(0).Status);
    }

    @Test
    public void job42_payAgainReorderOrPickAClassFromTheList() {
        signInNewUser();
        // Row 0 is the free 103 order, which offers a class choice, and row 1 is the unpaid 101
        // order.
        order("101");
        OrderBean free = order("103");
        MyOrderActivity a = myOrders();
        View root = a.getWindow().getDecorView();
        assertTrue(row(root, R.id.recycler, 0, R.id.ll_class_select).isShown());
        row(root, R.id.recycler, 0, R.id.tv_class_select).performClick();
        // The class choice opens the payment-result screen for the free order's own number.
        assertEquals(free.OrderNumber, startNext(a, PaySuccessActivity.class).getIntent().getStringExtra("id"));
        row(root, R.id.recycler, 1, R.id.tv_order_pay).performClick();
        // Paying again opens PayActivity with the full 1999.00.
        assertTrue(shows(startNext(a, PayActivity.class), "¥1999.00"));
        // Once that row is cancelled, its reorder button leads back to the confirm screen for
        // course 101.
        row(root, R.id.recycler, 1, R.id.tv_order_cancel).performClick();
        waitFor(() -> "订单已取消".equals(((TextView) row(root, R.id.recycler, 1, R.id.tv_tips)).getText().toString()));
        row(root, R.id.recycler, 1, R.id.tv_order_pay_again).performClick();
        CourseConfirmOrderActivity again = startNext(a, CourseConfirmOrderActivity.class);
        waitFor(() -> shows(again, "雅思7分冲刺直播班"));
    }

    @Test
    public void job43_rateACourse() {
        signInNewUser();
        // The paid 103 order offers a rating. The survey is sent after the seek bar is moved to 9,
        // the screen then closes, and the order's comment status turns true.
        order("103");
        MyOrderActivity list = myOrders();
        TextView rate = (TextView) row(list.getWindow().getDecorView(), R.id.recycler, 0, R.id.tv_order_commit);
        assertEquals("去评价", rate.getText().toString());
        rate.performClick();
        TeachingSatisfactionActivity a = startNext(list, TeachingSatisfactionActivity.class);
        assertTrue(shows(a, "老师讲解是否清晰？"));
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(9);
        click(a, R.id.tv_next);
        toast("评价成功");
        assertTrue(a.isFinishing());
        assertTrue(orders(1).get(0).CommentStatus);
    }

    @Test
    public void job43_aChosenAnswerStaysChosenWhenItsQuestionIsBoundAgain() {
        signInNewUser();
        order("103");
        MyOrderActivity list = myOrders();
        row(list.getWindow().getDecorView(), R.id.recycler, 0, R.id.tv_order_commit).performClick();
        TeachingSatisfactionActivity a = startNext(list, TeachingSatisfactionActivity.class);
        View root = a.getWindow().getDecorView();
        // The answer list of question 0 keeps its adapter here, so that a new adapter later shows
        // the row was bound again.
        RecyclerView.Adapter<?> options = ((RecyclerView) row(root, R.id.recycler, 0, R.id.recycler)).getAdapter();
        row(row(root, R.id.recycler, 0, 0), R.id.recycler, 0, R.id.iv_icon).performClick();
        // The question's row is bound anew, as when it scrolls back into view.
        ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().notifyItemChanged(0);
        // Waiting for a different adapter proves the rebind happened before the selection is
        // checked.
        waitFor(() -> ((RecyclerView) row(root, R.id.recycler, 0, R.id.recycler)).getAdapter() != options);
        assertTrue(row(row(root, R.id.recycler, 0, 0), R.id.recycler, 0, R.id.iv_icon).isSelected());
    }

    @Test
    public void job44_redeemPointsForGoods() {
        // An existing account rather than a new user, since the purchase needs points, and its
        // balance is read first so that the drop can be measured.
        Harness.signIn();
        // The goods types load through EnumRepository, which is given a NoDataView to report to,
        // and the test waits until it answers for "GoodType".
        EnumRepository.getInstance().loadEnums(new NoDataView(RuntimeEnvironment.getApplication(), null));
        waitFor(() -> EnumRepository.getInstance().getChildrenByCode("GoodType") != null);
        int before = ApiClient.getService().getUserInfo(token()).blockingFirst().results.Integral;
        GoodActivity shop = Harness.start(GoodActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodActivity.class)).get();
        waitFor(() -> shows(shop, "托福真题电子版"));
        // The goods row is searched from the top one position at a time, since its place in the
        // list is not fixed.
        int at = 0;
        while (!Harness.texts(row(shop.getWindow().getDecorView(), R.id.recycler, at, 0)).contains("托福真题电子版")) {
            at++;
        }
        row(shop.getWindow().getDecorView(), R.id.recycler, at, 0).performClick();
        GoodsDetailsActivity details = startNext(shop, GoodsDetailsActivity.class);
        waitFor(() -> shows(details, "150积分"));
        click(details, R.id.tv_pay);
        ConfirmOrderActivity confirm = startNext(details, ConfirmOrderActivity.class);
        waitFor(() -> shows(confirm, "托福真题电子版"));
        click(confirm, R.id.tv_pay);
        ChangeSuccessActivity done = startNext(confirm, ChangeSuccessActivity.class);
        assertTrue(texts(done), shows(done, "150积分"));
        // One redemption of the 150-point item lowers the balance by exactly 150, for example from
        // 1000 to 850.
        assertEquals(before - 150, (int) ApiClient.getService().getUserInfo(token()).blockingFirst().results.Integral);
    }

    @Test
    public void job44_theShopShowsAllGoodsWhenTheGoodsTypesAreNotLoaded() {
        // Unlike the previous test, no goods types are loaded first, yet the shop must still list
        // the item.
        Harness.signIn();
        GoodActivity shop = Harness.start(GoodActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodActivity.class)).get();
        waitFor(() -> shows(shop, "托福真题电子版"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void guestsAreSentToLoginFromPurchaseActions() {
        // No one is signed in, so each purchase action starts LoginMainActivity instead.
        CourseDetailsActivity course = open(CourseDetailsActivity.class, "101", 0);
        waitFor(() -> shows(course, "雅思7分冲刺直播班"));
        for (int id : new int[]{R.id.tv_attention, R.id.tv_pay}) {
            click(course, id);
            // getNextStartedActivity removes each started intent from the queue, so the second
            // pass sees the second start.
            Intent login = shadowOf(course).getNextStartedActivity();
            assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(1, login.getIntExtra("type", 0));
        }
        PublicCourseDetailsActivity open = open(PublicCourseDetailsActivity.class, "202", 0);
        waitFor(() -> shows(open, "托福阅读提分"));
        click(open, R.id.tv_pay);
        assertEquals(LoginMainActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zeroPriceOrderSkipsPaymentAndPassesThePurchaseGate() {
        // Course 103 costs nothing, so confirming skips PayActivity and lands on the result screen
        // at ￥0.00 with order status 2.
        signInNewUser();
        CourseDetailsActivity details = open(CourseDetailsActivity.class, "103", 0);
        waitFor(() -> shows(details, "GRE数学小班"));
        click(details, R.id.tv_pay);
        CourseConfirmOrderActivity confirm = startNext(details, CourseConfirmOrderActivity.class);
        waitFor(() -> shows(confirm, "GRE数学小班"));
        click(confirm, R.id.iv_user_agree);
        click(confirm, R.id.tv_pay);
        PaySuccessActivity result = startNext(confirm, PaySuccessActivity.class);
        waitFor(() -> shows(result, "￥0.00"));
        assertEquals(2, orders(1).get(0).Status);
        CourseDetailsActivity bought = open(CourseDetailsActivity.class, "103", 0);
        // Reopened, the details show the bought state, and a tap on that button starts nothing.
        waitFor(() -> "已购买".equals(((TextView) bought.findViewById(R.id.tv_pay)).getText().toString()));
        click(bought, R.id.tv_pay);
        assertNull(shadowOf(bought).getNextStartedActivity());
    }

    @Test
    public void payScreenCountsDownThirtyMinutesFromTheOrdersCreation() {
        signInNewUser();
        OrderBean order = order("101");
        // The creation time is moved back 10 minutes, so a 30-minute window leaves 30 − 10 = 20
        // minutes. That shows as "20:00", or as "19:5x" if a second or more passes before the
        // screen reads the clock.
        order.CreateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 10 * 60 * 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("order", order).putExtra("type", 1);
        PayActivity a = Harness.start(PayActivity.class, intent).get();
        String left = ((TextView) a.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(left, left.equals("20:00") || left.startsWith("19:5"));
    }
}

/*
 * Checks the app's system jobs: entering live rooms and playbacks, preview videos, the update
 * check on launch, clock sync with the server, reloading reference data, push routing, browse
 * records and the main tabs. Tests act through the screens and then read the backend's stored rows
 * via Harness.storeField, or the intents started for StandInRoomActivity. Where a test changes
 * shared state, such as ServerTimeSync's timeOffset, the stored version or a system property, it
 * puts it back in a finally block, and leaveNoSession signs out after every test.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.next;
import static com.qd.onlineschool.Harness.signOut;
import static com.qd.onlineschool.Harness.startNext;
import static com.qd.onlineschool.Harness.storeField;
import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.StandInRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.push.MipushTestActivity;
import com.qd.onlineschool.ui.activity.CouponActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.qd.onlineschool.widget.MyJzvdStd;
import com.qd.onlineschool.widget.NoDataView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import cn.jzvd.Jzvd;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 72-82: live rooms, playback and videos, the update check, server time, enums, push, analytics, tabs. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * Runs after each test, so a signed-in user never carries over into the next one.
     */
    @After
    public void leaveNoSession() {
        signOut();
    }

    // ---- 72 enter a live class

    @Test
    public void aBookedUserEntersTheLiveRoomWithTheServersSign() {
        // Course 201 is free. Once it is booked, the go button offers the live room, whose intent
        // carries the room id, the user's nickname and a 32-character sign from the server.
        UserInfo me = newUser();
        Activity page = Harness.start(PublicCourseDetailsActivity.class, new Intent().putExtra("id", "201")).get();
        TextView go = page.findViewById(R.id.tv_go);
        waitFor(() -> "雅思口语高分技巧".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        page.findViewById(R.id.tv_pay).performClick(); // books the free course
        waitFor(() -> "立即进入直播间".contentEquals(go.getText()));
        go.performClick();
        Intent room = next(page, StandInRoomActivity.class);
        assertEquals(StandInRoomActivity.KIND_LIVE, room.getStringExtra("kind"));
        assertEquals("9900001", room.getStringExtra("roomId"));
        assertEquals(me.NickName, room.getStringExtra("userName"));
        assertEquals(32, room.getStringExtra("sign").length());
        // A class of a paid course the user did not buy gets no sign, so joining starts nothing
        // within 1.5 s.
        LiveRoomLauncher.getInstance().joinClass(page, "201", 183, "8800001", 1); // a paid course's room: no sign
        idle(1500);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theSignIsRefusedToGuestsAndToUsersWhoDidNotBuy() {
        // The guest's tap on the live button and the joinClass call for an unbought course must
        // both start nothing; getNextStartedActivity returns null only if neither queued an
        // intent.
        signOut();
        Activity page = Harness.start(PublicCourseDetailsActivity.class, new Intent().putExtra("id", "201")).get();
        waitFor(() -> "直播进行中".contentEquals(((TextView) page.findViewById(R.id.tv_status_info)).getText()));
        page.findViewById(R.id.tv_go).performClick(); // wired for any viewer while live
        newUser();
        LiveRoomLauncher.getInstance().joinClass(page, "1011", 48, "8800002", 1); // a class of a course not bought
        idle(1500);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ---- 73 watch a class playback; 74 a recorded or trial video

    @Test
    public void aTrialLessonThatEndedOpensItsPlaybackAndLogsTheWatch() {
        // A guest may open an ended trial lesson. The signed-in run then checks the playback
        // intent and that a watch log was added.
        signOut();
        Activity guest = Harness.start(CourseDetailsActivity.class, new Intent().putExtra("id", "101")).get();
        lessonRow(guest, "口语入门").performClick();                       // a guest's tap opens it too
        assertEquals("8800001", next(guest, StandInRoomActivity.class).getStringExtra("roomId"));
        newUser();
        Activity page = Harness.start(CourseDetailsActivity.class, new Intent().putExtra("id", "101")).get();
        // The count is taken before the tap, so a new log shows as growth regardless of rows left
        // by earlier tests.
        int logs = stored("watchLogs").size();
        lessonRow(page, "口语入门").performClick();
        Intent room = next(page, StandInRoomActivity.class);
        assertEquals(StandInRoomActivity.KIND_PLAYBACK, room.getStringExtra("kind"));
        assertEquals("8800001", room.getStringExtra("roomId"));
        assertEquals("vt10111", room.getStringExtra("sign"));
        waitFor(() -> stored("watchLogs").size() > logs);
        // The newest log is the one this tap added.
        JsonObject log = last(stored("watchLogs"));
        assertEquals("3", log.get("Type").getAsString());
        assertEquals("10111", log.get("ScheduleId").getAsString());
        assertEquals("2", log.get("Client").getAsString());
    }

    @Test
    public void aGuestPlaysATrialVideoWithNoWatchLog() {
        // For a guest the video intent has no userName, and a second later the watch-log count is
        // unchanged.
        signOut();
        Activity page = Harness.start(CourseDetailsActivity.class, new Intent().putExtra("id", "102")).get();
        int logs = stored("watchLogs").size();
        lessonRow(page, "长难句分析").performClick();
        Intent video = next(page, StandInRoomActivity.class);
        assertEquals(StandInRoomActivity.KIND_VIDEO, video.getStringExtra("kind"));
        assertEquals("10201", video.getStringExtra("roomId"));
        assertEquals("vt10201", video.getStringExtra("sign"));
        assertNull(video.getStringExtra("userName"));
        idle(1000);
        assertEquals(logs, stored("watchLogs").size());
    }

    @Test
    public void aSignedInViewerIsNamedInThePlayerAndLogged() {
        UserInfo me = newUser();
        Activity page = Harness.start(CourseDetailsActivity.class, new Intent().putExtra("id", "102")).get();
        int logs = stored("watchLogs").size();
        lessonRow(page, "长难句分析").performClick();
        assertEquals(me.NickName, next(page, StandInRoomActivity.class).getStringExtra("userName"));
        waitFor(() -> stored("watchLogs").size() > logs);
        // Watching a video is logged with Type "2", where the playback above logged "3".
        assertEquals("2", last(stored("watchLogs")).get("Type").getAsString());
    }

    // ---- 75 preview videos

    @Test
    public void anAuditionVideoPlaysAndBackLeavesFullScreenFirst() {
        // No sign-in is needed, and the first preview row's player shows a five-minute length.
        Activity page = Harness.start(CourseDetailsActivity.class, new Intent().putExtra("id", "101")).get();
        RecyclerView videos = page.findViewById(R.id.rv_video_intro);
        waitFor(() -> videos.getChildCount() > 0);
        MyJzvdStd player = videos.getChildAt(0).findViewById(R.id.jz_video);
        assertEquals("05:00", ((TextView) player.findViewById(R.id.tv_video_time)).getText().toString());
        player.startButton.performClick(); // not on Wi-Fi: the player asks first
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Jzvd.CURRENT_JZVD == player);
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // The first back press leaves full screen and keeps the page open.
        page.onBackPressed();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertFalse(page.isFinishing());
    }

    // ---- 77 update on launch

    @Test
    public void refusingAForcedUpdateClosesTheScreen() {
        // Version 2 with type 2 is an offer that cannot be skipped, so cancelling closes
        // MainActivity.
        JsonObject seeded = offerVersion(2, 2);
        try {
            Activity main = Harness.start(MainActivity.class, new Intent()).get();
            Dialog dialog = updateDialog();
            // The two notes, offered as a JSON array, appear numbered, one per line.
            assertEquals("1. 修复问题\n2. 新功能", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
            dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
            waitFor(main::isFinishing);
        } finally {
            // Each key of the earlier copy is written back, so later tests see the version as it
            // was seeded.
            seeded.entrySet().forEach(e -> ((JsonObject) storeField("version")).add(e.getKey(), e.getValue()));
        }
    }

    @Test
    public void anOptionalUpdateMayBeRefusedAndNoDialogWhenUpToDate() {
        // Type 1 is optional, so cancelling leaves MainActivity open; after the restore, a fresh
        // start shows no dialog within a second.
        JsonObject seeded = offerVersion(2, 1);
        try {
            Activity main = Harness.start(MainActivity.class, new Intent()).get();
            updateDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
            idle(200);
            assertFalse(main.isFinishing());
        } finally {
            seeded.entrySet().forEach(e -> ((JsonObject) storeField("version")).add(e.getKey(), e.getValue()));
        }
        // reset clears the recorded dialogs, so any dialog seen afterwards comes from the second
        // start.
        ShadowDialog.reset();
        Harness.start(MainActivity.class, new Intent());
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- 78 server time

    @Test
    public void theServersClockDrivesTheAppsTime() {
        // A skew of 300000 ms is five minutes; the adjusted time must end up more than 290000 ms
        // ahead of the device, which leaves 10 s of slack.
        System.setProperty("backend.clockSkewMillis", "300000");
        try {
            Harness.start(MainActivity.class, new Intent());
            waitFor(() -> ServerTimeSync.getInstance().getAdjustedTime() - System.currentTimeMillis() > 290000);
        } finally {
            System.clearProperty("backend.clockSkewMillis");
            // The singleton's offset is reset so later tests start with none.
            setField(ServerTimeSync.getInstance(), "timeOffset", 0L);
        }
    }

    @Test
    public void onlyADifferenceAboveAMinuteMovesTheClock() {
        // Worked trace: a server 30 s ahead is within a minute, so the offset stays 0, while a
        // server 120 s behind sets it to −120000. Each check allows 1000 ms.
        ServerTimeSync sync = ServerTimeSync.getInstance();
        try {
            sync.syncServerTime(at(30000));
            assertEquals(0, sync.getAdjustedTime() - System.currentTimeMillis(), 1000);
            sync.syncServerTime(at(-120000));
            assertEquals(-120000, sync.getAdjustedTime() - System.currentTimeMillis(), 1000);
        } finally {
            setField(sync, "timeOffset", 0L);
        }
    }

    @Test
    public void aClockWithinAMinuteAfterALargeDifferenceShowsTheDeviceTimeAgain() {
        // A later small difference clears an earlier offset: 120000 ahead sets it, and 30000 ahead
        // brings it back to 0.
        ServerTimeSync sync = ServerTimeSync.getInstance();
        try {
            sync.syncServerTime(at(120000));
            assertEquals(120000, sync.getAdjustedTime() - System.currentTimeMillis(), 1000);
            sync.syncServerTime(at(30000));
            assertEquals(0, sync.getAdjustedTime() - System.currentTimeMillis(), 1000);
        } finally {
            setField(sync, "timeOffset", 0L);
        }
    }

    // ---- 79 reference data

    @Test
    public void enumsThatFailToLoadAreReloadedFromTheNoDataView() {
        setField(EnumRepository.class, "instance", null); // a fresh process: nothing loaded yet
        String url = Harness.backend().url();
        // Nothing is expected to answer on port 1 of the local host, so the enum load fails and
        // the no-data view shows its reload action.
        System.setProperty("onlineschool.api.url", "http://127.0.0.1:1");
        Activity main;
        try {
            main = Harness.start(MainActivity.class, new Intent()).get();
            NoDataView noData = main.findViewById(R.id.no_view);
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals("重新加载", noData.actionText.getText().toString());
        } finally {
            // The real URL is restored before the reload tap, so the retry reaches the backend.
            System.setProperty("onlineschool.api.url", url);
        }
        NoDataView noData = main.findViewById(R.id.no_view);
        noData.actionText.performClick();
        // A successful reload hides the no-data view and gives CourseType its children.
        waitFor(() -> EnumRepository.getInstance().findEnumByCode("CourseType") != null);
        assertEquals(View.GONE, noData.getVisibility());
        assertTrue(EnumRepository.getInstance().getChildrenByCode("CourseType").size() > 0);
    }

    // ---- 80 push

    @Test
    public void aNotificationClickOpensMainWhichRoutesToTheModule() throws Exception {
        Activity welcome = Harness.launch().get();
        // The consent dialog is confirmed first, before the push agent's click handler is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        UMessage msg = new UMessage();
        // The payload travels in the "value" extra as JSON, and PageType 1 routes to a module,
        // here the coupon screen.
        msg.extra = Collections.singletonMap("value", "{\"PageType\":1,\"PageLocation\":311}");
        PushAgent.getInstance(welcome).getNotificationClickHandler().launchApp(RuntimeEnvironment.getApplication(), msg);
        Activity main = startNext(welcome, MainActivity.class);
        next(main, CouponActivity.class);
    }

    @Test
    public void otherPageTypesOpenTheContentAndThePushScreenShowsTheBody() {
        // PageType 2 with a ContentId URL makes MainActivity open WebActivity with that URL and a
        // fixed title.
        Intent push = new Intent().putExtra("value", "{\"PageType\":2,\"PageLocation\":50,\"ContentId\":\"https://example.org/n\"}");
        Activity main = Harness.start(MainActivity.class, push).get();
        Intent web = next(main, WebActivity.class);
        assertEquals("内容", web.getStringExtra("title"));
        assertEquals("https://example.org/n", web.getStringExtra("url"));

        // MipushTestActivity shows its "body" extra in the message view.
        Activity shown = Harness.start(MipushTestActivity.class, new Intent().putExtra("body", "新课上线")).get();
        waitFor(() -> "新课上线".contentEquals(((TextView) shown.findViewById(R.id.message)).getText()));
    }

    // ---- 81 usage analytics

    @Test
    public void aScreenShownIsRecordedAsABrowseRecord() {
        // A fresh user's visit to open course 204 adds a browse record holding module, page, user
        // id, client and the session's UV id.
        UserInfo me = newUser();
        int records = stored("browseData").size();
        Harness.start(PublicCourseDetailsActivity.class, new Intent().putExtra("id", "204"));
        waitFor(() -> stored("browseData").size() > records);
        JsonObject record = last(stored("browseData"));
        assertEquals("222", record.get("Module").getAsString());
        assertEquals("232", record.get("Page").getAsString());
        assertEquals(me.Id, record.get("UserId").getAsString());
        assertEquals("216", record.get("Client").getAsString());
        assertEquals(UserSession.getInstance().getUvId(), record.get("UVId").getAsString());
    }

    // ---- 82 tabs and exit

    @Test
    public void theTabsShowTheirScreensAndBackTwiceExits() {
        // Each tab tag must show a visible fragment of the named class.
        FragmentActivity main = Harness.start(MainActivity.class, new Intent()).get();
        TabHost tabs = main.findViewById(R.id.tabhost);
        String[][] expected = {{"main", "MainFragment"}, {"course", "CourseFragment"}, {"study", "SelfStudyFragment"},
                {"teacher", "TeacherFragment"}, {"mine", "MineFragment"}};
        for (String[] tab : expected) {
            tabs.setCurrentTabByTag(tab[0]);
            assertEquals(tab[1], main.getSupportFragmentManager().findFragmentByTag(tab[0]).getClass().getSimpleName());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tab[0]).isVisible());
        }
        // The first back press only warns by toast, and the second one finishes MainActivity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- helpers

    /** Signs a new user in through the app's SMS login, so what one test books no other test sees. */
    private static UserInfo newUser() {
        Harness.signInNewUser();
        return UserSession.getInstance().getUser();
    }

    private static void idle(long millis) {
        // Time passes through waitFor rather than Thread.sleep, and the condition turns true once
        // the wall clock is past end; idle(1500), for example, returns about 1.5 s later.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Dialog updateDialog() {
        // Waits until the latest dialog both exists and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The catalogue row of the lesson with that title. */
    private static View lessonRow(Activity page, String title) {
        RecyclerView catalog = page.findViewById(R.id.recycler_catalog);
        // The one-element array holds the row because a lambda can only assign through an
        // effectively final variable.
        View[] row = new View[1];
        waitFor(() -> (row[0] = find(catalog, title)) != null);
        return row[0];
    }

    /** The innermost list row that shows the title. */
    private static View find(View view, String title) {
        // The search is depth-first, checking children before the view itself, so the deepest
        // matching row is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // The title must be followed by a line break in the row's joined texts, so it does not
        // match a longer text that merely starts with it.
        return view.getParent() instanceof RecyclerView && Harness.texts(view).contains(title + "\n") ? view : null;
    }

    /** Has the backend offer that version number and type, with two notes; returns what it offered before. */
    private static JsonObject offerVersion(int number, int type) {
        JsonObject version = (JsonObject) storeField("version");
        // The deep copy is taken before any change, so it keeps the earlier values for the caller
        // to restore.
        JsonObject seeded = version.deepCopy();
        version.addProperty("Version", number);
        version.addProperty("Type", type);
        // Content is a JSON array written inside a string, and the update dialog lists its two
        // entries numbered.
        version.addProperty("Content", "[\"修复问题\",\"新功能\"]");
        return seeded;
    }

    private static JsonArray stored(String name) {
        return (JsonArray) storeField(name);
    }

    private static JsonObject last(JsonArray rows) {
        // An empty array would make the index −1 and get would throw, so callers use this only
        // after waiting for rows to exist.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private static void setField(Object target, String name, Object value) {
        // A Class target means a static field, which is set with a null instance.
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so the test fails at once.
            throw new AssertionError(e);
        }
    }

    private static String at(long fromNow) {
        // Returns a server time fromNow milliseconds off the device clock, in the format
        // syncServerTime takes; at(-120000), for example, is two minutes behind.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow));
    }
}

/*
 * Drives the learning screens end to end under Robolectric. Each test signs in a fresh user and
 * sets up its data through ApiClient's blocking calls: purchases, class choices, open-course
 * bookings or language tests. It then starts an activity, waits for rows to appear and clicks
 * them. Rows are found by their visible text with findText and lifted to the list item by rowOf,
 * because several screens listen on the whole row. Results are read from the extras of the next
 * started intent and from the server's answers, fetched again with the test's token. The
 * class-choice test grows the store's courses array that Harness.storeField returns, and removes
 * its additions in finally.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.findText;
import static com.qd.onlineschool.Harness.startNext;
import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.StandInRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.LanguageTestingStyleActivity;
import com.qd.onlineschool.ui.activity.LearningTaskCenterActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.MyCourseActivity;
import com.qd.onlineschool.ui.activity.PrepsmithActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.TaskCenterActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.qd.onlineschool.widget.NoDataView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45-58: my learning, homework, reports, open courses, language tests and the task calendar. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    /**
     * Session token of the user from signInNewUser. It is passed to each direct ApiClient call in
     * this class, so the server answers for the same user the screens show.
     */
    private String token;

    /** Each test signs in a new user through the app's SMS login, so no test sees another's purchases. */
    @Before
    public void signInNewUser() {
        Harness.signInNewUser();
        // Read after sign-in, so the token matches the session the app's screens use.
        token = UserSession.getInstance().getToken();
    }

    /** Buys the seed's zero-price course through the app's order call: the server marks it paid. */
    private void buyFreeCourse() {
        // Course id 103, with null for the remaining order arguments. blockingFirst makes the
        // order complete before the caller opens any screen. A false succ fails here, not later on
        // an empty list.
        assertTrue(ApiClient.getService().postCourseOrder(token, "103", null, null).blockingFirst().succ);
    }

    /** My course's lessons as MyCourseAdapter opens them. */
    private Activity openMyCourse() {
        buyFreeCourseInClass();
        // The extras describe course 103 in class 1031, which buyFreeCourseInClass has just
        // joined, with type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("id", "103").putExtra("title", "GRE数学小班").putExtra("classType", "直播小班")
                .putExtra("cid", "1031").putExtra("type", 1);
        Activity course = start(MyCourseActivity.class, intent);
        // Returns only once the lesson "几何" is on screen, so callers can click its row without
        // waiting again.
        waitFor(() -> findText(root(course), "几何") != null);
        return course;
    }

    /** A language test's details, opened from the list of test kinds; the enums are loaded as MainActivity does. */
    private static Activity languageTest(String title) {
        // loadEnums is given a fresh NoDataView on the application context. The next line blocks
        // until the CourseType children exist, so the style list starts only after the enums are
        // loaded.
        EnumRepository.getInstance().loadEnums(new NoDataView(RuntimeEnvironment.getApplication(), null));
        waitFor(() -> EnumRepository.getInstance().getChildrenByCode("CourseType") != null);
        Activity styles = start(LanguageTestingStyleActivity.class, null);
        // The click goes to the row, not the title text. startNext returns the details activity
        // that the click started.
        rowOf(findText(root(styles), title)).performClick();
        return startNext(styles);
    }

    private static Intent courseDetails(String id) {
        // Course 103 is the one these tests buy; 102 is left unbought to check the purchase gate.
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", id);
    }

    private void buyFreeCourseInClass() {
        buyFreeCourse();
        // Joins class 1031 of course 103. buyFreeCourse places the order first, and succ false
        // fails the test at once.
        assertTrue(ApiClient.getService().postChoiceClass(token, "103", "1031").blockingFirst().succ);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent is replaced by a plain explicit intent for cls. get() returns the created
        // activity from the controller.
        return Harness.start(cls, intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), cls)).get();
    }

    /** The list row that holds the view, for screens that listen on the whole row. */
    private static View rowOf(View view) {
        // Climbs parents until the parent is a RecyclerView, so the result is the item view
        // itself. The view must lie inside a RecyclerView; otherwise the climb runs off the top of
        // the hierarchy.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so text searches cover the title bar as well as
        // the content.
        return activity.getWindow().getDecorView();
    }

    // Job 45
    @Test
    public void boughtCourseCatalogueEntersTheRunningLesson() {
        buyFreeCourseInClass();
        Activity details = start(CourseDetailsActivity.class, courseDetails("103"));
        // The click waits for both the 已购买 label and a visible iv_video on the 几何 row, so the row
        // is clicked in its bought state.
        waitFor(() -> findText(root(details), "已购买") != null && findText(root(details), "几何") != null
                && rowOf(findText(root(details), "几何")).findViewById(R.id.iv_video).getVisibility() == View.VISIBLE);
        rowOf(findText(root(details), "几何")).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, while the peek in the wait above leaves it
        // in place.
        Intent room = shadowOf(details).getNextStartedActivity();
        // A lesson of the live small class is entered as kind "interactive" in room 8800032.
        assertEquals("interactive", room.getStringExtra("kind"));
        assertEquals("8800032", room.getStringExtra("roomId"));
    }

    // Purchase gate: without buying, only the trial lesson plays.
    @Test
    public void catalogueOfAnUnboughtCoursePlaysOnlyTheTrialLesson() {
        Activity details = start(CourseDetailsActivity.class, courseDetails("102"));
        waitFor(() -> findText(root(details), "免费试听") != null && findText(root(details), "词汇题技巧") != null);
        rowOf(findText(root(details), "词汇题技巧")).performClick();
        // idle runs every queued main-looper task, so any activity the locked lesson's click would
        // start is recorded before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(details).peekNextStartedActivity());
        rowOf(findText(root(details), "免费试听")).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals("video", video.getStringExtra("kind"));
        // The trial lesson opens as a video with roomId 10201, an id taken from the course and
        // lesson.
        assertEquals("10201", video.getStringExtra("roomId"));
    }

    // Job 46
    @Test
    public void taskCenterListsMyBoughtCourseAndEmptyTabs() {
        buyFreeCourse();
        Activity center = start(LearningTaskCenterActivity.class, null);
        // All three tabs must have loaded: the bought course row, the empty language-test hint,
        // and the empty open-course hint.
        waitFor(() -> findText(root(center), "GRE数学小班") != null && findText(root(center), "您还没有做语言测试") != null
                && findText(root(center), "去预约公开课") != null);
        // The expected newline-joined run pins the tab order and the course row: title, class
        // type, 12 lessons and the 选择班级 button, shown because no class is chosen yet.
        assertTrue(Harness.texts(root(center)).contains("我的课程\n公开课\n语言测试\nGRE数学小班\n直播小班\n12课时\n选择班级\n"));
        findText(root(center), "去预约公开课").performClick();
        // Only the target class of the intent is checked; that activity is never created here.
        assertEquals(PublicCourseActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // The calendar icon leads to TaskCenterActivity.
        center.findViewById(R.id.tv_calendar).performClick();
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 47, with twelve courses, so that load-more brings a second page before the class is chosen
    @Test
    public void choosingAClassJoinsItOnTheServer() throws Exception {
        buyFreeCourse();
        // The array is changed in place, so the server sees the copies. seeded keeps the original
        // size for the clean-up in finally.
        JsonArray courses = (JsonArray) Harness.storeField("courses");
        int seeded = courses.size();
        // Index 3 must be course 104, because its JSON is the template for every copy.
        assertEquals("104", courses.get(3).getAsJsonObject().get("Id").getAsString());
        // Copies get ids "90" + i, that is 900 through 9010. Each is bought at once, so the user
        // ends with twelve bought courses counting 103.
        for (int i = 0; i < 11; i++) {                    // eleven more zero-price courses, bought after 103
            JsonObject copy = courses.get(3).getAsJsonObject().deepCopy();
            copy.addProperty("Id", "90" + i);
            courses.add(copy);
            assertTrue(ApiClient.getService().postCourseOrder(token, "90" + i, null, null).blockingFirst().succ);
        }
        try {
            Activity center = start(LearningTaskCenterActivity.class, null);
            waitFor(() -> findText(root(center), "选择班级") != null);
            // The row's parent is the course list itself.
            RecyclerView list = (RecyclerView) rowOf(findText(root(center), "选择班级")).getParent();
            // Scrolling far past the end triggers load-more. The item count reaches 12 only once
            // the second page has arrived.
            list.scrollBy(0, 100000);
            waitFor(() -> list.getAdapter().getItemCount() == 12);
            // Back to the top, where 103's row and its 选择班级 button are.
            list.scrollToPosition(0);
            waitFor(() -> findText(root(center), "选择班级") != null);
            findText(root(center), "选择班级").performClick();
            Activity select = startNext(center);
            waitFor(() -> findText(root(select), "加入该班级") != null);
            findText(root(select), "加入该班级").performClick();
            // The class screen finishes itself once the join is done.
            waitFor(select::isFinishing);
            assertEquals("加入班级成功", ShadowToast.getTextOfLatestToast());
            // The server's status for course 103 must now be class id 1031.
            assertEquals("1031", ApiClient.getService().getBuyCourseStatus(token, "103", 48).blockingFirst().results);
            waitFor(() -> findText(root(center), "周二晚班") != null);   // page 1 again: 103's row shows its class
        } finally {
            // Repeatedly removes the element at index seeded until the size is back. This runs
            // even when an assertion failed, so later tests see the seed unchanged.
            while (courses.size() > seeded) {
                courses.remove(seeded);
            }
        }
    }

    // Job 48
    @Test
    public void myCourseShowsLiveReplayAndHiddenLessons() {
        buyFreeCourseInClass();
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "GRE数学小班") != null);
        rowOf(findText(root(center), "GRE数学小班")).performClick();
        Activity course = startNext(center);
        // The live lesson's 进直播间 button marks the lesson list as loaded.
        waitFor(() -> findText(root(course), "进直播间") != null);
        // Lesson 03, 数据分析, shows only its number and title, with no button to enter or replay it.
        assertEquals("03\n数据分析\n", Harness.texts(rowOf(findText(root(course), "数据分析"))));
        findText(root(course), "查看回放").performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent playback = shadowOf(course).getNextStartedActivity();
        // A replay opens with kind "playback".
        assertEquals("playback", playback.getStringExtra("kind"));
        findText(root(course), "进直播间").performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        // The live button enters the same room 8800032 as the catalogue does.
        assertEquals("8800032", shadowOf(course).getNextStartedActivity().getStringExtra("roomId"));
    }

    // Job 48, a recorded course: lessons with a video play it, the others say there is none.
    @Test
    public void myRecordedCourseShowsItsExpiryAndPlaysItsVideos() {
        // Course 104 is bought without choosing a class.
        assertTrue(ApiClient.getService().postCourseOrder(token, "104", null, null).blockingFirst().succ);
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "GMAT逻辑视频课") != null);
        View row = rowOf(findText(root(center), "GMAT逻辑视频课"));
        // A recorded course's row shows an expiry, starting 有效期至, in tv_class_time.
        assertTrue(((TextView) row.findViewById(R.id.tv_class_time)).getText().toString().startsWith("有效期至"));
        row.performClick();
        Activity course = startNext(center);
        waitFor(() -> findText(root(course), "假设题") != null);
        // The row reads: number 01, title, 40, 5次 and the 查看视频 button. The lesson without video,
        // 削弱题, shows 暂无视频 in the same tv_go_tv slot.
        assertEquals("01\n假设题\n40\n5次\n查看视频\n", Harness.texts(rowOf(findText(root(course), "假设题"))));
        assertEquals("暂无视频", ((TextView) rowOf(findText(root(course), "削弱题")).findViewById(R.id.tv_go_tv)).getText().toString());
        findText(root(course), "查看视频").performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent video = shadowOf(course).getNextStartedActivity();
        // The video opens in StandInRoomActivity with kind "video" and roomId 10401.
        assertEquals(StandInRoomActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("video", video.getStringExtra("kind"));
        assertEquals("10401", video.getStringExtra("roomId"));
    }

    // Job 49
    @Test
    public void homeworkOpensTheExamAndThenWaitsForMarking() {
        Activity course = openMyCourse();
        findText(root(course), "去做作业").performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        // The exam intent is started by hand, so its controller can be driven through pause, stop
        // and destroy below.
        ActivityController<PrepsmithActivity> exam = Harness.start(PrepsmithActivity.class, shadowOf(course).getNextStartedActivity());
        assertEquals("Prepsmith", ((TextView) exam.get().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) exam.get().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/exam-7102"));
        // After the exam is torn down, the course screen is expected to switch that homework to
        // 等待打分.
        exam.pause().stop().destroy();
        waitFor(() -> findText(root(course), "等待打分") != null);
    }

    // Job 50
    @Test
    public void markedHomeworkShowsCountsAndOpensTheReview() {
        Activity course = openMyCourse();
        findText(root(course), "查看成绩").performClick();
        // No wait is used, so the score dialog must already be showing when the click returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's first three texts are the counts 8, 8 and 6.
        assertTrue(Harness.texts(dialog.getWindow().getDecorView()).startsWith("8\n8\n6\n"));
        dialog.findViewById(R.id.btn_review).performClick();
        Activity review = startNext(course);
        assertEquals("作业回顾", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        // The review page's path ends in review-10311.
        assertTrue(shadowOf((WebView) review.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/review-10311"));
    }

    // Job 51
    @Test
    public void learnReportOfMyClassShowsAttendanceAndListening() {
        buyFreeCourseInClass();
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "学习报告") != null);
        findText(root(center), "学习报告").performClick();
        Activity list = startNext(center);
        // Report rows are titled by session number and lesson name.
        waitFor(() -> findText(root(list), "第1次课 代数") != null);
        rowOf(findText(root(list), "第1次课 代数")).performClick();
        Activity report = startNext(list);
        // Attendance reads 1/1, and listening time reads 00:58:20 of 01:00:00.
        assertEquals("1/1", ((TextView) report.findViewById(R.id.tv_attend)).getText().toString());
        assertEquals("00:58:20/01:00:00", ((TextView) report.findViewById(R.id.tv_listen_time)).getText().toString());
    }

    // Job 52
    @Test
    public void myOpenCoursesCancelABookingAndEnterTheLiveOne() {
        // 202 (托福阅读提分) offers 取消预约, and 201 offers 进入直播间. The wait below needs both.
        assertTrue(ApiClient.getService().postOpenCourse(token, "201").blockingFirst().succ);
        assertTrue(ApiClient.getService().postOpenCourse(token, "202").blockingFirst().succ);
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "取消预约") != null && findText(root(center), "进入直播间") != null);
        findText(root(center), "取消预约").performClick();
        // Cancelling removes the 托福阅读提分 row from the list.
        waitFor(() -> findText(root(center), "托福阅读提分") == null);
        // The server's list for the open-course kind, 2, now holds the one remaining booking.
        assertEquals(1, ApiClient.getService().getStudyTasks(token, 1, 10, 2).blockingFirst().results.size());
        findText(root(center), "进入直播间").performClick();
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent room = shadowOf(center).getNextStartedActivity();
        assertEquals("live", room.getStringExtra("kind"));
        // The live open course is entered with kind "live" in room 9900001.
        assertEquals("9900001", room.getStringExtra("roomId"));
    }

    @Test
    public void cancellingMyOnlyOpenCourseLeavesTheEmptyList() {
        // Only 202 is booked, so cancelling it empties the list and brings back the 去预约公开课 hint.
        assertTrue(ApiClient.getService().postOpenCourse(token, "202").blockingFirst().succ);
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "取消预约") != null);
        findText(root(center), "取消预约").performClick();
        waitFor(() -> findText(root(center), "去预约公开课") != null);
        assertNull(findText(root(center), "托福阅读提分"));
    }

    // Job 53
    @Test
    public void myLanguageTestsOpenTheReportAndTheRunningTest() {
        // A submitted score gives the 查看报告 row, and booking test 805 gives the 测试进行中 row.
        assertTrue(ApiClient.getService().postSubmitScore(token, 11, "[{\"听力\":\"7.5\"}]").blockingFirst().succ);
        assertTrue(ApiClient.getService().postLanguageTest(token, "805").blockingFirst().succ);
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "查看报告") != null && findText(root(center), "测试进行中") != null);
        findText(root(center), "查看报告").performClick();
        // The report intent is taken straight after the click, with no wait.
        Intent web = shadowOf(center).getNextStartedActivity();
        // The title carries a leading space.
        assertEquals(" 测试报告", web.getStringExtra("title"));
        Activity report = start(WebActivity.class, web);
        // WebActivity loads the local pdf.html asset with the report URL after the question mark.
        // The report id is S followed by digits.
        assertTrue(shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl().matches("file:///android_asset/pdf.html\\?http.*/page/score-report-S\\d+"));
        rowOf(findText(root(center), "测试进行中")).findViewById(R.id.tv_go_tv).performClick();
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent room = shadowOf(center).getNextStartedActivity();
        assertEquals("7700005", room.getStringExtra("roomId"));
        Activity calendar = start(TaskCenterActivity.class, null);            // the same test enters the same kind of room (54, 55)
        waitFor(() -> findText(root(calendar), "语言测试") != null);
        rowOf(findText(root(calendar), "语言测试")).findViewById(R.id.tv_go_tv).performClick();
        waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        // Both entry points must start the same kind of room.
        assertEquals(room.getStringExtra("kind"), shadowOf(calendar).getNextStartedActivity().getStringExtra("kind"));
        Harness.signIn();                                                     // the seeded user holds a mock-exam result
        Activity mine = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(mine), "模考已完成") != null);
        // Under the seeded user's session, the mock exam row's button opens a URL ending in
        // mock-report-M1.
        rowOf(findText(root(mine), "模考已完成")).findViewById(R.id.tv_go_tv).performClick();
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("/page/mock-report-M1"));
    }

    @Test
    public void aTestWhoseRoomIsNotCreatedYetSaysSo() {
        // Test 806 is booked, but per the toast below its room does not exist yet.
        assertTrue(ApiClient.getService().postLanguageTest(token, "806").blockingFirst().succ);
        Activity center = start(LearningTaskCenterActivity.class, null);
        waitFor(() -> findText(root(center), "测试进行中") != null);
        rowOf(findText(root(center), "测试进行中")).findViewById(R.id.tv_go_tv).performClick();
        // The toast is read right after the click, and no activity is started.
        assertEquals("直播间正在创建，请稍后刷新", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    // Job 54
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void taskCalendarListsTodaysLessonAndEntersIt() {
        buyFreeCourseInClass();
        Activity calendar = start(TaskCenterActivity.class, null);
        waitFor(() -> findText(root(calendar), "第2次课程") != null);
        // Today's second lesson enters room 8800032 through its tv_go_tv button.
        rowOf(findText(root(calendar), "第2次课程")).findViewById(R.id.tv_go_tv).performClick();
        waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        assertEquals("8800032", shadowOf(calendar).getNextStartedActivity().getStringExtra("roomId"));
        RecyclerView days = calendar.findViewById(R.id.recycler_calender);   // on this 320x470 screen the page scrolls to the last day
        // Each pass advances the main looper by 20 ms, then compares attached children with the
        // item count. It ends once every day has a laid-out view.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame, for the layout
            return days.getChildCount() == days.getAdapter().getItemCount();
        });
        View last = days.getChildAt(days.getChildCount() - 1);
        // With immediate true, parents scroll at once to show the last day. getGlobalVisibleRect
        // is true only if part of it is then on screen.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        assertTrue(last.getGlobalVisibleRect(new Rect()));
        // The month label is read before iv_add is pressed and must differ afterwards.
        String month = ((TextView) calendar.findViewById(R.id.tv_data)).getText().toString();
        calendar.findViewById(R.id.iv_add).performClick();
        assertFalse(month.equals(((TextView) calendar.findViewById(R.id.tv_data)).getText().toString()));
    }

    // Job 55
    @Test
    public void mineTabShowsTodaysLessonAndEntersIt() {
        buyFreeCourseInClass();
        // The mine tab is selected by its tag directly, not by a click.
        Activity main = start(MainActivity.class, null);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("mine");
        waitFor(() -> findText(root(main), "第2次课程") != null);
        // Here the whole row is clicked, and it enters room 8800032 as the calendar's button does.
        rowOf(findText(root(main), "第2次课程")).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals("interactive", room.getStringExtra("kind"));
        assertEquals("8800032", room.getStringExtra("roomId"));
    }

    // Job 56
    @Test
    public void submittedScoresReachMyLanguageTests() {
        Activity details = languageTest("提交已有成绩");
        findText(root(details), "提交成绩").performClick();
        Dialog scores = ShadowDialog.getLatestDialog();
        // The dialog's et_info field exists only after its list is built, so the wait guards the
        // setText.
        waitFor(() -> scores.findViewById(R.id.et_info) != null);
        ((EditText) scores.findViewById(R.id.et_info)).setText("7.5");
        scores.findViewById(R.id.confirmTv).performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        // The newest entry of kind 3 is titled 已提交成绩 雅思, so the score was filed under the tab open
        // by default.
        assertEquals("已提交成绩 雅思", ApiClient.getService().getStudyTasks(token, 1, 10, 3).blockingFirst().results.get(0).Title);
    }

    @Test
    public void scoresTypedOnOneTestTabStayAfterVisitingAnother() {
        Activity details = languageTest("提交已有成绩");
        findText(root(details), "提交成绩").performClick();
        Dialog scores = ShadowDialog.getLatestDialog();
        // Every lookup below searches this dialog's decor view.
        View dialog = scores.getWindow().getDecorView();
        waitFor(() -> findText(dialog, "口语") != null);
        ((EditText) rowOf(findText(dialog, "听力")).findViewById(R.id.et_info)).setText("7.5");
        ((EditText) rowOf(findText(dialog, "口语")).findViewById(R.id.et_info)).setText("6.5");
        // Switching to 托福 replaces the rows, as the appearance of 阅读 shows. Switching back to 雅思
        // must restore both typed values.
        rowOf(findText(dialog, "托福")).performClick();
        waitFor(() -> findText(dialog, "阅读") != null);
        rowOf(findText(dialog, "雅思")).performClick();
        waitFor(() -> findText(dialog, "口语") != null);
        assertEquals("7.5", ((EditText) rowOf(findText(dialog, "听力")).findViewById(R.id.et_info)).getText().toString());
        assertEquals("6.5", ((EditText) rowOf(findText(dialog, "口语")).findViewById(R.id.et_info)).getText().toString());
        scores.findViewById(R.id.confirmTv).performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        JsonArray stored = (JsonArray) Harness.storeField("scores");
        // The last stored score keeps both entries in row order as _scoreJson: a JSON array of
        // single-pair objects.
        assertEquals("[{\"听力\":\"7.5\"},{\"口语\":\"6.5\"}]", stored.get(stored.size() - 1).getAsJsonObject().get("_scoreJson").getAsString());
    }

    // Job 57
    @Test
    public void bookingATestSlotReachesMyLanguageTests() {
        Activity details = languageTest("真人1V1");
        findText(root(details), "预约测试").performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        waitFor(() -> findText(booking.getWindow().getDecorView(), "10:00-10:30") != null);
        // Picks the 10:00-10:30 slot by its row.
        rowOf(findText(booking.getWindow().getDecorView(), "10:00-10:30")).performClick();
        booking.findViewById(R.id.confirmTv).performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约成功") != null);
        // The first entry of kind 3 is the booking.
        CourseBean test = ApiClient.getService().getStudyTasks(token, 1, 10, 3).blockingFirst().results.get(0);
        assertEquals("雅思口语1V1测试", test.Title);
        // The booked test is 雅思口语1V1测试, and it begins at 10:00:00 on the slot's date.
        assertTrue(test.BeginTime.endsWith(" 10:00:00"));
    }

    @Test
    public void aSlotTappedBeforeChangingTheTestIsNotBooked() {
        Activity details = languageTest("真人1V1");
        findText(root(details), "预约测试").performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        View dialog = booking.getWindow().getDecorView();
        waitFor(() -> findText(dialog, "10:00-10:30") != null);
        rowOf(findText(dialog, "10:00-10:30")).performClick();
        // Changing to 托福 after picking a slot drops the pick, so confirm must refuse.
        rowOf(findText(dialog, "托福")).performClick();
        booking.findViewById(R.id.confirmTv).performClick();
        // The wait ends on either a toast or a newer dialog, so a success dialog also ends it and
        // then fails the assertion below.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != booking);
        assertEquals("请选择测试时间", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiClient.getService().getStudyTasks(token, 1, 10, 3).blockingFirst().results.isEmpty());
    }

    // Job 58
    @Test
    public void mockExamShowsItsIntroAndCopiesTheExamAddress() {
        Activity details = languageTest("Prepsmith全真模考系统");
        // The intro is the local individual.html asset.
        assertEquals("file:///android_asset/individual.html", shadowOf((WebView) details.findViewById(R.id.wv_intro)).getLastLoadedUrl());
        findText(root(details), "参加考试").performClick();
        // Confirming the dialog copies the exam address, which the clip's first item holds.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://online.school.example/#/languageTest?nav=5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    // The language test dialogs' checks: no score typed, no slot picked.
    @Test
    public void languageTestDialogsRefuseEmptyInput() {
        Activity details = languageTest("提交已有成绩");
        findText(root(details), "提交成绩").performClick();
        // Confirm with no score typed shows 请输入分数 at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        // A second details screen is opened in the same test; languageTest loads the enums again.
        Activity booking = languageTest("真人1V1");
        findText(root(booking), "预约测试").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        // Unlike the score check above, this toast is waited for rather than read at once.
        waitFor(() -> "请选择测试时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ApiClient.getService().getStudyTasks(token, 1, 10, 3).blockingFirst().results.isEmpty());
    }
}

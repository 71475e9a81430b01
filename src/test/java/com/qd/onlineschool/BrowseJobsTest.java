/*
 * Browsing tests under Robolectric. Each test opens real screens, waits for texts or list counts,
 * taps views, and then checks either the Intent of the next screen or the state the server returns
 * through blocking ApiClient.getService() calls. The private helpers cover the common moves:
 * opening a MainActivity tab, finding a shown dialog by class, waiting for a laid-out list row,
 * tapping a filter option and reading one ViewPager page. Sign-in state, the stored search history
 * and the onlineschool.api.url system property outlive a single test. So each test sets the
 * sign-in state it needs, and the offline test puts the property back in finally.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.findText;
import static com.qd.onlineschool.Harness.next;
import static com.qd.onlineschool.Harness.signOut;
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
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qd.onlineschool.adapter.HomeHotPublicAdapter;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.SearchActivity;
import com.qd.onlineschool.ui.activity.SearchResultActivity;
import com.qd.onlineschool.ui.activity.SelfStudyActivity;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;
import com.qd.onlineschool.ui.activity.TeacherActivity;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17-30: home, search and browsing, from the screens the user opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")   // a tall screen, so that whole lists are laid out
public class BrowseJobsTest {

    /** MainActivity with one of its tabs shown; Robolectric's TabHost selects no tab by itself. */
    private static Activity mainTab(String tag) {
        // An empty Intent is enough for MainActivity; get() gives back the started activity so
        // that its tab host can be driven.
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag(tag);
        return main;
    }

    private static void waitForText(Activity a, String text) {
        // waitFor keeps checking the condition; texts(a) gives one String for the screen, so
        // contains matches the text anywhere in it.
        waitFor(() -> texts(a).contains(text));
    }

    /** Like Harness.waitFor, but lets the main looper's clock run on (animations, delayed messages). */
    private static void runUntil(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each check first moves the main looper's clock on by 100 ms, so delayed messages and
            // animations get to run between checks. Without this, a condition that waits on a
            // delay might never turn true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The view of the pager's fragment at that position (the pager also lays out its neighbours). */
    private static String page(Activity a, int position) {
        ViewPager pager = a.findViewById(R.id.vp);
        pager.setCurrentItem(position);
        // idle runs what setCurrentItem posted, so the fragment at that position has its view
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView());
    }

    /** The shown dialog of that class (loading dialogs come and go beside it). */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        // The first dialog that is both of the class and still showing is returned; an earlier
        // dismissed one of the same class is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so this
        // wait also covers the list's data arriving.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The option with that text in a label dialog (rows of LabelSelectionAdapter, each a list of options). */
    private static void clickOption(Dialog dialog, int listId, String option) {
        RecyclerView rows = dialog.findViewById(listId);
        // The dialog's options arrive after it opens, so the test waits for the option's text
        // first. After the click the looper runs, so the dialog's redraw lands before the next
        // option is looked up.
        waitFor(() -> findText(rows, option) != null);
        findText(rows, option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent intent(Class<?> cls) {
        // An explicit Intent on the application, for tests that open a screen directly instead of
        // through a tap.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void job17_homePageShowsThePageBlocksAndTheUsersHeader() {
        // Signed in first, so that the home header shows the user's target-score line.
        Harness.signIn();
        Activity main = mainTab("main");
        // This title is awaited as a sign that the page blocks have loaded before the whole screen
        // text is read.
        waitForText(main, "雅思口语高分技巧");
        String home = texts(main);
        assertTrue(home, home.contains("雅思7分冲刺直播班"));   // recommendation (7)
        assertTrue(home, home.contains("开口就是好的开始"));     // teacher (36)
        assertTrue(home, home.contains("目标分数: "));          // header of the signed-in user
        assertTrue(home, home.contains("政策动态"));             // fixed study topics
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_hot_course).getVisibility());
    }

    @Test
    public void job17_offlineHomeOffersToReload() {
        Harness.backend();
        // The working address is kept so that finally can restore it; other tests in the run read
        // the same property.
        String online = System.getProperty("onlineschool.api.url");
        System.setProperty("onlineschool.api.url", "http://127.0.0.1:1");    // nothing listens there
        Activity main;
        try {
            main = mainTab("main");
            // The wait sits inside try, so the address is restored even when the offline message
            // never comes.
            waitForText(main, "无网络，页面暂时无法访问");
        } finally {
            System.setProperty("onlineschool.api.url", online);
        }
        assertTrue(texts(main).contains("重新加载"));
        // The reload button inside noView reloads with the restored address, so the home content
        // appears and noView is hidden.
        main.findViewById(R.id.noView).findViewById(R.id.action_button).performClick();
        waitForText(main, "雅思口语高分技巧");
        assertEquals(View.GONE, main.findViewById(R.id.noView).getVisibility());
    }

    @Test
    public void job18_targetScoreAndExamDateAreSavedAndShown() throws InterruptedException {
        Harness.signIn();
        Activity main = mainTab("main");
        waitForText(main, "目标分数: ");
        // Signed in, tapping the target line opens OptionPickerDialog; the guest test below gets
        // the login screen instead.
        main.findViewById(R.id.tv_mark_time).performClick();
        Dialog options = dialog(com.qd.onlineschool.dialog.OptionPickerDialog.class);
        // Each pass taps tv_end, picks item 3, 4, then 5 in the list that opens, then item 0 in
        // the list that follows. tv_end then holds what the last pass picked.
        for (int subject = 3; subject <= 5; subject++) {                      // GMAT, SAT, ACT offer scores too
            options.findViewById(R.id.tv_end).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(subject);
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            Thread.sleep(1100);                                               // clicks are throttled to one a second
        }
        assertEquals("33", ((TextView) options.findViewById(R.id.tv_end)).getText().toString());
        options.findViewById(R.id.tv_start).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);   // 托福
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);   // 100
        assertEquals("托福", ((TextView) options.findViewById(R.id.tv_start)).getText().toString());
        options.findViewById(R.id.tv_confirm).performClick();
        // Confirming opens a DatePickerDialog. Its months count from 0, so month 0 appears as 01
        // in the saved text.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView mark = main.findViewById(R.id.tv_mark_time);
        waitFor(() -> mark.getText().toString().contains("托福100"));
        assertTrue(mark.getText().toString(), mark.getText().toString().contains("2030-01-15"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The values are read back from the server, so the check covers the save request and not
        // only the screen.
        UserInfo stored = ApiClient.getService().getUserInfo(token()).blockingFirst().results;
        assertEquals("12", stored.TestSubjects);
        assertEquals("121", stored.TargetScore);
    }

    @Test
    public void job18_guestIsSentToLogin() {
        // When signed out, the same tap starts LoginMainActivity with type 1 instead of the option
        // dialog.
        signOut();
        Activity main = mainTab("main");
        main.findViewById(R.id.tv_mark_time).performClick();
        assertEquals(1, next(main, LoginMainActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void job19_promotedRowsOpenTheirContent() {
        Activity main = mainTab("main");
        waitForText(main, "雅思口语高分技巧");
        // Each promoted list's row opens its own details screen, with the content id as a String
        // extra. The teacher list is checked at its second row.
        row(main.findViewById(R.id.rv_recommend), 0).performClick();
        assertEquals("101", next(main, CourseDetailsActivity.class).getStringExtra("id"));
        row(main.findViewById(R.id.rv_hot_public), 0).performClick();
        assertEquals("201", next(main, PublicCourseDetailsActivity.class).getStringExtra("id"));
        row(main.findViewById(R.id.rv_teacher), 1).performClick();
        assertEquals("402", next(main, TeacherDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void job19_contentTypeChoosesTheScreen() {
        Activity main = mainTab("main");
        // The adapter is built and bound directly, with one fresh holder per bean, so each
        // ContentType is tried without relying on the home data.
        HomeHotPublicAdapter adapter = new HomeHotPublicAdapter(main);
        // The beans come in the same order as screens. The fifth, ContentType 7, has no screen and
        // starts nothing.
        List<PageInfoBean> beans = Arrays.asList(bean(48, "101"), bean(49, "301"), bean(183, "201"), bean(50, "http://x/page"), bean(7, "9"));
        adapter.setData(beans);
        ViewGroup parent = main.findViewById(R.id.rv_hot_public);
        Class<?>[] screens = {CourseDetailsActivity.class, SelfStudyDetailsActivity.class, PublicCourseDetailsActivity.class, WebActivity.class};
        for (int i = 0; i < beans.size(); i++) {
            HomeHotPublicAdapter.ViewHolder holder = (HomeHotPublicAdapter.ViewHolder) adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
            if (i < screens.length) {
                Intent next = next(main, screens[i]);
                // The fourth bean opens WebActivity, which gets its JumpUrl under url; the others
                // get it under id.
                assertEquals(beans.get(i).JumpUrl, next.getStringExtra(i == 3 ? "url" : "id"));
            } else {
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
    }

    private static PageInfoBean bean(int type, String jumpUrl) {
        PageInfoBean b = new PageInfoBean();
        b.ContentType = type;
        b.JumpUrl = jumpUrl;
        // Title becomes t plus the type, for example t48. MoreFieldsValue is a JSON object of four
        // text fields.
        b.Title = "t" + type;
        b.ImageArrays = "";
        b.MoreFieldsValue = "{\"student\":\"高中生\",\"teacher\":\"王\",\"price\":\"免费\",\"time\":\"今晚\"}";
        return b;
    }

    @Test
    public void job20_subjectRowOpensTheCoursesOfThatSubject() {
        Activity main = mainTab("main");
        // The subject row carries an id that is looked up by name, so the test waits until the
        // repository knows the name.
        waitFor(() -> EnumRepository.getInstance().getIdByName("雅思") == 11);
        row(main.findViewById(R.id.rv_course), 0).performClick();
        Intent open = next(main, CourseActivity.class);
        assertEquals("11", open.getStringExtra("id"));
        // Started with this Intent, the list shows only that subject's course, with a count of 1.
        assertEquals(1, open.getIntExtra("type", 0));
        Activity list = Harness.start(CourseActivity.class, open).get();
        waitForText(list, "雅思7分冲刺直播班");
        assertFalse(texts(list).contains("托福基础视频课"));
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void job21_studyTopicOpensTheArticlesOfThatLabel() {
        Activity main = mainTab("main");
        waitFor(() -> EnumRepository.getInstance().getIdByName("政策动态") == 51);
        row(main.findViewById(R.id.rv_study), 0).performClick();
        Intent open = next(main, SelfStudyActivity.class);
        // Here the id travels as an int extra, while in job20 it travels as a String.
        assertEquals(51, open.getIntExtra("id", 0));
        Activity list = Harness.start(SelfStudyActivity.class, open).get();
        waitForText(list, "2024雅思考试政策变化");
        assertFalse(texts(list).contains("三个月托福备考计划"));
    }

    @Test
    public void job22_searchKeepsHistoryAndShowsResultsByType() {
        Activity main = mainTab("main");
        main.findViewById(R.id.iv_search).performClick();
        Activity search = startNext(main, SearchActivity.class);
        waitForText(search, "口语");                               // hot tags (page 8)
        ((TextView) search.findViewById(R.id.et_search)).setText("托福");
        search.findViewById(R.id.iv_search).performClick();
        Intent open = next(search, SearchResultActivity.class);
        assertEquals("托福", open.getStringExtra("key"));
        // The term is already stored when the results screen is started, as a JSON array under the
        // key search.
        assertEquals("[\"托福\"]", cn.droidlover.xdroidmvp.c.a_2.c(search).e("search", ""));

        Activity results = Harness.start(SearchResultActivity.class, open).get();
        waitForText(results, "托福阅读提分");
        String all = texts(results);
        assertTrue(all, all.contains("托福基础视频课") && all.contains("三个月托福备考计划"));
        // Position 2 lists only one content type, so a video course title that the whole list
        // shows is absent there.
        waitFor(() -> page(results, 2).contains("托福阅读提分"));          // 公开课
        assertFalse(page(results, 2).contains("托福基础视频课"));
    }

    @Test
    public void job22_blankSearchIsIgnoredAndHistoryKeepsTheNewestSix() {
        Activity search = Harness.start(SearchActivity.class, intent(SearchActivity.class)).get();
        // With the field empty, a tap starts nothing.
        search.findViewById(R.id.iv_search).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        // Trace: after a to f the history is f, e, d, c, b, a; the second b moves to the front;
        // then g pushes a out at six entries, giving g, b, f, e, d, c.
        for (String k : new String[]{"a", "b", "c", "d", "e", "f", "b", "g"}) {
            ((SearchActivity) search).saveHistory(k);
        }
        assertEquals("[\"g\",\"b\",\"f\",\"e\",\"d\",\"c\"]", cn.droidlover.xdroidmvp.c.a_2.c(search).e("search", ""));
        // Deleting hides the whole history block.
        search.findViewById(R.id.tv_delete_history).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());
    }

    @Test
    public void job22_noMatchShowsTheEmptyMessage() {
        Intent open = intent(SearchResultActivity.class).putExtra("key", "托福");
        Activity results = Harness.start(SearchResultActivity.class, open).get();
        waitForText(results, "三个月托福备考计划");                  // the 全部 tab's rows
        ((TextView) results.findViewById(R.id.et_search)).setText("不存在的词");
        // A second search inside the results screen, for a word with no match, must replace the
        // rows of the first search.
        results.findViewById(R.id.iv_search).performClick();
        waitForText(results, "没有找到匹配的结果");
        View all = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) results.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        runUntil(() -> Harness.covers(all.findViewById(R.id.ll_no_view), all.findViewById(R.id.recycler)));   // the old rows are hidden
    }

    @Test
    public void job23_webPageViewerLoadsTheUrlWithItsTitle() {
        // The title shows in the screen text, and url is what the WebView loads.
        Intent open = intent(WebActivity.class).putExtra("title", "用户协议").putExtra("url", Harness.backend().url() + "/page/agreement");
        Activity web = Harness.start(WebActivity.class, open).get();
        assertTrue(texts(web).contains("用户协议"));
        assertEquals(Harness.backend().url() + "/page/agreement",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // With type 1 the url is not loaded itself; it is appended after a question mark to the
        // asset page pdf.html.
        Activity report = Harness.start(WebActivity.class, intent(WebActivity.class).putExtra("type", 1).putExtra("url", "http://x/r.pdf")).get();
        assertEquals("file:///android_asset/pdf.html?http://x/r.pdf",
                shadowOf((android.webkit.WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void job24_courseListSortsSearchesAndFilters() throws InterruptedException {
        Activity main = mainTab("main");
        main.findViewById(R.id.tv_more_recommend).performClick();
        Activity list = startNext(main, CourseActivity.class);
        TextView size = list.findViewById(R.id.tv_size);
        // tv_size holds the course count; 4 is the count of the unfiltered list.
        waitFor(() -> "4".equals(size.getText().toString()));

        // Sorting by price puts the awaited title in the first row.
        list.findViewById(R.id.tv_order_type_2).performClick();             // by price
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> findText(row(rows, 0), "GRE数学小班") != null);

        // rl_title_onclick opens the search bar; closing it with iv_close_search brings back the
        // full count.
        list.findViewById(R.id.rl_title_onclick).performClick();
        ((TextView) list.findViewById(R.id.et_search)).setText("托福");
        list.findViewById(R.id.iv_search).performClick();
        waitFor(() -> "1".equals(size.getText().toString()));
        list.findViewById(R.id.iv_close_search).performClick();
        waitFor(() -> "4".equals(size.getText().toString()));

        // The three options are picked one level at a time; tv_define applies them, and the list
        // narrows to one course.
        list.findViewById(R.id.iv_screen).performClick();
        Dialog filter = dialog(com.qd.onlineschool.dialog.LabelFilterDialog.class);
        clickOption(filter, R.id.recycler, "雅思");
        clickOption(filter, R.id.recycler, "7.0");
        clickOption(filter, R.id.recycler, "直播大班");
        filter.findViewById(R.id.tv_define).performClick();
        waitFor(() -> "1".equals(size.getText().toString()));
        assertTrue(texts(list).contains("雅思7分冲刺直播班"));

        Thread.sleep(1100);                                                  // clicks are throttled to one a second
        // Only the class type is tapped this time, so the count of 0 depends on the earlier
        // subject and score still being in force.
        list.findViewById(R.id.iv_screen).performClick();
        filter = dialog(com.qd.onlineschool.dialog.LabelFilterDialog.class);
        clickOption(filter, R.id.recycler, "直播小班");                       // a class that 雅思 7.0 has not
        filter.findViewById(R.id.tv_define).performClick();
        waitFor(() -> "0".equals(size.getText().toString()));
    }

    @Test
    public void job25_openCoursesByTabAndFilter() {
        Activity main = mainTab("main");
        main.findViewById(R.id.tv_more).performClick();
        Activity open = startNext(main, PublicCourseActivity.class);
        // The first tab shows the reading course but not the listening replay, which belongs to
        // the second tab.
        waitFor(() -> page(open, 0).contains("托福阅读提分"));
        assertFalse(page(open, 0).contains("雅思听力回放课"));
        open.findViewById(R.id.iv_screen).performClick();
        Dialog filter = dialog(com.qd.onlineschool.dialog.LabelSelectDialog.class);
        // This screen's dialog uses rv_list and tv_queding in place of recycler and tv_define.
        clickOption(filter, R.id.rv_list, "托福");
        filter.findViewById(R.id.tv_queding).performClick();
        waitFor(() -> !page(open, 0).contains("GRE写作精讲"));
        assertTrue(page(open, 0).contains("托福阅读提分"));

        // A fresh screen is started, so its second tab is read without the filter that was just
        // applied.
        Activity past = Harness.start(PublicCourseActivity.class, intent(PublicCourseActivity.class)).get();
        waitFor(() -> page(past, 1).contains("雅思听力回放课"));           // 往期直播
        assertFalse(page(past, 1).contains("托福阅读提分"));
    }

    @Test
    public void job26_selfStudyTabListsAndSearches() {
        // The study tab of MainActivity holds the self-study list, with its own count and search.
        Activity main = mainTab("study");
        waitForText(main, "GRE报名费用说明");
        TextView size = main.findViewById(R.id.tv_size);
        assertEquals("4", size.getText().toString());
        main.findViewById(R.id.rl_title_onclick).performClick();
        ((TextView) main.findViewById(R.id.et_search)).setText("托福");
        main.findViewById(R.id.iv_search).performClick();
        waitFor(() -> "1".equals(size.getText().toString()));
        row(main.findViewById(R.id.recycler), 0).performClick();
        assertEquals("302", next(main, SelfStudyDetailsActivity.class).getStringExtra("id"));
        main.findViewById(R.id.iv_screen).performClick();
        Dialog filter = dialog(com.qd.onlineschool.dialog.LabelSelectionDialog.class);
        clickOption(filter, R.id.recycler_view, "考试资讯");                  // offers its own labels, not 新手学堂's
        // The labels of the next level come after the first-level choice, not with the dialog, so
        // the test waits for them.
        waitFor(() -> findText(filter.findViewById(R.id.recycler_view), "政策动态") != null);
        assertNull(findText(filter.findViewById(R.id.recycler_view), "考点相关"));
    }

    @Test
    public void job27_readingAnArticleCountsTheViewAndTheTask() {
        Harness.signIn();
        // Both counts are read before the article opens, so each check expects one more than its
        // start and does not depend on earlier tests.
        int before = ApiClient.getService().getSelfStudyExam("303").blockingFirst().results.PageView;
        int done = readingTasksDone();
        Intent open = intent(SelfStudyDetailsActivity.class).putExtra("id", "303");
        Activity article = Harness.start(SelfStudyDetailsActivity.class, open).get();
        waitForText(article, "雅思考点怎么选");
        assertTrue(texts(article).contains("摘要: "));
        assertTrue(texts(article).contains("阅读量("));
        runUntil(() -> ApiClient.getService().getSelfStudyExam("303").blockingFirst().results.PageView == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));     // the reading task counts after 5 s
        // runUntil keeps moving the clock on while it polls the server for the new task count.
        runUntil(() -> readingTasksDone() == done + 1);
    }

    private static int readingTasksDone() {
        // Takes the first task with TaskId 5 from the results of getMyTasks; Optional.get throws
        // NoSuchElementException when there is none.
        return ApiClient.getService().getMyTasks(token(), 1, 30).blockingFirst().results.stream()
                .filter(t -> t.TaskId == 5).findFirst().get().CompletedCount;
    }

    @Test
    public void job28_teacherListOpensOnlyTeachersOnShow() {
        Activity main = mainTab("main");
        main.findViewById(R.id.tv_more_teacher).performClick();
        Activity list = startNext(main, TeacherActivity.class);
        waitForText(list, "陈静");
        RecyclerView rows = list.findViewById(R.id.recycler);
        row(rows, 2).performClick();                                         // 陈静 is not on show
        assertNull(shadowOf(list).getNextStartedActivity());
        // Row 0 is on show, so it opens its profile by id.
        row(rows, 0).performClick();
        assertEquals("401", next(list, TeacherDetailActivity.class).getStringExtra("id"));
    }

    /** Lists come 10 rows a page; scrolling to the end of the list loads the next page. */
    @Test
    @Config(qualifiers = "w400dp-h640dp")   // a screen too short for a whole page
    public void job28_teacherListLoadsTheNextPageAtItsEnd() {
        Activity main = mainTab("main");
        main.findViewById(R.id.tv_more_teacher).performClick();
        Activity list = startNext(main, TeacherActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // After the first load there are 10 rows; after the scroll there are 13, so the second
        // page brought three.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(rows, 0)).contains("王芳"));
        rows.scrollBy(0, 100000);                                            // the user scrolls to the end
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // The second scroll brings row 12 into layout so that row() can find it.
        rows.scrollBy(0, 100000);
        assertTrue(texts(row(rows, 12)).contains("林峰"));                   // the 13th teacher, from page 2
        ((TextView) list.findViewById(R.id.et_search)).setText("王芳");     // a search then starts from page 1
        list.findViewById(R.id.iv_search).performClick();
        // One row means the match replaced the 13 rows rather than joining them.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void job29_teacherProfileShowsCoursesAndCases() {
        Activity teacher = Harness.start(TeacherDetailActivity.class, intent(TeacherDetailActivity.class).putExtra("id", "401")).get();
        // The subject line is awaited before the whole text is read, as a sign that the profile
        // has loaded.
        waitForText(teacher, "雅思口语主讲");
        String profile = texts(teacher);
        assertTrue(profile, profile.contains("王芳"));
        assertTrue(profile, profile.contains("高分案例：1个"));
        assertTrue(profile, profile.contains("雅思7分冲刺直播班"));
    }

    @Test
    public void job30_followingATeacherIsStoredAndShown() {
        Harness.signIn();
        Activity teacher = Harness.start(TeacherDetailActivity.class, intent(TeacherDetailActivity.class).putExtra("id", "402")).get();
        TextView label = teacher.findViewById(R.id.tv_attention);
        waitForText(teacher, "托福阅读主讲");                  // the teacher is loaded: the layout's own text is 关注 too
        assertEquals("关注", label.getText().toString());
        teacher.findViewById(R.id.ll_attention).performClick();
        // getText returns a CharSequence, so contentEquals compares its characters with the
        // String.
        waitFor(() -> "已关注".contentEquals(label.getText()));
        // The follow is checked on the server: Status of that staff entry is true for this user.
        assertTrue(ApiClient.getService().getEicStaff(token(), "402").blockingFirst().results.Status);
    }

    @Test
    public void job30_guestFollowInTheListIsSentToLogin() {
        signOut();
        Activity list = Harness.start(TeacherActivity.class, intent(TeacherActivity.class)).get();
        waitForText(list, "李强");
        // The follow button inside the second row is tapped, not the row itself.
        row(list.findViewById(R.id.recycler), 1).findViewById(R.id.ll_attention).performClick();
        assertEquals(1, next(list, LoginMainActivity.class).getIntExtra("type", 0));
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void job30_followInTheListAfterItsSecondPageShowsEachTeacherOnce() {
        // A new user has no follows, so the tap in row 9 follows rather than unfollows.
        Harness.signInNewUser();
        Activity list = Harness.start(TeacherActivity.class, intent(TeacherActivity.class)).get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // Row 9 is the last row of the first page. The follow reloads the list, and 10 rows
        // afterwards means no teacher is listed twice.
        row(rows, 9).findViewById(R.id.ll_attention).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() != 13);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    /** A pull on a list screen runs its refresh handler, which reloads and stops the refresh. */
    @Test
    public void pullToRefreshReloadsAndStops() {
        Activity list = Harness.start(CourseActivity.class, intent(CourseActivity.class)).get();
        TextView size = list.findViewById(R.id.tv_size);
        waitFor(() -> "4".equals(size.getText().toString()));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        size.setText("");
        refresh.autoRefresh();                                              // the pull, as the layout runs it
        // Only the refresh handler's reload writes the count again; the refresh must then have stopped.
        // The list's own next-page load, which its first layout starts, stops the refresh too when its
        // answer lands during the pull: the pull is then made again.
        runUntil(() -> {
            if (refresh.getState() == RefreshState.None && size.getText().length() == 0) {
                refresh.autoRefresh();
            }
            // Success needs both conditions: the layout back at rest and the count rewritten to 4.
            return refresh.getState() == RefreshState.None && "4".equals(size.getText().toString());
        });
    }
}

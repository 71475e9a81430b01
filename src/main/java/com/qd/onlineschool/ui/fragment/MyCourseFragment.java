/*
 * Shows one list of the user's courses in a single RecyclerView, chosen by the "type" argument: 2
 * shows public courses, 3 language tests, and any other value the course list. Setup in g builds
 * all three adapters, wires row actions for two of them and attaches the one matching type. It
 * then registers a TimeEvent handler, pull-to-refresh and scroll load-more, and sends the first
 * loadCourses request. Every load path shares page and type, and showCourses puts each returned
 * page into the attached adapter. An empty page 1 shows a placeholder whose tip text opens a
 * screen for that type.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.j.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.LanguageTestAdapter;
import com.qd.onlineschool.adapter.MyCourseAdapter;
import com.qd.onlineschool.adapter.MyPublicCourseAdapter;
import com.qd.onlineschool.event.TimeEvent;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.MyCoursePresenter;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.LanguageTestingStyleActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class MyCourseFragment extends cn.droidlover.xdroidmvp.h.f_2<MyCoursePresenter> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;
    @BindView(R.id.tv_no_view_tips)
    TextView tv_no_view_tips;

    /**
     * All three are built in g whatever the type, but only the one matching type is attached to
     * the recycler and receives data in showCourses.
     */
    MyCourseAdapter courseAdapter;
    MyPublicCourseAdapter publicCourseAdapter;
    LanguageTestAdapter languageTestAdapter;

    /**
     * This is a 1-based page number. Refresh, reloadData and a TimeEvent set it back to 1, and
     * load-more raises it before the request is sent. No code here ever lowers it.
     */
    private int page = 1;
    /**
     * Read once in g from the arguments. The adapter tests treat 2 and 3 specially and everything
     * else as the course list. The empty-view wording in showCourses instead treats only 1 as
     * courses, so for example 0 shows the course adapter with language-test placeholder text.
     */
    private int type;

    /**
     * g reads type back with getArguments(), which is null for a fragment made without this
     * factory, so create instances through here.
     */
    public static MyCourseFragment newInstance(int type) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_course;
    }

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public void initListener() {
    }

    /**
     * Returns a new MyCoursePresenter on each call.
     */
    @Override
    public MyCoursePresenter f() {
        return new MyCoursePresenter();
    }

    /**
     * Only ends the refresh indicator; page and the adapter contents are left as they are.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Read before the adapters are built, because MyCourseAdapter takes type in its
        // constructor and the adapter choice below tests it.
        type = getArguments().getInt("type");
        courseAdapter = new MyCourseAdapter(d, type);
        publicCourseAdapter = new MyPublicCourseAdapter(d);
        languageTestAdapter = new LanguageTestAdapter(d);


        // Action 1 opens the result report, 2 joins the live class, and 3 calls loadTestReport
        // with the course Id; any other action value does nothing beyond the super call.
        languageTestAdapter.g(new b_2<CourseBean, LanguageTestAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean courseBean, int action, LanguageTestAdapter.ViewHolder holder) {
                super.a(position, courseBean, action, holder);
                if (action == 1) {
                    // A null or empty ResultReport makes the tap do nothing, with no message.
                    if (!TextUtils.isEmpty(courseBean.ResultReport)) {
                        a_2 router = a_2.c(d);
                        router.h(WebActivity.class);
                        router.f("title", " 测试报告");
                        router.f("url", courseBean.ResultReport);
                        // This path adds an int "type" of 1, which openTestReport does not pass.
                        router.d("type", 1);
                        router.b();
                    }


                } else if (action == 2) {
                    if (!TextUtils.isEmpty(courseBean.RoomId)) {
                        // The last argument is 2 when ClassType equals "29" or "30" ignoring case,
                        // and 1 otherwise. ClassType "30" gives 2, while "12" or null gives 1,
                        // since equalsIgnoreCase returns false for null. This listener passes 184
                        // where the public-course listener passes 183.
                        LiveRoomLauncher.getInstance().joinClass(d, courseBean.Id, 184, courseBean.RoomId,
                                "29".equalsIgnoreCase(courseBean.ClassType) || "30".equalsIgnoreCase(courseBean.ClassType) ? 2 : 1);
                    } else {
                        // Without a RoomId no join is tried, and the user is told the live room is
                        // still being created and to refresh later.
                        k().a("直播间正在创建，请稍后刷新");
                    }
                } else if (action == 3) {
                    i().loadTestReport(courseBean.Id);
                }

            }
        });

        // Action 1 calls removeCourse with the Id, 2 joins the live class, 3 opens playback, and 4
        // hands PublicCourseDetailsActivity and the id to a_2; other values do nothing.
        publicCourseAdapter.g(new b_2<CourseBean, MyPublicCourseAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean courseBean, int action, MyPublicCourseAdapter.ViewHolder holder) {
                if (action == 1) {

                    i().removeCourse(courseBean.Id);
                } else if (action == 2) {
                    LiveRoomLauncher.getInstance().joinClass(d, courseBean.Id, 183,courseBean.RoomId,
                            "29".equalsIgnoreCase(courseBean.ClassType) || "30".equalsIgnoreCase(courseBean.ClassType) ? 2 : 1);

                } else if (action == 3) {
                    // A null or empty VideoToken shows a "video in production" message instead of
                    // opening playback.
                    if (TextUtils.isEmpty(courseBean.VideoToken)) {
                        k().a("视频制作中");
                    } else {
                        // courseBean.Id fills both of the first two id parameters.
                        LiveRoomLauncher.getInstance().openPlaybackRoom(d, courseBean.Id, courseBean.Id,courseBean.RoomId, courseBean.VideoToken);
                    }
                } else if (action == 4) {
                    a_2 router = a_2.c(d);
                    router.h(PublicCourseDetailsActivity.class);
                    router.f("id", courseBean.Id);
                    router.b();
                }
            }


        });

        recycler.setLayoutManager(new LinearLayoutManager(d));
        // The same three-way test on type is repeated in showCourses, so the adapter attached here
        // is the one that later receives data.
        if (type == 2) {
            recycler.setAdapter(publicCourseAdapter);
        } else if (type == 3) {
            recycler.setAdapter(languageTestAdapter);
        } else {
            recycler.setAdapter(courseAdapter);
        }

        // Reload from page 1 whenever the event is posted.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<TimeEvent>() {
            @Override
            public void onEvent(TimeEvent timeEvent) {
                page = 1;
                i().loadCourses(page, type);
            }
        });

        // The first request goes out with page at its initial 1, before the refresh and scroll
        // listeners exist.
        i().loadCourses(page, type);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                i().loadCourses(page, type);
            }
        });
        // Paging comes only from the scroll listener below, not from the refresh layout's own
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so after page 1 the first scroll load asks for page 2
                // and the next for page 3.
                page++;
                i().loadCourses(page, type);
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Same reset and request as pull-to-refresh, callable from outside the fragment; it keeps type
     * and does not touch the refresh indicator.
     */
    public void reloadData() {
        page = 1;
        i().loadCourses(page, type);
    }

    /**
     * Uses the same title as action 1 of the language-test listener with the url given here; the
     * url is not checked for emptiness.
     */
    public void openTestReport(String url) {

        a_2 router = a_2.c(d);
        router.h(WebActivity.class);
        router.f("title", " 测试报告");
        router.f("url", url);
        router.b();
    }

    /**
     * Page 1 replaces the list with setData. Later pages append with addData, even when they are
     * null or empty. An empty or null page 1 shows the empty view and clears the rows already in
     * the adapter.
     */
    public void showCourses(List<CourseBean> courseBeans, int page) {
        if (page == 1) {
            if (courseBeans == null || courseBeans.size() == 0) {
                ll_no_view.setVisibility(View.VISIBLE);
                // Clearing the attached adapter removes rows left from an earlier load, such as
                // after a refresh that returns nothing.
                if (type == 2) {
                    publicCourseAdapter.setData(new ArrayList<>());
                } else if (type == 3) {
                    languageTestAdapter.setData(new ArrayList<>());
                } else {
                    courseAdapter.setData(new ArrayList<>());
                }
                iv_black.setImageResource(R.mipmap.blank_course);

                if (type == 2) {
                    tv_no_view_title.setText("您还没有预约任何公开课");
                    tv_no_view_tips.setText("去预约公开课");
                    // throttleFirst passes the first click and drops others within the next
                    // second, so a quick double tap opens PublicCourseActivity once.
                    RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openPublicCourse);
                } else if (type == 1) {
                    tv_no_view_title.setText("您还没有课程安排");
                    tv_no_view_tips.setText("去选择课程");
                    RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openCourse);
                } else {
                    tv_no_view_title.setText("您还没有做语言测试");
                    tv_no_view_tips.setText("去做语言测试");
                    RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openLanguageTesting);
                }


            } else {
                // Later pages never change this visibility, so only a page 1 result shows or hides
                // the placeholder.
                ll_no_view.setVisibility(View.GONE);
                if (type == 2) {
                    publicCourseAdapter.setData(courseBeans);
                } else if (type == 3) {
                    languageTestAdapter.setData(courseBeans);
                } else {
                    courseAdapter.setData(courseBeans);
                }
            }
        } else {
            // Append uses the same type test as g, so a page 2 for type 3 goes to
            // languageTestAdapter.
            if (type == 2) {
                publicCourseAdapter.addData(courseBeans);
            } else if (type == 3) {
                languageTestAdapter.addData(courseBeans);
            } else {
                courseAdapter.addData(courseBeans);
            }
        }
    }

    /**
     * The Unit from RxView.clicks carries no data and is ignored; the same holds for openCourse
     * and openLanguageTesting.
     */
    private void openPublicCourse(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(PublicCourseActivity.class);
        router.b();
    }

    private void openCourse(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(CourseActivity.class);
        router.b();

    }

    private void openLanguageTesting(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(LanguageTestingStyleActivity.class);
        router.b();
    }
}

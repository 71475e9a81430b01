/*
 * Shows one teacher's profile. The id comes from the launching intent and is passed to
 * loadTeacherDetail, and bindTeacher fills the header text and the course, case-image, comment,
 * video and intro lists from a TeacherBean. Five tabs match five section layouts by index inside
 * one NestedScrollView. Picking a tab scrolls to its section, and scrolling picks the tab whose
 * section spans the offset; isTabSwitching stops each from re-triggering the other. Callbacks for
 * ShareEvent and ReservationEvent reload the teacher, and Jzvd playback is released on pause and
 * when the playing video item is detached.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;
import cn.jzvd.Jzvd;

import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CommentAdapter;
import com.qd.onlineschool.adapter.CourseAdapter;
import com.qd.onlineschool.adapter.ImageListAdapter;
import com.qd.onlineschool.adapter.TeacherIntroAdapter;
import com.qd.onlineschool.adapter.VideoIntroAdapter;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.event.ShareEvent;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.model.TeacherIntroBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.presenter.TeacherDetailPresenter;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TeacherDetailActivity extends e_2<TeacherDetailPresenter> {


    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tl_style)
    TabLayout tl_style;
    @BindView(R.id.ll_style)
    LinearLayout ll_style;
    @BindView(R.id.sv_details)
    NestedScrollView sv_details;


    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_main_info)
    LinearLayout ll_main_info;
    @BindView(R.id.ll_experience)
    LinearLayout ll_experience;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_student)
    LinearLayout ll_student;


    @BindView(R.id.ll_main_info_no_view)
    LinearLayout ll_main_info_no_view;
    @BindView(R.id.ll_experience_no_view)
    LinearLayout ll_experience_no_view;
    @BindView(R.id.ll_course_no_view)
    LinearLayout ll_course_no_view;
    @BindView(R.id.ll_comment_no_view)
    LinearLayout ll_comment_no_view;
    @BindView(R.id.ll_video_no_view)
    LinearLayout ll_video_no_view;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_case_size)
    TextView tv_case_size;
    @BindView(R.id.tv_case_size_title)
    TextView tv_case_size_title;

    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.recycler_course)
    RecyclerView recycler_course;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.rv_main_info)
    RecyclerView rv_main_info;
    @BindView(R.id.rv_experience_info)
    RecyclerView rv_experience_info;
    @BindView(R.id.rv_case)
    RecyclerView rv_case;
    @BindView(R.id.rv_video_intro)
    RecyclerView rv_video_intro;

    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;


    /**
     * Tab labels in section order: index i here names the layout at index i of sectionViews, and
     * setupTabs reads them by tab position.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Section containers in the same order as tabTitles; their getY values are the scroll targets
     * for tab picks and the bounds for scroll-driven picks.
     */
    private List<LinearLayout> sectionViews = new ArrayList<>();
    /**
     * True only while the scroll listener selects a tab, so onTabSelected skips its own scrollTo;
     * without it a scroll-driven selection would snap the view to the section top.
     */
    private boolean isTabSwitching = false;
    /**
     * Refreshed on each scroll event so the listener does not select the tab that is already
     * shown.
     */
    private int currentTabIndex = 0;

    private String teacherId;

    /**
     * Set by bindTeacher; attentionTeacher returns without a request while it is still null.
     */
    private TeacherBean teacher;


    private CourseAdapter courseAdapter;
    private ImageListAdapter imageListAdapter;
    private CommentAdapter commentAdapter;
    private VideoIntroAdapter videoIntroAdapter;
    private TeacherIntroAdapter mainInfoAdapter;
    /**
     * A second, separate TeacherIntroAdapter: mainInfoAdapter holds basic info and this one holds
     * the experience rows built in fillIntroLists.
     */
    private TeacherIntroAdapter experienceInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public TeacherDetailPresenter f() {
        return new TeacherDetailPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // getStringExtra gives null when the "id" extra is absent; every later loadTeacherDetail
        // call reuses this same value.
        teacherId = getIntent().getStringExtra("id");
        // Titles are added in the same order as sectionViews below; the two lists must stay
        // aligned, because a tab's position is used as the index into sectionViews.
        tabTitles.add("在售课程");
        tabTitles.add("基本信息");
        tabTitles.add("经验信息");
        tabTitles.add("视频介绍");
        tabTitles.add("学员反馈");

        sectionViews.add(ll_course);
        sectionViews.add(ll_main_info);
        sectionViews.add(ll_experience);
        sectionViews.add(ll_video);
        sectionViews.add(ll_student);
        // Tabs must exist before setupTabs, which only styles tabs already present. The first
        // addTab selects tab 0 before any selection listener is attached.
        for (String value : tabTitles) {
            TabLayout.Tab tab = tl_style.newTab();
            tab.setText(value);
            tl_style.addTab(tab);
        }
        setupTabs(tl_style, tabTitles);

        // Each list gets its own adapter and a vertical LinearLayoutManager; bindTeacher later
        // hands them their data.
        courseAdapter = new CourseAdapter(d);
        recycler_course.setLayoutManager(new LinearLayoutManager(d));
        recycler_course.setAdapter(courseAdapter);


        imageListAdapter = new ImageListAdapter(d);
        rv_case.setLayoutManager(new LinearLayoutManager(d));
        rv_case.setAdapter(imageListAdapter);


        commentAdapter = new CommentAdapter(d);
        rv_comment.setLayoutManager(new LinearLayoutManager(d));
        rv_comment.setAdapter(commentAdapter);

        videoIntroAdapter = new VideoIntroAdapter(d);
        rv_video_intro.setLayoutManager(new LinearLayoutManager(d));
        rv_video_intro.setAdapter(videoIntroAdapter);


        mainInfoAdapter = new TeacherIntroAdapter(d);
        rv_main_info.setLayoutManager(new LinearLayoutManager(d));
        rv_main_info.setAdapter(mainInfoAdapter);

        experienceInfoAdapter = new TeacherIntroAdapter(d);
        rv_experience_info.setLayoutManager(new LinearLayoutManager(d));
        rv_experience_info.setAdapter(experienceInfoAdapter);

        // The first load is started only after every adapter is attached, since bindTeacher writes
        // into all of them.
        k().loadTeacherDetail(teacherId);

        // A ShareEvent reloads the whole teacher with the same id, so the page can refresh after a
        // follow; attentionTeacher passes a new ShareEvent on success.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ShareEvent>() {
            @Override
            public void onEvent(ShareEvent o) {
                k().loadTeacherDetail(teacherId);
            }
        });
        // A ReservationEvent likewise triggers a full reload with the same teacherId.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent o) {
                k().loadTeacherDetail(teacherId);
            }
        });
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // cannot run finish or the follow request twice.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> finishPage(v));

        RxView.clicks(ll_attention).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onAttentionClick(v));

        // Section i wins when scrollY lies strictly between its top and the next section's top;
        // the last section needs only scrollY above its top. Example: tops 0, 800, 1500 and
        // scrollY 900 select tab 1. A scrollY exactly at a top, such as 0, matches none and leaves
        // the tab unchanged.
        sv_details.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Raised before any select() call, because onTabSelected runs inside select() and
                // must skip its scrollTo for this selection.
                isTabSwitching = true;

                // The tab already selected is skipped, so select() is never called on it again.
                currentTabIndex = tl_style.getSelectedTabPosition();
                for (int i = 0; i < sectionViews.size(); i++) {
                    if (i + 1 == sectionViews.size()) {
                        if (currentTabIndex != i && scrollY > sectionViews.get(i).getY()) {
                            tl_style.getTabAt(i).select();
                        }
                    } else {
                        if (currentTabIndex != i && scrollY > sectionViews.get(i).getY() && scrollY < sectionViews.get(i + 1).getY()) {
                            tl_style.getTabAt(i).select();
                        }
                    }
                }
                isTabSwitching = false;
            }
        });


        rv_video_intro.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Acts only on detached children that hold R.id.videoview. Jzvd.CURRENT_JZVD is checked for
                // null before each read.
                Jzvd jzVideoPlayer = view.findViewById(R.id.videoview);
                if (jzVideoPlayer != null && Jzvd.CURRENT_JZVD != null) {
                    // Playback is released only when the detached item holds the URL now playing
                    // and that player's screen is not 1; other items scrolling off leave playback
                    // alone.
                    if (jzVideoPlayer.jzDataSource.containsTheUrl((Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()))) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });


    }


    /**
     * Takes a Unit so it fits the RxView subscriber lambda; the click value is ignored.
     */
    private void finishPage(Unit v) throws Throwable {
        finish();
    }


    /**
     * A logged-out user never reaches attentionTeacher; instead a router from a_2.c gets
     * LoginMainActivity.class and the pair "type", 1.
     */
    private void onAttentionClick(Unit t) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
            router.h(LoginMainActivity.class);
            router.d("type", 1);
            router.b();
        } else {
            attentionTeacher();
        }
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    /**
     * Releases every Jzvd player whenever the page leaves the foreground, so nothing keeps playing
     * behind another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 加载教师信息
     */
    public void bindTeacher(TeacherBean teacher) {

        // Stored first because fillIntroLists and attentionTeacher read the field, not the
        // argument.
        this.teacher = teacher;
        tv_title.setText(teacher.Name);
        tv_title_name.setText(teacher.Name);

        cn.droidlover.xdroidmvp.e.b_2.a().c(teacher.HeadUrl, iv_image, 10, null);
        tv_station.setText(teacher.JobTitle);
        // The "" prefix makes a String; an int passed alone to setText would be read as a resource
        // id.
        tv_case_size.setText("" + teacher.CaseNum);
        tv_fans.setText("" + teacher.FansCount);

        // The placeholder shows for a null or empty course list and hides otherwise.
        courseAdapter.setData(teacher.SoldCourses);
        if (teacher.SoldCourses == null || teacher.SoldCourses.size() == 0) {
            ll_course_no_view.setVisibility(View.VISIBLE);
        } else {
            ll_course_no_view.setVisibility(View.GONE);
        }

        // Hidden when CaseNum is 0 and shown otherwise. The text below is still set when CaseNum is 0.
        if (teacher.CaseNum == 0) {
            tv_case_size_title.setVisibility(View.GONE);
        } else {
            tv_case_size_title.setVisibility(View.VISIBLE);
        }
        tv_case_size_title.setText("高分案例：" + teacher.CaseNum + "个");

        if (!TextUtils.isEmpty(teacher.CaseContent)) {
            // CaseContent is a comma-separated list: "a.jpg,b.jpg" gives two images. An empty or
            // null value clears the adapter.
            String[] caseContent = teacher.CaseContent.split(",");
            imageListAdapter.f(caseContent);
        } else {
            imageListAdapter.f(new String[0]);
        }


        // With no comments or videos, the adapters get an empty list so a reload clears old rows;
        // tv_size is only rewritten when comments exist, otherwise it keeps its earlier text.
        if (teacher.Comments != null && teacher.Comments.size() > 0) {
            commentAdapter.setData(teacher.Comments);
            tv_size.setText("评价:" + teacher.Comments.size());
            ll_comment_no_view.setVisibility(View.GONE);
        } else {
            commentAdapter.setData(new ArrayList<>());
            ll_comment_no_view.setVisibility(View.VISIBLE);
        }

        if (teacher.IntroduceList != null && teacher.IntroduceList.size() > 0) {
            videoIntroAdapter.setData(teacher.IntroduceList);
            ll_video_no_view.setVisibility(View.GONE);
        } else {
            videoIntroAdapter.setData(new ArrayList<>());
            ll_video_no_view.setVisibility(View.VISIBLE);
        }

        // Status true shows the followed icon and label, and it also makes attentionTeacher return
        // early.
        if (teacher.Status) {
            iv_attention.setImageResource(R.mipmap.attention_done);
            tv_attention.setText("已关注");
        } else {
            iv_attention.setImageResource(R.mipmap.attention_add);
            tv_attention.setText("关注");
        }

        // Runs last, after this.teacher is set, because it reads the field.
        fillIntroLists();

    }

    /**
     * 填充 人物介绍相关数据
     */
    public void fillIntroLists() {
        // Blank fields are skipped, and entries keep this fixed order. If a list ends up empty,
        // its placeholder is shown and its adapter is given the empty list.
        List<TeacherIntroBean> mainInfoList = new ArrayList<>();
        List<TeacherIntroBean> experienceInfoList = new ArrayList<>();

        // Basic-info rows go in this order: signature, academic background, lectured courses,
        // honors. Example: only Academic and Honor set gives two rows.
        if (!TextUtils.isEmpty(teacher.Idiograph)) {
            mainInfoList.add(new TeacherIntroBean("个人签名：", teacher.Idiograph));
        }
        if (!TextUtils.isEmpty(teacher.Academic)) {
            mainInfoList.add(new TeacherIntroBean("学术背景：", teacher.Academic));
        }
        if (!TextUtils.isEmpty(teacher.LectureCourse)) {
            mainInfoList.add(new TeacherIntroBean("讲授课程：", teacher.LectureCourse));
        }
        if (!TextUtils.isEmpty(teacher.Honor)) {
            mainInfoList.add(new TeacherIntroBean("个人荣誉：", teacher.Honor));
        }
        if (mainInfoList.size() == 0) {
            ll_main_info_no_view.setVisibility(View.VISIBLE);
            mainInfoAdapter.setData(mainInfoList);
        } else {
            ll_main_info_no_view.setVisibility(View.GONE);
            mainInfoAdapter.setData(mainInfoList);
        }


        // Experience rows: teaching method first, then research results.
        if (!TextUtils.isEmpty(teacher.TeachMethod)) {
            experienceInfoList.add(new TeacherIntroBean("教学理念与方法：", teacher.TeachMethod));
        }
        if (!TextUtils.isEmpty(teacher.ResearchResult)) {
            experienceInfoList.add(new TeacherIntroBean("教研成果：", teacher.ResearchResult));
        }
        if (experienceInfoList.size() == 0) {
            ll_experience_no_view.setVisibility(View.VISIBLE);
            experienceInfoAdapter.setData(experienceInfoList);
        } else {
            ll_experience_no_view.setVisibility(View.GONE);
            experienceInfoAdapter.setData(experienceInfoList);
        }
    }

    public void attentionTeacher() {
        // Follow only; an already-followed teacher returns without a request. Before the teacher
        // is bound, this also returns without a request.
        if (teacher == null || teacher.Status) {
            return;
        }
        // Sends the session token, the constant 2 and teacher.Id to postCollection; the chain
        // passes through g_2.b() and g_2.h() and is subscribed with W.
        ApiClient.getService()
                .postCollection(UserSession.getInstance().getToken(), 2, teacher.Id)
                .h(g_2.b())
                .h(g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        // When error.a() returns 1 the no-network toast is shown; any other value
                        // shows the generic request-error toast.
                        if (error.a() == 1) {
                            Toast.makeText(TeacherDetailActivity.this.d, "无网络连接", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TeacherDetailActivity.this.d, "请求错误", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onNext(OKResponse okResponse) {
                        // On success only the views switch to the followed state; teacher.Status
                        // itself is left unchanged here.
                        if (okResponse.succ) {
                            iv_attention.setImageResource(R.mipmap.attention_done);
                            tv_attention.setText("已关注");

                            cn.droidlover.xdroidmvp.d.a_2.a().b(new ShareEvent());
                        } else {
                            // A failed response shows the msg text it carries.
                            Toast.makeText(TeacherDetailActivity.this.d, okResponse.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Gives each existing tab an inflated tab_title view titled from tabTitles by position, so
     * tabTitles needs at least getTabCount entries.
     */
    public void setupTabs(TabLayout tabLayout, List<String> tabTitles) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customTabView = createTabView(tabTitles.get(i));
                tab.setCustomView(customTabView);
            }
        }
        // The current tab is styled by hand because it was selected before the listener below was
        // attached.
        updateTabState(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
                // Selections made outside the scroll listener call fling(0) and then jump to the
                // section's top Y; selections made inside it skip both.
                if (!isTabSwitching) {
                    sv_details.fling(0);
                    sv_details.scrollTo(0, (int) sectionViews.get(tab.getPosition()).getY());
                }
                // Cleared after every selection, so the flag never outlasts one select() call.
                isTabSwitching = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("tag", "tab" + tab.getPosition());
            }
        });
    }


    // Method to create a custom view for each tab
    private View createTabView(String tabTitle) {
        // Inflated without a parent; setCustomView in setupTabs attaches it to its tab.
        View customTabView = LayoutInflater.from(d).inflate(R.layout.tab_title, null);
        TextView textView = customTabView.findViewById(R.id.tab_title);
        textView.setText(tabTitle);
        return customTabView;
    }

    // Method to update the tab state
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        // Both branches reapply tab.getText(), and only the selected flag differs, which lets the
        // tab_title layout use state-based styling. The tab must already have a custom view, as
        // setupTabs gives every tab.
        if (isSelected) {

            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
            textView.setSelected(true);
            textView.setText(tab.getText());

        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
            textView.setSelected(false);
            textView.setText(tab.getText());
        }
    }

}

/*
 * Builds the home screen: a banner, fixed subject and study-aid grids, and server-driven hot
 * public course, recommendation and teacher lists, topped by a header with the signed-in user's
 * avatar, an unread-message icon and a target score/exam time line. Setup in g starts loadUserInfo
 * and loadPageInfo through i(). The public methods refreshUserInfo and setPageInfoList redraw the
 * header from the session and the lists from one page-info list. Header and card taps open other
 * activities, or the login screen when no user is signed in. Editing the target is a chain:
 * showTestSubjectDialog, then showExamTimePicker, which writes the choices into userInfo and
 * passes it to saveUserInfo.
 */
package com.qd.onlineschool.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.e.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.bigkoo.pickerview.b.b_2;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.HomeCourseAdapter;
import com.qd.onlineschool.adapter.HomeHotPublicAdapter;
import com.qd.onlineschool.adapter.HomeHotRecommendAdapter;
import com.qd.onlineschool.adapter.HomeStudyAdapter;
import com.qd.onlineschool.adapter.PageBannerAdapter;
import com.qd.onlineschool.adapter.StaffMainAdapter;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.dialog.OptionPickerDialog;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.HomeCourseBean;
import com.qd.onlineschool.model.HomeStudyBean;
import com.qd.onlineschool.model.LanguageTestingStyleBean;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.presenter.MainPresenter;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.LanguageTestingDetailsActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MessageActivity;
import com.qd.onlineschool.ui.activity.PersonalInfoActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.SearchActivity;
import com.qd.onlineschool.ui.activity.TeacherActivity;
import com.qd.onlineschool.widget.NoDataView;
import com.qd.onlineschool.widget.shadow.ShadowLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

/**
 * f() creates a fresh MainPresenter, and every data request in this class goes through i().
 */
public class MainFragment extends cn.droidlover.xdroidmvp.h.f_2<MainPresenter> {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_mark_time)
    TextView tv_mark_time;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.rv_study)
    RecyclerView rv_study;
    @BindView(R.id.rv_hot_public)
    RecyclerView rv_hot_public;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;

    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_more_recommend)
    TextView tv_more_recommend;
    @BindView(R.id.tv_more_teacher)
    TextView tv_more_teacher;

    @BindView(R.id.sl_1v1)
    ShadowLayout sl_1v1;
    @BindView(R.id.sl_submit)
    ShadowLayout sl_submit;
    @BindView(R.id.sl_dryrun)
    ShadowLayout sl_dryrun;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.noView)
    NoDataView noView;

    @BindView(R.id.ll_hot_course)
    LinearLayout ll_hot_course;

    /**
     * courseAdapter and studyAdapter are created once in g; hotRecommendAdapter is replaced on
     * every setPageInfoList call.
     */
    private HomeCourseAdapter courseAdapter;
    private HomeHotRecommendAdapter hotRecommendAdapter;
    private HomeStudyAdapter studyAdapter;

    /**
     * Filled once in g with fixed entries and never reloaded from the server.
     */
    private List<HomeCourseBean> courseList = new ArrayList<>();
    private List<HomeStudyBean> studyList = new ArrayList<>();

    /**
     * setPageInfoList clears and refills these four lists on each load, so repeated refreshes
     * never pile up duplicate entries.
     */
    private List<PageInfoBean> bannerList = new ArrayList<>();
    private List<PageInfoBean> hotPublicList = new ArrayList<>();
    private List<PageInfoBean> recommendList = new ArrayList<>();
    private List<PageInfoBean> teacherList = new ArrayList<>();

    /**
     * Cached by refreshUserInfo and null when no user is signed in; the subject dialog and date
     * picker change its fields before it is saved.
     */
    private UserInfo userInfo;

    /**
     * Only one dialog is kept; showTestSubjectDialog cancels the previous one before it builds a
     * new one.
     */
    private OptionPickerDialog testSubjectDialog;
    /**
     * Reset to false each time the subject dialog opens and set to true once a subject is picked;
     * the picker's extra click listener saves only when it is true.
     */
    private boolean subjectSelected;

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    @Override
    public MainPresenter f() {
        return new MainPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        i().loadUserInfo();

        // Every ReservationEvent received through this registration redraws the header from the
        // current session user.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent event) {
                refreshUserInfo();
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the page data; the spinner stops only when
                // setPageInfoList calls finishRefresh.
                i().loadPageInfo(4);
            }

        });
        // The page has no paging, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);

        // Six fixed subject entries, all created with the flag set to false.
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify1,"雅思",false));
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify2,"托福",false));
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify3,"GRE",false));
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify4,"GMAT",false));
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify5,"SAT",false));
        courseList.add(new HomeCourseBean(R.drawable.ic_home_classify6,"ACT",false));

        studyList.add(new HomeStudyBean(R.drawable.ic_home_study1,"政策动态"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study3,"备考计划"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study7,"备考资料"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study9,"复议流程"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study10,"考位查询"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study11,"考点相关"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study13,"入门常识"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study17,"报考相关"));
        studyList.add(new HomeStudyBean(R.drawable.ic_home_study19,"费用相关"));

        // Adapters are attached here, but the RecyclerViews lay out no items until the layout
        // managers below are set.
        setupCourseList();
        setupStudyList();

        i().loadPageInfo(4);

        rv_teacher.setLayoutManager(new LinearLayoutManager(d));

        // On tablets the spans of 7 and 9 fit the six subjects and nine study entries on one row
        // each; on phones the subjects, hot public courses and recommendations scroll sideways,
        // and the 5-column study grid puts its nine entries on two rows (5 + 4).
        if (CommonUtils.isTablet(d)) {
            rv_course.setLayoutManager(new GridLayoutManager(d, 7));
            rv_study.setLayoutManager(new GridLayoutManager(d, 9));

            rv_hot_public.setLayoutManager(new GridLayoutManager(d, 4));
            rv_recommend.setLayoutManager(new GridLayoutManager(d, 4));
        } else {
            LinearLayoutManager rv_course_layoutManager = new LinearLayoutManager(d);
            rv_course_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            LinearLayoutManager rv_hot_public_layoutManager = new LinearLayoutManager(d);
            rv_hot_public_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            LinearLayoutManager rv_recommend_layoutManager = new LinearLayoutManager(d);
            rv_recommend_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rv_hot_public.setLayoutManager(rv_hot_public_layoutManager);
            rv_course.setLayoutManager(rv_course_layoutManager);
            rv_study.setLayoutManager(new GridLayoutManager(d, 5));
            rv_recommend.setLayoutManager(rv_recommend_layoutManager);
        }
    }

    /**
     * Each click stream is throttled with throttleFirst for one second, so a second tap within
     * that second is dropped and the same screen does not open twice.
     */
    @Override
    public void initListener() {
        RxView.clicks(iv_avatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openPersonalInfo(v));
        RxView.clicks(iv_message)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openMessage(v));
        RxView.clicks(iv_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openSearch(v));

        RxView.clicks(tv_mark_time)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openTestSubjectSelector(v));
        RxView.clicks(tv_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openPublicCourse(v));
        RxView.clicks(tv_more_teacher)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openTeacherList(v));
        RxView.clicks(tv_more_recommend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openCourseList(v));

        RxView.clicks(sl_1v1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openOneOnOneDetail(v));
        RxView.clicks(sl_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openSubmitDetail(v));
        RxView.clicks(sl_dryrun)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openDryrunDetail(v));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only when the hidden state changes, not on first display, so this
        // reload and record upload run each time the fragment is shown again after being hidden.
        if (!hidden) {
            i().loadPageInfo(4);
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 228);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page "main" is closed each time the
        // fragment pauses.
        MobclickAgent.onPageEnd("main");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("main");
    }

    /**
     * Reads the session user once per branch: the avatar loads HeadUrl with ic_avatar as fallback,
     * and the message icon switches to the separate variant whenever NoReadMessageCount is not
     * zero.
     */
    public void refreshUserInfo() {
        if (UserSession.getInstance().getUser() != null) {
            userInfo = UserSession.getInstance().getUser();
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_avatar, UserSession.getInstance().getUser().HeadUrl, new c.a_2(0, R.drawable.ic_avatar));

            // TextUtils.isEmpty treats null and "" alike, so the plain prompt shows only when both
            // the target score name and the exam time are missing; if just one is set, the other
            // prints as an empty string.
            if (TextUtils.isEmpty(UserSession.getInstance().getUser().TargetScoreName) && TextUtils.isEmpty(UserSession.getInstance().getUser().PlanExamTime)) {
                tv_mark_time.setText("目标分数/考试时间>");
            } else {
                String testSubject = UserSession.getInstance().getUser().TestSubjectName;
                String targetScore = UserSession.getInstance().getUser().TargetScoreName;
                String examTimeString = UserSession.getInstance().getUser().PlanExamTime;
                // Subject name and score name are joined with no separator, e.g. "A" and "7" give
                // "A7" on the first line, and the exam time passes through f.a_2.i on the second
                // line.
                tv_mark_time.setText("目标分数: "+(testSubject!=null?testSubject:"")+(targetScore!=null?targetScore:"")+"\n考试时间: "+(examTimeString!=null?cn.droidlover.xdroidmvp.f.a_2.i(examTimeString):"")+">");
            }

            if (userInfo.NoReadMessageCount != 0) {
                iv_message.setImageResource(R.drawable.ic_message_separate);
            } else {
                iv_message.setImageResource(R.drawable.ic_message);
            }
        } else {
            // Clearing userInfo here means the next subject dialog opens with no preselected
            // values.
            userInfo = null;
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_avatar, "", new c.a_2(0, R.drawable.ic_avatar));
            tv_mark_time.setText("目标分数/考试时间>");

            iv_message.setImageResource(R.drawable.ic_message);
        }

    }

    //设置页面下顶部的banner
    private void setupBanner() {
        // Height is width × 10 / 16 in integer math, e.g. a 1080 px wide banner becomes 675 px
        // tall.
        banner.getLayoutParams().height = banner.getWidth() * 10 / 16;
        // A new PageBannerAdapter is built on each call over the freshly refilled bannerList.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new PageBannerAdapter(d, bannerList))
                .setIndicator(new RectangleIndicator(d));
    }

    //设置科目列表
    private void setupCourseList() {
        courseAdapter = new HomeCourseAdapter(d);
        rv_course.setAdapter(courseAdapter);
        // The fixed courseList is passed once; this adapter is not rebuilt on refresh.
        courseAdapter.setData(courseList);
    }

    //设置热门公开课列表
    private void setupHotPublicList() {
        HomeHotPublicAdapter adapter = new HomeHotPublicAdapter(d);
        rv_hot_public.setAdapter(adapter);
        // A new adapter is built each time, over the list just refilled by setPageInfoList.
        adapter.setData(hotPublicList);

        //页面没有对象 公开课栏目隐藏
        if (hotPublicList != null && hotPublicList.size() != 0) {
            ll_hot_course.setVisibility(View.VISIBLE);
        } else {
            ll_hot_course.setVisibility(View.GONE);
        }
    }

    //设置热门推荐列表
    private void setupRecommendList() {
        hotRecommendAdapter = new HomeHotRecommendAdapter(d);
        rv_recommend.setAdapter(hotRecommendAdapter);
        // Rebuilt on each load, so hotRecommendAdapter always points at the adapter now shown.
        hotRecommendAdapter.setData(recommendList);
    }

    //设置学习辅助列表，该列表固定
    private void setupStudyList() {
        studyAdapter = new HomeStudyAdapter(d);
        rv_study.setAdapter(studyAdapter);
        studyAdapter.setData(studyList);
    }

    //设置考官列表
    private void setupTeacherList() {
        StaffMainAdapter teacherAdapter = new StaffMainAdapter(d);
        rv_teacher.setAdapter(teacherAdapter);
        // Teacher rows use the vertical LinearLayoutManager set in g.
        teacherAdapter.setData(teacherList);
    }

    public void setPageInfoList(List<PageInfoBean> list) {
        // The spinner is stopped first, whatever the list holds.
        refreshLayout.finishRefresh();

        bannerList.clear();
        hotPublicList.clear();
        recommendList.clear();
        teacherList.clear();
        // A null or empty list leaves all four lists empty, which empties the banner and lists and
        // hides the hot public section.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i ++) {
                // PageInfoTypeId routes each item: 5 to the banner, 6 to hot public courses, 7 to
                // recommendations and 36 to teachers; items with any other id are dropped, and
                // since the ids differ an item lands in at most one list.
                if (list.get(i).PageInfoTypeId == 5) {
                    bannerList.add(list.get(i));
                }
                if (list.get(i).PageInfoTypeId == 6) {
                    hotPublicList.add(list.get(i));
                }
                if (list.get(i).PageInfoTypeId == 7) {
                    recommendList.add(list.get(i));
                }
                if (list.get(i).PageInfoTypeId == 36) {
                    teacherList.add(list.get(i));
                }
            }
        }
        // All four views are rebuilt after sorting, even those whose lists stayed empty.
        setupBanner();
        setupHotPublicList();
        setupRecommendList();
        setupTeacherList();
    }

    public void setNoDataVisible(boolean visible) {
        // Shows the error page with a retry label; tapping it calls refreshPageInfo, which repeats
        // loadPageInfo(4).
        if (visible) {
            noView.setVisibility(View.VISIBLE);
            noView.iconView.setImageResource(R.drawable.ic_error_bg);

            noView.titleText.setText("无网络，页面暂时无法访问");
            noView.subtitleText.setText("试一试重新加载，或重启一下网络");

            noView.actionText.setText("重新加载");

            RxView.clicks(noView.actionText)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v -> refreshPageInfo(v));
        } else {
            noView.setVisibility(View.GONE);
        }
    }

    /**
     * typeList and subjectList are index-aligned: subjectList.get(k) holds the children of
     * typeList.get(k), as built in openTestSubjectSelector.
     */
    public void showTestSubjectDialog(List<EnumBean> typeList, ArrayList<List<EnumBean>> subjectList) {
        subjectSelected = false;
        if (testSubjectDialog != null) {
            testSubjectDialog.cancel();
            testSubjectDialog = null;
        }
        testSubjectDialog = new OptionPickerDialog(d, typeList, subjectList);
        // Preselects the current subject and score when a user is cached.
        if (userInfo != null) {
            testSubjectDialog.setSelection(userInfo.TestSubjectName, userInfo.TargetScoreName, userInfo.TestSubjects, userInfo.TargetScore);
        }
        testSubjectDialog.setSelectListener(new OptionPickerDialog.OptionSelectListener() {
            @Override
            public void onSelected(String code, String name) {
                // The picked code goes into TestSubjects and the picked name into TargetScore;
                // both reach the server only through a later saveUserInfo call.
                userInfo.TargetScore = name;
                userInfo.TestSubjects = code;

                testSubjectDialog.dismiss();

                subjectSelected = true;

                // The date picker opens only after a subject is picked, so the exam time is always
                // chosen second.
                showExamTimePicker();
            }
        });
        testSubjectDialog.show();
    }

    private void showExamTimePicker() {
        b_2 pickerBuilder = new b_2(d, new com.bigkoo.pickerview.d.g_2() {
            @Override
            public void a(Date date, View v) {
                // The picked date is stored as yyyy-MM-dd text (four-digit year, two-digit month
                // and day) and userInfo is saved with it.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                userInfo.PlanExamTime = format.format(date);
                i().saveUserInfo(userInfo);
            }
        });
        pickerBuilder.j(new com.bigkoo.pickerview.d.f_2() {
            @Override
            public void a(Date date) {

            }
        });
        pickerBuilder.l(new boolean[]{true,true,true,false,false,false});

        pickerBuilder.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This save runs only if a subject was picked in this round, so it keeps the new
                // subject and score even when no date is confirmed.
                if (!subjectSelected) {
                    return;
                }
                i().saveUserInfo(userInfo);
            }
        });

        pickerBuilder.f(getResources().getColor(R.color.colorSystem));
        pickerBuilder.k(Color.WHITE);
        pickerBuilder.i(getResources().getColor(R.color.colorMain));
        pickerBuilder.d(20);
        pickerBuilder.h("完成");
        pickerBuilder.b().u();
    }

    //刷新banner、热门公开课、热门推荐
    private void refreshPageInfo(Unit click) throws Throwable {
        i().loadPageInfo(4);
    }

    //打开搜索页面
    private void openSearch(Unit click) throws Throwable {
        // Opens SearchActivity with no extras and no login check.
        a_2 router = a_2.c(d);
        router.h(SearchActivity.class);
        router.b();
    }

    //打开个人信息界面
    private void openPersonalInfo(Unit click) throws Throwable{
        // Checks getUser() for null, while openMessage and openTestSubjectSelector check
        // isLoggedIn().
        if (UserSession.getInstance().getUser()!=null){
            a_2 router = a_2.c(d);
            router.h(PersonalInfoActivity.class);
            router.b();
        }else {
            // Without a session user the same steps target LoginMainActivity and add "type" = 1.
            a_2 router = a_2.c(d);
            router.h(LoginMainActivity.class);
            router.d("type",1);
            router.b();
        }
    }

    //打开消息列表页面
    private void openMessage(Unit click) throws Throwable{
        // Signed-out users get LoginMainActivity with "type" = 1 and never reach MessageActivity.
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 router = a_2.c(d);
            router.h(LoginMainActivity.class);
            router.d("type",1);
            router.b();
            return;
        }
        a_2 router = a_2.c(d);
        router.h(MessageActivity.class);
        router.b();
    }


    //选择考试科目和目标分数，未登录时跳转登录页
    private void openTestSubjectSelector(Unit click) throws Throwable{
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 router = a_2.c(d);
            router.h(LoginMainActivity.class);
            router.d("type",1);
            router.b();
            return;
        }
        ArrayList<List<EnumBean>> subjectList = new ArrayList<>();
        // Each CourseType child's own List becomes the matching row of subjectList, so both lists
        // keep the same order and length.
        List<EnumBean> typeList = EnumRepository.getInstance().getChildrenByCode("CourseType");
        for (EnumBean type : typeList) {
            subjectList.add(type.List);
        }
        showTestSubjectDialog(typeList, subjectList);
    }

    //打开公开课列表
    private void openPublicCourse(Unit click) throws Throwable{

        // Opens PublicCourseActivity with no extras and no login check.
        a_2 router = a_2.c(d);
        router.h(PublicCourseActivity.class);
        router.b();
    }

    //打开更多老师列表
    private void openTeacherList(Unit click) throws Throwable {
        // Opens TeacherActivity with no extras and no login check.
        a_2 router = a_2.c(d);
        router.h(TeacherActivity.class);
        router.b();
    }

    //打开课程列表页面
    private void openCourseList(Unit click) throws  Throwable{
        // Opens CourseActivity with no extras and no login check.
        a_2 router = a_2.c(d);
        router.h(CourseActivity.class);
        router.b();
    }

    //打开真人1V1详情
    private void openOneOnOneDetail(Unit click) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(LanguageTestingDetailsActivity.class);
        // The three card handlers open the same LanguageTestingDetailsActivity and differ only in
        // the LanguageTestingStyleBean sent as "item": its icon, texts and final number (3 here, 1
        // and 2 below).
        router.e("item", new LanguageTestingStyleBean(R.drawable.ic_testing_requirement2, "真人1V1", "注：仅限于两个月内考试的同学", 3));
        router.b();
    }
    //打开提交已有成绩
    private void openSubmitDetail(Unit click) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(LanguageTestingDetailsActivity.class);
        router.e("item", new LanguageTestingStyleBean(R.drawable.ic_testing_requirement6, "提交已有成绩", "注：仅限于两个月内考试的同学", 1));
        router.b();
    }
    //打开Prepsmith全真模考
    private void openDryrunDetail(Unit click) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(LanguageTestingDetailsActivity.class);
        router.e("item", new LanguageTestingStyleBean(R.drawable.ic_testing_requirement3, "Prepsmith全真模考系统", "注：仅限于雅思、托福、SAT、ACT", 2));
        router.b();
    }
}

/*
 * Shows one course's detail screen: a cover image or video, title and price, intro and teacher
 * HTML, the catalog, classes, trial videos, comments and coupons, with follow, pay and join-class
 * actions. g reads the course id and type from the intent, creates the list adapters, subscribes
 * to bus events and calls checkCollected, updateCollectState and loadCoupons on k(). renderCourse
 * later fills the sections from a CourseBean and builds the section tabs once. The TabLayout and
 * the NestedScrollView follow each other both ways: picking a tab scrolls to its section, and
 * scrolling selects the tab whose section sits under the bar, with suppressTabSync keeping the two
 * from feeding back. Actions that need an account send logged-out users to LoginMainActivity
 * instead.
 */
package com.qd.onlineschool.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;
import cn.jzvd.JzvdStd;

import com.blankj.rxbus.RxBus;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.App;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CatalogAdapter;
import com.qd.onlineschool.adapter.CommentAdapter;
import com.qd.onlineschool.adapter.CouponGetAdapter;
import com.qd.onlineschool.adapter.CourseClassAdapter;
import com.qd.onlineschool.adapter.ServiceAdapter;
import com.qd.onlineschool.adapter.StudentAdapter;
import com.qd.onlineschool.adapter.VideoIntroAdapter;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.CourseDetailsPresenter;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.dialog.ResultDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseDetailsActivity extends e_2<CourseDetailsPresenter> {
    /**
     * Read from the "id" intent extra in g and passed to every presenter call and to the order
     * screen.
     */
    String courseId;
    /**
     * Set by renderCourse before initTabs runs, because initTabs reads ClassTypeName from it.
     */
    CourseBean courseBean;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_class_no_view)
    LinearLayout ll_class_no_view;
    @BindView(R.id.ll_video_no_view)
    LinearLayout ll_video_no_view;
    @BindView(R.id.ll_comment_no_view)
    LinearLayout ll_comment_no_view;
    @BindView(R.id.ll_active)
    LinearLayout ll_active;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_directory)
    LinearLayout ll_directory;
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;
    @BindView(R.id.ll_student)
    LinearLayout ll_student;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_1)
    TextView tv_price_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_course_size)
    TextView tv_course_size;
    @BindView(R.id.tv_course_style)
    TextView tv_course_style;
    @BindView(R.id.tv_class_type)
    TextView tv_class_type;
    @BindView(R.id.recycler_student)
    RecyclerView recycler_student;
    @BindView(R.id.recycler_service)
    RecyclerView recycler_service;
    @BindView(R.id.recycler_catalog)
    RecyclerView recycler_catalog;
    @BindView(R.id.rv_video_intro)
    RecyclerView rv_video_intro;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.recycler_class)
    RecyclerView recycler_class;
    @BindView(R.id.wv_intro)
    WebView wv_intro;
    @BindView(R.id.wv_teacher)
    WebView wv_teacher;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.rb_score)
    RatingBar rb_score;

    @BindView(R.id.sv_details)
    NestedScrollView sv_details;

    @BindView(R.id.recycler_active)
    RecyclerView recycler_active;

    @BindView(R.id.tl_style)
    TabLayout tl_style;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.ll_style)
    LinearLayout ll_style;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.tv_course_package)
    TextView tv_course_package;

    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;

    private ServiceAdapter serviceAdapter;
    private StudentAdapter studentAdapter;
    private CatalogAdapter catalogAdapter;
    private VideoIntroAdapter videoIntroAdapter;
    private CommentAdapter commentAdapter;

    /**
     * Tab position read at the start of each scroll event, so the scroll listener does not
     * reselect the tab that is already selected.
     */
    private int selectedTabIndex = 0;
    /**
     * Set true around tab selections made by the scroll listener, so onTabSelected only restyles
     * the tab and does not scroll back to the section.
     */
    private boolean suppressTabSync = false;
    /**
     * Kept parallel to tabSections: the title at index i names the section at the same index, and
     * setupTabs and the scroll logic both rely on that.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<LinearLayout> tabSections = new ArrayList<>();

    /**
     * Updated by onPurchaseChanged. When true, pay clicks do nothing, and the next CatalogAdapter
     * is built with this value.
     */
    private boolean isPurchased;

    /**
     * Set by setAttentionState and showFollowSuccess. When true, a tap on tv_attention sends no
     * further follow request.
     */
    private boolean isFollowed;

    /**
     * Read from the "type" intent extra, default 0. A value of 1 swaps the pay bar for tv_next,
     * which finishes with RESULT_OK.
     */
    private int courseType;

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and a CSS rule that caps img
     * width at 100%, so wide images in the intro and teacher WebViews shrink to fit instead of
     * scrolling sideways.
     */
    private String buildHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto!important;}" +
                "</style>" +
                "</head><body>" +
                html +
                "</body></html>";
    }


    private View createTabView(String tabName) {
        View tabView = LayoutInflater.from(d).inflate(R.layout.item_tab_layout, null);
        TextView txt_name = tabView.findViewById(R.id.tab_txt);
        txt_name.setText(tabName);
        return tabView;
    }

    /**
     * The empty-list guard makes this run only once, so repeated renderCourse calls (for example
     * after onPurchaseChanged reloads) do not add duplicate tabs or a second listener. It must run
     * after courseBean is set.
     */
    private void initTabs() {
        if (tabTitles.size() == 0) {
            tabTitles.add("介绍");
            tabTitles.add("目录");
            tabTitles.add("师资");
            tabTitles.add("视频");
            tabTitles.add("反馈");
            tabSections.add(ll_intro);
            tabSections.add(ll_directory);
            tabSections.add(ll_teacher);
            tabSections.add(ll_video);
            tabSections.add(ll_student);
            // Courses whose ClassTypeName is not 视频课 get a sixth, class section, appended last, so
            // tabs and sections still line up by index.
            if (!courseBean.ClassTypeName.equalsIgnoreCase("视频课")) {
                tabSections.add(ll_class);
                ll_class.setVisibility(View.VISIBLE);
                tabTitles.add("班级");
            }

            for (String title : tabTitles) {
                TabLayout.Tab tab = tl_style.newTab();
                tab.setText(title);
                tl_style.addTab(tab);
            }
            // Runs only after every tab has been added, because setupTabs walks getTabCount() and
            // reads tabNames by the same index.
            setupTabs(d, tl_style, tabTitles);
        }
    }

    /**
     * Replaces each tab's view with the item_tab_layout view, styles the selected tab, then
     * registers one listener that restyles tabs and scrolls the NestedScrollView to the chosen
     * section.
     */
    public void setupTabs(Context context, TabLayout tabLayout, List<String> tabNames) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = createTabView(tabNames.get(i));
                tab.setCustomView(customView);
            }
        }

        // 设置首个Tab样式
        TabLayout.Tab firstTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // The first tab is selected when it is added, so the listener added below never hears of
        // it; it is styled bold here instead.
        updateTabView(firstTab, true);

        // 添加监听器更新样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
                // Only scroll to the section when the user picked the tab, not when scrolling selected it
                if (!suppressTabSync) {
                    // Stops any fling still running so it does not carry the view past the target
                    // after the jump.
                    sv_details.fling(0);
                    // Lands 200 px above the section's top, the same 200 px offset the scroll
                    // listener uses. Example: a section at y=1500 scrolls to 1300.
                    sv_details.scrollTo(0,(int) tabSections.get(tab.getPosition()).getY()-200);
                }
                // Clears the flag after each callback, so only the one selection made while it was
                // set skips the scroll.
                suppressTabSync = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("tag", "tab" + tab.getPosition());
            }
        });
    }

    /**
     * Both branches read the custom view set in setupTabs, so it must be called only after that
     * view exists; only the typeface differs, bold for selected and normal otherwise.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            // 选中状态
            TextView txt_name = tab.getCustomView().findViewById(R.id.tab_txt);
            txt_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt_name.setText(tab.getText());
        } else {
            // 未选中状态
            TextView txt_name = tab.getCustomView().findViewById(R.id.tab_txt);
            txt_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txt_name.setText(tab.getText());
        }
    }

    @Override
    public CourseDetailsPresenter f() {
        return new CourseDetailsPresenter();
    }

    /**
     * Asks k() to fetch the course for courseId; the result is shown by renderCourse.
     */
    public void loadCourseDetail() {
        k().loadCourseDetail(courseId);
    }

    /**
     * Fills every section from the bean. It can run more than once, since onPurchaseChanged
     * reloads the course, so the catalog and class adapters are rebuilt on each call.
     */
    public void renderCourse(CourseBean courseBean) {

        this.courseBean = courseBean;
        initTabs();
        tv_title.setText(courseBean.Title);
        tv_course_size.setText(courseBean.ClassHour + "课时/");
        tv_course_style.setText("课程类型：" + courseBean.CourseTypeName + "-" + courseBean.ScoreTypeName + "分-" + courseBean.SubjectTypeName);
        tv_class_type.setText(courseBean.ClassTypeName);
        tv_price.setText("¥" + courseBean.getPrice());
        tv_price_1.setText("¥" + courseBean.getPrice());

        if (TextUtils.isEmpty(courseBean.CoverVideo)) {
            jz_video.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            // Gives the cover a 16:10 box from its current width. Example: width 1080 gives height
            // 1080*10/16 = 675.
            iv_image.getLayoutParams().height = iv_image.getWidth() * 10 / 16;
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_image, courseBean.CoverImg, null);
        } else {
            jz_video.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            cn.droidlover.xdroidmvp.e.b_2.a().a(jz_video.posterImageView, courseBean.CoverImg, null);
            // The cover video URL is passed through App.getHelper(d).j, and the returned string is
            // what the player is set up with.
            String proxyUrl = App.getHelper(d).j(courseBean.CoverVideo);

            jz_video.setUp(proxyUrl, "");
            // Sizes the player box to a 16:9 ratio, as opposed to the 16:10 used for the still
            // image.
            jz_video.widthRatio = 16;
            jz_video.heightRatio = 9;
        }
        // Comma-separated values become one list item each. Example: "a,b,c" gives three student
        // entries.
        studentAdapter.f(courseBean.ApplyStudentType.split(","));
        serviceAdapter.f(courseBean.ServiceType.split(","));
        wv_intro.loadDataWithBaseURL(null, buildHtml(courseBean.Synopsis), "text/html", "utf-8", null);
        wv_teacher.loadDataWithBaseURL(null, buildHtml(courseBean.ClassPrice), "text/html", "utf-8", null);
        recycler_catalog.setLayoutManager(new LinearLayoutManager(d));
        if (courseBean.Type == 2) {
            tv_course_package.setText("课程包目录");
        }
        // Built with the current extraKey and isPurchased, so the catalog reflects the purchase
        // state from the most recent onPurchaseChanged once the course is rendered again.
        catalogAdapter = new CatalogAdapter(d, courseId, extraKey, isPurchased, courseBean.Type);
        recycler_catalog.setAdapter(catalogAdapter);
        catalogAdapter.setData(courseBean.Catalogues);


        CourseClassAdapter adapter = new CourseClassAdapter(d);
        recycler_class.setLayoutManager(new LinearLayoutManager(d));
        recycler_class.setAdapter(adapter);
        adapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.CourseClasses, CourseClassAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean.CourseClasses item, int tag, CourseClassAdapter.ViewHolder holder) {
                super.a(position, item, tag, holder);
                // Joining a class needs a session. Logged-out users are sent to LoginMainActivity
                // with type 1; otherwise k().joinClass gets the class's CourseId and Id.
                if (!UserSession.getInstance().isLoggedIn()) {
                    a_2 intent = a_2.c(d);
                    intent.h(LoginMainActivity.class);
                    intent.d("type", 1);
                    intent.b();
                } else {
                    k().joinClass(item.CourseId, item.Id);//参加班级
                }
            }
        });
        // Null and empty lists both show the placeholder view. The placeholder is only ever made
        // visible here, never hidden.
        if (courseBean.CourseClasses != null && courseBean.CourseClasses.size() > 0) {
            adapter.setData(courseBean.CourseClasses);
        } else {
            ll_class_no_view.setVisibility(View.VISIBLE);
        }

        if (courseBean.AuditionList != null && courseBean.AuditionList.size() > 0) {
            videoIntroAdapter.setData(courseBean.AuditionList);
        } else {
            ll_video_no_view.setVisibility(View.VISIBLE);
        }

        if (courseBean.CommentInfo != null) {
            if (courseBean.CommentInfo.Comments != null && courseBean.CommentInfo.Comments.size() > 0) {
                commentAdapter.setData(courseBean.CommentInfo.Comments);
            } else {
                ll_comment_no_view.setVisibility(View.VISIBLE);
            }

            rb_score.setRating(courseBean.CommentInfo.Average);
            tv_size.setText("评价:" + courseBean.CommentInfo.Count);
            // An average of 0 means no ratings, so the bar is hidden instead of showing empty
            // stars; the count label still shows.
            if (courseBean.CommentInfo.Average == 0) {
                rb_score.setVisibility(View.GONE);
            } else {
                rb_score.setVisibility(View.VISIBLE);
            }

        } else {
            ll_comment_no_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail_view_3;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public void initListener() {
        // throttleFirst passes the first click and drops any further ones within the next second,
        // so a double tap cannot start two logins or two order screens.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick);
        RxView.clicks(tv_attention).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAttentionClick);
        RxView.clicks(tv_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPayClick);

        // Show the sticky tab bar past the title and select the tab of the section in view
        sv_details.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The tab bar is hidden while the title block is still on screen and appears once
                // the scroll passes its bottom.
                if (scrollY < ll_title.getBottom()) {
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_style.setVisibility(View.VISIBLE);
                }
                // Marks the selections below as scroll-driven so onTabSelected does not scroll
                // again, which would fight the user's scroll.
                suppressTabSync = true;
                selectedTabIndex = tl_style.getSelectedTabPosition();
                // Picks the section whose range holds scrollY + 200. This assumes tabSections are
                // ordered by increasing y. Example: sections at 0, 800 and 1500 with scrollY=700
                // give 900, which lies between 800 and 1500, so tab 1 is selected.
                for (int i = 0; i < tabSections.size(); i++) {
                    int int_section_end = i + 1;
                    if (int_section_end == tabSections.size()) {
                        // The last section has no next section to bound it, so it is chosen once
                        // scrollY + 200 passes its top.
                        if (selectedTabIndex != i && scrollY + 200 > tabSections.get(i).getY()) {
                            tl_style.getTabAt(i).select();
                        }
                    } else {
                        // Selects tab i only if it is not already selected and the probe point
                        // lies strictly between this section's top and the next one's.
                        if (selectedTabIndex != i && (scrollY + 200 > tabSections.get(i).getY() && scrollY + 200 < tabSections.get(int_section_end).getY())) {
                            tl_style.getTabAt(i).select();
                        }
                    }
                }
                // Reset in case no tab was selected during this event, so that a later tab tap
                // still scrolls.
                suppressTabSync = false;
            }
        });
    }

    private void onBackClick(Unit click) throws Throwable {
        finish();
    }

    /**
     * When the user already follows the course, the click does nothing; there is no unfollow path
     * here.
     */
    private void onAttentionClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 intent = a_2.c(d);
            intent.h(LoginMainActivity.class);
            intent.d("type", 1);
            intent.b();
        } else if (!isFollowed) {
            k().confirmCourseAction(courseId);
        }
    }

    /**
     * Subscribed to tv_next only when courseType is 1, letting the caller receive RESULT_OK when
     * the user finishes this step.
     */
    private void finishWithResult(Unit click) throws Throwable {
        Log.e("aaa", "finish");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Logged-out users go to login. An already purchased course ignores the click. Otherwise an
     * analytics event is logged and CourseConfirmOrderActivity opens with the course id and type
     * 1.
     */
    private void onPayClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 intent = a_2.c(d);
            intent.h(LoginMainActivity.class);
            intent.d("type", 1);
            intent.b();
        } else if (!isPurchased) {
            MobclickAgent.onEvent(this, "course_order_upload");
            a_2 intent = a_2.c(d);
            intent.h(CourseConfirmOrderActivity.class);
            intent.f("id", courseId);
            intent.d("type", 1);
            intent.b();
        }
    }

    @Override
    public void onBackPressed() {
        // When JzvdStd.backPress() returns true, the back press is consumed here and the activity stays
        // open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen leaves the foreground, so cover video
        // playback does not continue in the background.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume with the fixed arguments 223 and 240.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 223, 240);
    }

    /**
     * Kept only when onPurchaseChanged receives a non-empty key. renderCourse passes it to
     * CatalogAdapter, and it stays set until a later non-empty key replaces it.
     */
    String extraKey;

    /**
     * Updates the pay button and price styling when the course is purchased, then reloads the
     * course: by id alone when the key is empty or null, or by id and key otherwise. Nothing is
     * restyled when isPurchased is false.
     */
    public void onPurchaseChanged(Boolean isPurchased, String extraKey) {
        this.isPurchased = isPurchased;
        if (isPurchased) {
            tv_pay.setText("已购买");
            tv_pay.setSelected(true);
            tv_pay.setTextColor(getResources().getColor(R.color.white));
            tv_price.setTextColor(getResources().getColor(R.color.line));
        }
        if (TextUtils.isEmpty(extraKey)) {
            k().loadCourseDetail(courseId);
        } else {
            this.extraKey = extraKey;
            k().loadCourseByIds(courseId, extraKey);
        }
    }

    /**
     * Builds a new adapter on each call. A logged-out tap on a coupon goes to login, and a
     * logged-in tap sends the course id and the coupon's CouponId to k().claimCoupon.
     */
    public void showCoupons(List<CouponBean> items) {
        // Tablets show coupons in two columns; other devices use a single vertical list.
        if (CommonUtils.isTablet(d)) {
            recycler_active.setLayoutManager(new GridLayoutManager(d, 2));
        } else {
            recycler_active.setLayoutManager(new LinearLayoutManager(d));
        }

        CouponGetAdapter adapter = new CouponGetAdapter(d);
        adapter.g(new cn.droidlover.xrecyclerview.b_2<CouponBean, CouponGetAdapter.ViewHolder>() {
            @Override
            public void a(int position, CouponBean item, int tag, CouponGetAdapter.ViewHolder holder) {
                super.a(position, item, tag, holder);
                if (!UserSession.getInstance().isLoggedIn()) {
                    a_2 intent = a_2.c(d);
                    intent.h(LoginMainActivity.class);
                    intent.d("type", 1);
                    intent.b();
                } else {
                    k().claimCoupon(courseId, item.CouponId);
                }
            }
        });
        recycler_active.setAdapter(adapter);
        adapter.setData(items);

        // A null or empty result hides the whole coupon block rather than showing an empty list.
        if (items == null || items.size() == 0) {
            ll_active.setVisibility(View.GONE);
        } else {
            ll_active.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setup runs here: bus subscriptions, intent extras and adapters come first, and renderCourse
     * needs studentAdapter, serviceAdapter, videoIntroAdapter and commentAdapter to exist already.
     */
    @Override
    public void g(Bundle bundle) {
        MobclickAgent.onEvent(this, "course_details");
        // On a ReservationEvent the follow state and coupon list are fetched again for this
        // course.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent reservationEvent) {
                k().updateCollectState(courseId);
                k().loadCoupons(courseId);
            }
        });
        // Any RefreshEvent closes this screen.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent refreshEvent) {
                finish();
            }
        });

        courseId = getIntent().getStringExtra("id");
        courseType = getIntent().getIntExtra("type", 0);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(d);
        studentAdapter = new StudentAdapter(d);
        recycler_student.setLayoutManager(new GridLayoutManager(d, 2));
        recycler_student.setAdapter(studentAdapter);
        serviceAdapter = new ServiceAdapter(d);
        recycler_service.setLayoutManager(layoutManager);
        recycler_service.setAdapter(serviceAdapter);

        videoIntroAdapter = new VideoIntroAdapter(d);
        rv_video_intro.setLayoutManager(new LinearLayoutManager(d));
        rv_video_intro.setAdapter(videoIntroAdapter);

        commentAdapter = new CommentAdapter(d);
        rv_comment.setLayoutManager(new LinearLayoutManager(d));
        rv_comment.setAdapter(commentAdapter);

        // updateCollectState is only called with a session, while checkCollected and loadCoupons
        // run for every user.
        if (UserSession.getInstance().isLoggedIn()) {
            k().updateCollectState(courseId);
        }
        k().checkCollected(courseId);
        k().loadCoupons(courseId);
        // courseType 1 hides the pay bar and shows tv_next, whose click goes to finishWithResult
        // with the same one-second throttle as the other buttons.
        if (courseType == 1) {
            rl_pay.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
            RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::finishWithResult);
        }
    }

    /**
     * Applies the follow state to the label and to isFollowed, which controls whether
     * onAttentionClick sends another follow request.
     */
    public void setAttentionState(boolean isFollow) {
        this.isFollowed = isFollow;
        if (isFollow) {
            tv_attention.setText("已关注");
        } else {
            tv_attention.setText("关注");
        }
    }

    /**
     * Marks the course as followed and shows a success dialog after a follow request succeeds,
     * updating the label to match.
     */
    public void showFollowSuccess() {
        isFollowed = true;
        new ResultDialog(d, "关注成功", "课程动态我们会短信提醒您。\n您可以到个人中心查询或取消该关注。", R.mipmap.dialog_icon_success).show();
        tv_attention.setText("已关注");
    }
}

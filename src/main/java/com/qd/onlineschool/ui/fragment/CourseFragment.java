/*
 * Lists courses with search, label filters, three sort orders and paging driven by scrolling, all
 * fed from one set of filter fields. Every query goes through loadCourses, which sends pageIndex
 * with the five type ids, orderType, sourceId and searchKeyword. Any action that changes a filter
 * first resets pageIndex to 1, so its result replaces the list. The "type" and "id" arguments set
 * the starting filter or open the search bar. The first request comes from updateOrderTabs during
 * setup, and showCourses takes each result back.
 */
package com.qd.onlineschool.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseAdapter;
import com.qd.onlineschool.presenter.CoursePresenter;
import com.qd.onlineschool.dialog.LabelFilterDialog;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;
import com.qd.onlineschool.widget.NoDataView;
import com.qd.onlineschool.widget.ViewExpander;
import com.umeng.analytics.MobclickAgent;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseFragment extends cn.droidlover.xdroidmvp.h.f_2<CoursePresenter> {

    @BindView(R.id.iv_search)
    ImageView iv_search;//搜索
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;//关闭搜索
    @BindView(R.id.rl_title_onclick)
    RelativeLayout rl_title_onclick;
    @BindView(R.id.rl_title_show)
    RelativeLayout rl_title_show;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_screen)
    ImageView iv_screen; //筛选
    @BindView(R.id.tv_order_type_0)
    TextView tv_order_type_0;
    @BindView(R.id.tv_order_type_1)
    TextView tv_order_type_1;
    @BindView(R.id.tv_order_type_2)
    TextView tv_order_type_2;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.noView)
    NoDataView noView;
    @BindView(R.id.ll_hide_show)
    LinearLayout ll_hide_show;

    private CourseAdapter adapter;
    private LabelFilterDialog filterDialog;

    private List<LabelSelectionBean> labelSelections = new ArrayList<>();

    /**
     * sourceType==1：id为课程分类id
     * sourceType==2：id为来源id
     * sourceType==3：id为搜索关键字
     * sourceType==4：直接打开搜索框
     */
    private int sourceType;

    private String searchKeyword;   // 搜索关键字
    /**
     * Raw "id" argument, read as a course type id, a source id or a keyword depending on
     * sourceType.
     */
    private String argumentId;
    /**
     * These filter ids start at 0 and are passed to loadCourses as they are; confirming the filter
     * dialog overwrites all five at once.
     */
    private int courseTypeId;      // 课程分类id
    private int scoreTypeId;
    private int subjectTypeId;
    private int classTypeId;
    private int applyTypeId;
    private int orderType = 0;          // 排序类型：0、1、2
    private String sourceId;

    /**
     * Page to request next; it is reset to 1 before any fresh query and raised only by onLoadMore.
     */
    private int pageIndex = 1;

    @Override
    public CoursePresenter f() {
        return new CoursePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_new;
    }

    public static CourseFragment newInstance(String id, int type) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void g(Bundle savedInstanceState) {

        // Any arguments, even ones without a type, show the back button. With sourceType 0 or an
        // unknown value, no filter is preset.
        if (getArguments() != null) {
            iv_back.setVisibility(View.VISIBLE);
            sourceType = getArguments().getInt("type", 0);
            argumentId = getArguments().getString("id");
            if (sourceType == 1) {
                try {
                    // A non-numeric id such as "abc" fails to parse and falls back to 0, the same
                    // as no course type.
                    courseTypeId = Integer.parseInt(argumentId);
                } catch (Exception e) {
                    courseTypeId = 0;
                }
            } else if (sourceType == 2) {
                sourceId = argumentId;
            } else if (sourceType == 3) {//搜索进入
                searchKeyword = argumentId;
                // Entry with a keyword starts with the search bar open and filled, so the first
                // load is already a search.
                et_search.setText(argumentId);
                rl_title_onclick.setVisibility(View.GONE);
                rl_title_show.setVisibility(View.VISIBLE);
            } else if (sourceType == 4) {
                rl_title_onclick.setVisibility(View.GONE);
                rl_title_show.setVisibility(View.VISIBLE);

                // Focus and the soft keyboard are requested so typing can start at once;
                // showSearchBar repeats these steps when the title is tapped.
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search, 0);
            }
        }

        tv_size.setSelected(true);
        // Besides marking tab 0, updateOrderTabs issues the first request for page 1; nothing else
        // in setup starts a load.
        updateOrderTabs();
        adapter = new CourseAdapter(d);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadCourses();
            }
        });
        // The layout's own load-more is off. The scroll listener's onLoadMore pages instead, and
        // its onShow and onHide expand and collapse ll_hide_show through the ViewExpander.
        refreshLayout.setEnableLoadMore(false);

        ViewExpander expander = new ViewExpander(ll_hide_show);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onShow() {
                expander.setCollapsed(false);
            }

            @Override
            public void onHide() {
                expander.setCollapsed(true);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so with the other filters unchanged
                // showCourses appends the result.
                pageIndex = pageIndex + 1;//页数加一
                loadCourses();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The upload runs only when the fragment becomes visible, not when it is hidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 223, 239);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageStart in onResume and onPageEnd in onPause bracket the time the "course" page is
        // shown for MobclickAgent; both calls must use the same name.
        MobclickAgent.onPageEnd("course");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("course");
    }


    @Override
    public void initListener() {
        // Each of these clicks is throttled to the first tap per second, so quick repeats do not
        // start duplicate loads or dialogs.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
        RxView.clicks(iv_screen).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> showFilterDialog(t));
        RxView.clicks(tv_order_type_0).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> sortByDefault(t));
        RxView.clicks(tv_order_type_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> sortByOrder1(t));
        RxView.clicks(tv_order_type_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> sortByOrder2(t));
        RxView.clicks(rl_title_onclick).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> showSearchBar(t));
        RxView.clicks(iv_close_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> hideSearchBar(t));
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onSearchClick(t));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a search. Returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        searchKeyword = et_search.getText().toString();
                        pageIndex = 1;
                        loadCourses();
                    }
                }
                return false;
            }
        });
    }


    /**
     * finishRefresh runs on every result, ending a pull-to-refresh whatever action started the
     * load. Page 1 replaces the list and shows totalRecords, so 42 becomes "42". Later pages
     * append only a non-empty list, so an empty page leaves the list as it is.
     */
    public void showCourses(List<CourseBean> courseBeans, int currentPage, int totalRecords) {
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            adapter.setData(courseBeans);
            tv_size.setText(totalRecords + "");
        } else if (courseBeans != null && courseBeans.size() != 0) {
            adapter.addData(courseBeans);
        }
    }


    private void loadCourses() {
        i().loadCourses(pageIndex, courseTypeId, classTypeId, scoreTypeId, subjectTypeId, applyTypeId, orderType, sourceId, searchKeyword);
    }


    private void onBackClick(Unit t) throws Throwable {
        getActivity().finish();
    }

    private void showFilterDialog(Unit t) throws Throwable {
        initFilterLabels();
        // Any earlier dialog is cancelled first, so only one is kept; the new one starts from the
        // current five filter ids.
        if (filterDialog != null) {
            filterDialog.cancel();
            filterDialog = null;
        }
        filterDialog = new LabelFilterDialog(d, labelSelections, courseTypeId, classTypeId, scoreTypeId, subjectTypeId, applyTypeId);
        filterDialog.setListener(new LabelFilterDialog.LabelFilterListener() {
            @Override
            public void onConfirm(int courseTypeId, int classTypeId, int scoreTypeId, int subjectTypeId, int applyTypeId) {
                // Confirming copies all five ids and reloads from page 1, keeping the current sort
                // order and keyword.
                CourseFragment.this.courseTypeId = courseTypeId;
                CourseFragment.this.classTypeId = classTypeId;
                CourseFragment.this.scoreTypeId = scoreTypeId;
                CourseFragment.this.subjectTypeId = subjectTypeId;
                CourseFragment.this.applyTypeId = applyTypeId;
                pageIndex = 1;
                loadCourses();
            }
        });
        filterDialog.show();
    }

    /**
     * Builds the five label groups once, in the order course, score, subject, class and apply.
     * Later calls find the list non-empty and reuse it, so the score and subject groups stay as
     * first built from the course type id of that moment.
     */
    private void initFilterLabels() {
        if (labelSelections.isEmpty()) {
            List<EnumBean> courseLabels = EnumRepository.getInstance().getChildrenByCode("CourseType");
            List<EnumBean> classLabels = EnumRepository.getInstance().getChildrenByCode("ClassType");
            List<EnumBean> applyLabels = EnumRepository.getInstance().getChildrenByCode("ApplyStudent");

            labelSelections.add(new LabelSelectionBean("课程分类", courseLabels, courseTypeId));
            // Score and subject labels come from the children of the selected course type: Type 1
            // goes to score and Type 2 to subject. With courseTypeId 0, both groups are empty.
            if (courseTypeId != 0) {
                List<EnumBean> subjectLabels = new ArrayList<>();
                List<EnumBean> scoreLabels = new ArrayList<>();

                for (EnumBean outer : courseLabels) {
                    if (outer.Id == courseTypeId) {
                        for (EnumBean inner : outer.List) {
                            if (inner.Type == 2) {
                                subjectLabels.add(inner);
                            }
                            if (inner.Type == 1) {
                                scoreLabels.add(inner);
                            }
                        }
                    }
                }
                labelSelections.add(new LabelSelectionBean("分数分类", scoreLabels));
                labelSelections.add(new LabelSelectionBean("科目分类", subjectLabels));
            } else {
                labelSelections.add(new LabelSelectionBean("分数分类", new ArrayList<>()));
                labelSelections.add(new LabelSelectionBean("科目分类", new ArrayList<>()));
            }
            labelSelections.add(new LabelSelectionBean("班级选择", classLabels));
            labelSelections.add(new LabelSelectionBean("适合学生", applyLabels));
        }
    }

    /**
     * Each sort tap only sets orderType; updateOrderTabs then marks the tab and reloads from page
     * 1.
     */
    private void sortByDefault(Unit t) throws Throwable {
        orderType = 0;
        updateOrderTabs();
    }

    private void sortByOrder1(Unit t) throws Throwable {
        orderType = 1;
        updateOrderTabs();
    }

    private void sortByOrder2(Unit t) throws Throwable {
        orderType = 2;
        updateOrderTabs();
    }

    private void showSearchBar(Unit t) throws Throwable {
        rl_title_onclick.setVisibility(View.GONE);
        rl_title_show.setVisibility(View.VISIBLE);

        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);
    }

    private void hideSearchBar(Unit t) throws Throwable {
        rl_title_onclick.setVisibility(View.VISIBLE);
        rl_title_show.setVisibility(View.GONE);

        // Closing the search sets the keyword to an empty string, not null, and reloads from page
        // 1 with the other filters kept.
        searchKeyword = "";
        et_search.setText("");
        pageIndex = 1;
        loadCourses();
    }

    private void onSearchClick(Unit t) throws Throwable {
        // Empty text is ignored, so tapping search with an empty field keeps the previous keyword
        // and list.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            searchKeyword = et_search.getText().toString();
            pageIndex = 1;
            loadCourses();
        }
    }

    public void showNetworkError(boolean isVisible) {
        // The retry action reloads page 1 with the current filters; the view is hidden only when
        // called with false.
        if (isVisible) {
            noView.setVisibility(View.VISIBLE);
            noView.iconView.setImageResource(R.mipmap.bg_no_net);
            noView.titleText.setText("无网络，页面暂时无法访问");
            noView.subtitleText.setText("试一试重新加载，或重启一下网络");
            noView.actionText.setText("重新加载");
            RxView.clicks(noView.actionText).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> reloadCourses(t));
        } else {
            noView.setVisibility(View.GONE);
        }
    }

    private void reloadCourses(Unit t) throws Throwable {
        pageIndex = 1;
        loadCourses();
    }

    private void updateOrderTabs() {
        // Exactly one tab is selected for orderType 0, 1 or 2; any other value leaves the tabs as
        // they were but still loads. Every call resets to page 1 and loads, so calling this is
        // itself a reload.
        switch (orderType) {
            case 0:
                tv_order_type_0.setSelected(true);
                tv_order_type_1.setSelected(false);
                tv_order_type_2.setSelected(false);
                break;
            case 1:
                tv_order_type_0.setSelected(false);
                tv_order_type_1.setSelected(true);
                tv_order_type_2.setSelected(false);
                break;
            case 2:
                tv_order_type_0.setSelected(false);
                tv_order_type_1.setSelected(false);
                tv_order_type_2.setSelected(true);
                break;
        }
        pageIndex = 1;
        loadCourses();
    }
}

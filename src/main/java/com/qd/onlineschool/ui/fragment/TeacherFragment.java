/*
 * Shows a paged list of teachers that can be filtered by course, subject and level type and
 * searched by keyword. The filter fields, keyword and pageNo are shared state: each reload path
 * sets them, and then loadTeachers passes all of them on in one request. Results come back through
 * showTeachers, which replaces the list for page 1 and appends for later pages. The branch school
 * list arrives through setBranchSchools and must be set before the filter dialog can open.
 * newInstance arguments pick the entry mode that g applies before the first load.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.StaffAdapter;
import com.qd.onlineschool.dialog.LabelSelectTeacherDialog;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.event.ShareEvent;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.BranchSchoolBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.presenter.TeacherPresenter;
import com.qd.onlineschool.widget.NoDataView;
import com.qd.onlineschool.widget.ViewExpander;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TeacherFragment extends cn.droidlover.xdroidmvp.h.f_2<TeacherPresenter> {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rl_title_show)
    RelativeLayout rl_title_show;
    @BindView(R.id.rl_title_onclick)
    RelativeLayout rl_title_onclick;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_hide_show)
    LinearLayout ll_hide_show;

    @BindView(R.id.noView)
    NoDataView noView;

    private int pageType;//1课程分类入口 3搜索入口 4直接输入搜索
    /**
     * Raw "id" argument: parsed into courseTypeId in mode 1, used as the keyword in mode 3, and
     * ignored otherwise.
     */
    private String idArgument;
    private String keyword;
    private int courseTypeId;
    private int subjectTypeId;
    private int levelTypeId;
    private List<BranchSchoolBean> branchSchools;
    /**
     * Built once, on the first filter-dialog open, by prepareLabelSelections, and then reused for
     * every later dialog.
     */
    private List<LabelSelectionBean> labelSelections = new ArrayList<>();

    private StaffAdapter staffAdapter;
    private LabelSelectTeacherDialog filterDialog;

    /**
     * One-based page index: each reload path resets it to 1, and only the load-more callback
     * advances it.
     */
    private int pageNo = 1;

    /**
     * Retry handler for the no-network view; the Unit value emitted by the click stream is
     * ignored.
     */
    private void reloadFirstPage(Unit v) throws Throwable{
        pageNo = 1;
        loadTeachers();
    }

    private void finishActivity(Unit v) throws Throwable{
        getActivity().finish();
    }

    /**
     * Empty input is ignored, so tapping search on a cleared field keeps the previous keyword and
     * the current list.
     */
    private void search(Unit v) throws Throwable{
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            keyword = et_search.getText().toString();
            pageNo = 1;
            loadTeachers();
        }
    }

    /**
     * Swaps back to the plain title bar and clears the keyword before reloading, so the list is
     * again filtered only by the type ids.
     */
    private void closeSearchBar(Unit v) throws Throwable{
        rl_title_onclick.setVisibility(View.VISIBLE);
        rl_title_show.setVisibility(View.GONE);
        keyword = "";
        et_search.setText("");
        pageNo = 1;
        loadTeachers();
    }

    private void openSearchBar(Unit v) throws Throwable{
        rl_title_onclick.setVisibility(View.GONE);
        rl_title_show.setVisibility(View.VISIBLE);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    /**
     * Without branch schools the dialog cannot be built, so this re-requests them, tells the user,
     * and waits for another tap. An open dialog is cancelled first so that only one is live. The
     * dialog gets the current ids to preselect them, and its listener writes the chosen ids back
     * and reloads from page 1.
     */
    private void showFilterDialog(Unit v) throws Throwable{
        if (branchSchools == null) {
            i().loadBranchSchools();
            Toast.makeText(d, "获取分校信息失败,请稍后尝试", Toast.LENGTH_SHORT).show();
            return;
        }
        prepareLabelSelections();
        if (filterDialog != null) {
            filterDialog.cancel();
            filterDialog = null;
        }
        filterDialog = new LabelSelectTeacherDialog(d, labelSelections, branchSchools,
            courseTypeId, subjectTypeId, levelTypeId);
        filterDialog.setSelectListener(new LabelSelectTeacherDialog.OnTeacherSelectListener() {
            @Override
            public void onSelect(int firstTypeId, int secondTypeId, int levelTypeId) {
                courseTypeId = firstTypeId;
                subjectTypeId = secondTypeId;
                // The parameter shadows the field, so the qualified this is needed to store it.
                TeacherFragment.this.levelTypeId = levelTypeId;
                pageNo = 1;
                loadTeachers();
            }
        });
        filterDialog.show();
    }

    /**
     * Stores the id and mode under the "id" and "type" keys that g reads back.
     */
    public static TeacherFragment newInstance(String id, int pageType) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_teacher;
    }

    @Override
    public TeacherPresenter f() {
        return new TeacherPresenter();
    }

    private void loadTeachers() {
        i().loadTeachers(pageNo, courseTypeId, subjectTypeId, levelTypeId, keyword);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void g(Bundle savedInstanceState) {
        // Only a fragment created with arguments shows the back button and applies an entry mode.
        if (getArguments() != null) {
            iv_back.setVisibility(View.VISIBLE);
            pageType = getArguments().getInt("type", 0);
            idArgument = getArguments().getString("id");
            // For example, "12" gives a course filter of 12, while a null or non-numeric id falls
            // back to 0, which prepareLabelSelections treats as no course chosen.
            if (pageType == 1) {
                try {
                    courseTypeId = Integer.parseInt(idArgument);
                } catch (Exception e) {
                    courseTypeId = 0;
                }
            } else if (pageType == 3) {
                keyword = idArgument;
                et_search.setText(keyword);
                rl_title_onclick.setVisibility(View.GONE);
                rl_title_show.setVisibility(View.VISIBLE);
            } else if (pageType == 4) {
                rl_title_onclick.setVisibility(View.GONE);
                rl_title_show.setVisibility(View.VISIBLE);
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search, 0);
            }
        }
        loadTeachers();
        // Both events reload the list from page 1 with the current filters.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ShareEvent>() {
            @Override
            public void onEvent(ShareEvent shareEvent) {
                pageNo = 1;
                loadTeachers();
            }
        });
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent re) {
                pageNo = 1;
                loadTeachers();
            }
        });
        staffAdapter = new StaffAdapter(d);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(staffAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                pageNo = 1;
                loadTeachers();
            }
        });
        // Pull-up loading in the refresh layout is off; paging is driven by the scroll listener's
        // onLoadMore instead, and onShow/onHide expand or collapse ll_hide_show.
        refreshLayout.setEnableLoadMore(false);
        final ViewExpander expander = new ViewExpander(ll_hide_show);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onShow() {
                expander.setCollapsed(false);
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting, so the first load-more after page 1 asks for page 2.
                pageNo++;
                loadTeachers();
            }

            @Override
            public void onHide() {
                expander.setCollapsed(true);
            }
        });
        // Requested up front so that the filter dialog normally has branch schools by the time it
        // is opened.
        i().loadBranchSchools();
    }

    @Override
    public void initListener() {
        // Each click stream keeps only the first click in any one-second window, so double taps
        // don't trigger duplicate actions.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->finishActivity(v));
        RxView.clicks(iv_screen).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->showFilterDialog(v));
        RxView.clicks(rl_title_onclick).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->openSearchBar(v));
        RxView.clicks(iv_close_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->closeSearchBar(v));
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->search(v));
        // The keyboard's search action applies the same non-empty rule as the search icon.
        // Returning false leaves the default editor handling in place.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘上搜索按钮的id是EditorInfo.IME_ACTION_SEARCH
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        keyword = et_search.getText().toString();
                        pageNo = 1;
                        loadTeachers();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs each time the fragment becomes visible again after being hidden.
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 223, 239);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so the analytics session
        // covers only the time the page is resumed.
        MobclickAgent.onPageEnd("teacher");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("teacher");
    }

    /**
     * Builds two label groups. The first holds the course types with courseTypeId selected. The
     * second holds the subjects: the children with Type 2 of the course whose Id matches
     * courseTypeId. For example, with courseTypeId 5 it collects the Type 2 children of the course
     * with Id 5, and with 0 the subject group is empty.
     */
    private void prepareLabelSelections() {
        if (labelSelections.isEmpty()) {
            List<EnumBean> courseLabels = EnumRepository.getInstance().getChildrenByCode("CourseType");
            labelSelections.add(new LabelSelectionBean("课程分类", courseLabels, courseTypeId));
            if (courseTypeId != 0) {
                List<EnumBean> subjectLabels = new ArrayList<>();
                for (EnumBean bean:courseLabels) {
                    if (bean.Id == courseTypeId) {
                        for (EnumBean child:bean.List) {
                            if (child.Type == 2) {
                                subjectLabels.add(child);
                            }
                        }
                    }
                }
                labelSelections.add(new LabelSelectionBean("科目分类", subjectLabels));
            } else {
                labelSelections.add(new LabelSelectionBean("科目分类", new ArrayList<>()));
            }
        }
    }

    public void setBranchSchools(List<BranchSchoolBean> schools) {
        this.branchSchools = schools;
    }

    /**
     * Ends the refresh animation first. Page 1 always replaces the data, even with null or an
     * empty list, which clears the list. A later page appends only when it holds teachers.
     */
    public void showTeachers(List<TeacherBean> teachers, int pageNo, int pageCount) {
        refreshLayout.finishRefresh();
        if (pageNo == 1) {
            staffAdapter.setData(teachers);
        } else if (teachers != null && teachers.size() != 0){
            staffAdapter.addData(teachers);
        }
    }

    public void setNoNetworkVisible(boolean visible) {
        if (visible) {
            noView.setVisibility(View.VISIBLE);
            noView.iconView.setImageResource(R.mipmap.bg_teacher_empty);
            noView.titleText.setText("无网络，页面暂时无法访问");
            noView.subtitleText.setText("试一试重新加载，或重启一下网络");
            noView.actionText.setText("重新加载");
            // The retry action reloads from page 1 with the current filters and keyword.
            RxView.clicks(noView.actionText).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->reloadFirstPage(v));
        } else {
            noView.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists self-study courses in a paged recycler and reloads them whenever the user changes the
 * filter labels, the sort order or the search keyword. Every reload calls loadSelfStudyList with
 * the same eight values kept in fields (page, label index, college, course type, subject, tag,
 * order and keyword). Each handler updates its own field, resets pageIndex to 1 and then requests,
 * and only scrolling to the end advances the page. Results arrive through showResults, while
 * finishRefresh and toggleNoDataView end a pull-to-refresh or show the offline placeholder. The
 * two factory methods can preset a label id or a keyword before the first load in g.
 */
package com.qd.onlineschool.ui.fragment;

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
import com.qd.onlineschool.adapter.SelfStudyAdapter;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.presenter.SelfStudyPresenter;
import com.qd.onlineschool.dialog.LabelSelectionDialog;
import com.qd.onlineschool.widget.NoDataView;
import com.qd.onlineschool.widget.ViewExpander;
import com.umeng.analytics.MobclickAgent;


import java.util.ArrayList;
import java.util.List;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

public class SelfStudyFragment extends cn.droidlover.xdroidmvp.h.f_2<SelfStudyPresenter> {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(com.baijiayun.live.ui.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_order_type_0)
    TextView tv_order_type_0;
    @BindView(R.id.tv_order_type_2)
    TextView tv_order_type_2;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.no_view)
    NoDataView noView;
    @BindView(R.id.rl_title_show)
    RelativeLayout rl_title_show;
    @BindView(R.id.ll_hide_show)
    LinearLayout ll_hide_show;
    @BindView(R.id.rl_title_onclick)
    RelativeLayout rl_title_onclick;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Created in g, so showResults and the listeners rely on g having run first.
     */
    private SelfStudyAdapter adapter;
    /**
     * Filled once by loadFilterLabels and handed to every filter dialog, so later dialogs reuse
     * the same bean lists.
     */
    private List<LabelSelectionBean> labelSelections = new ArrayList<>();
    private LabelSelectionDialog filterDialog;
    /**
     * labelIndex is 0, 1 or 2, coming from resolveCollegeState or from the dialog; all five values
     * are replaced together when the dialog is confirmed.
     */
    private int labelIndex, collegeId, courseTypeId, subjectId, tagId;
    /**
     * Only 1 and 2 are highlighted by updateOrderTabs: 1 selects tv_order_type_0 and 2 selects
     * tv_order_type_2.
     */
    private int orderType = 1;
    /**
     * An empty string means no search term; it is set from the "key" argument or the search box
     * and cleared by hideSearchBar.
     */
    private String keyword = "";
    /**
     * Starts at 1; every fresh query resets it to 1 and only onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Read from the "id" argument with default 0, which resolveCollegeState treats as no preset.
     */
    private int presetLabelId;

    /**
     * g reads "id" with default 0, so passing 0 acts like no preset label, but iv_back still
     * becomes visible because arguments are present.
     */
    public static SelfStudyFragment newInstanceWithId(int id) {
        SelfStudyFragment fragment = new SelfStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty key opens the search bar prefilled with it and is sent as the keyword of the
     * first load.
     */
    public static SelfStudyFragment newInstanceWithKey(String key) {
        SelfStudyFragment fragment = new SelfStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds five label groups in a fixed order. The first holds the two beans looked up by code,
     * and the second holds the children of the bean chosen by labelIndex, or is empty when
     * labelIndex is 0. The third holds the CourseType children and the last two start empty. The
     * list is built only while it is empty, so the groups reflect labelIndex at the first time the
     * dialog opens.
     */
    private void loadFilterLabels() {
        if (labelSelections.isEmpty()) {
            EnumBean yearBean = EnumRepository.getInstance().findEnumByCode("TestDataLabel");
            EnumBean collegeBean = EnumRepository.getInstance().findEnumByCode("NewCollegeLabel");
            List<EnumBean> courseTypeList = EnumRepository.getInstance().getChildrenByCode("CourseType");
            List<EnumBean> yearAndCollegeList = new ArrayList<>();
            yearAndCollegeList.add(yearBean);
            yearAndCollegeList.add(collegeBean);
            if (labelIndex == 0) {
                labelSelections.add(new LabelSelectionBean("自学备考", yearAndCollegeList));
                labelSelections.add(new LabelSelectionBean("咨询分类", new ArrayList<EnumBean>()));
            } else {
                labelSelections.add(new LabelSelectionBean("自学备考", yearAndCollegeList));
                // labelIndex - 1 maps 1 to the TestDataLabel bean and 2 to the NewCollegeLabel
                // bean. For example, a preset college id gives labelIndex 2, which marks the
                // college bean selected and uses its List as the second group.
                yearAndCollegeList.get(labelIndex - 1).isSelected = true;
                labelSelections.add(new LabelSelectionBean("咨询分类", yearAndCollegeList.get(labelIndex - 1) == null ? new ArrayList<EnumBean>() : yearAndCollegeList.get(labelIndex - 1).List));
            }
            labelSelections.add(new LabelSelectionBean("课程分类", courseTypeList));
            labelSelections.add(new LabelSelectionBean("科目分类", new ArrayList<EnumBean>()));
            labelSelections.add(new LabelSelectionBean("科目标签", new ArrayList<EnumBean>()));
        }
    }

    private void updateOrderTabs() {
        // Any other value leaves both tabs unchanged.
        switch (orderType) {
            case 1:
                tv_order_type_0.setSelected(true);
                tv_order_type_2.setSelected(false);
                break;
            case 2:
                tv_order_type_0.setSelected(false);
                tv_order_type_2.setSelected(true);
                break;
            default:
                break;
        }
    }

    // 0: no preset label, 2: preset id is a college label, 1: any other preset id
    private int resolveCollegeState() {
        // Any non-zero preset also becomes collegeId, even without a match. For example, preset 7
        // matching a NewCollegeLabel child returns 2 with collegeId 7, while preset 7 with no
        // match returns 1 and collegeId is still 7.
        if (presetLabelId != 0) {
            collegeId = presetLabelId;
            List<EnumBean> enumBeanArrayList = EnumRepository.getInstance().getChildrenByCode("NewCollegeLabel");
            if (enumBeanArrayList != null) {
                for (EnumBean enumBean : enumBeanArrayList) {
                    if (enumBean.Id == presetLabelId) {
                        return 2;
                    }
                }
            }
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void initListener() {
        // Each click stream lets through only the first click per second, so a double tap does not
        // trigger two loads or open two dialogs.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onBackClick(aVoid));
        RxView.clicks(iv_screen).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onScreenClick(aVoid));
        RxView.clicks(tv_order_type_0).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onOrderDefaultClick(aVoid));
        RxView.clicks(tv_order_type_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onOrderSalesClick(aVoid));
        RxView.clicks(rl_title_onclick).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showSearchBar(aVoid));
        RxView.clicks(iv_close_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> hideSearchBar(aVoid));
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onSearchClick(aVoid));
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with non-empty text starts a query; returning false
                // lets the editor's default handling run too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(et_search.getText().toString())) {
                    pageIndex = 1;
                    keyword = et_search.getText().toString();
                    i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
                }
                return false;
            }
        });
    }

    private void onBackClick(Object o) throws Throwable {
        getActivity().finish();
    }

    private void onScreenClick(Object o) throws Throwable {
        // Any previous dialog is cancelled before a new one is created, so only one is live, and
        // the new one is seeded with the current selection ids.
        loadFilterLabels();
        if (filterDialog != null) {
            filterDialog.cancel();
            filterDialog = null;
        }
        filterDialog = new LabelSelectionDialog(d, labelSelections, labelIndex, collegeId, courseTypeId, subjectId, tagId);
        filterDialog.setListener(new LabelSelectionDialog.LabelSelectionListener() {
            @Override
            public void onConfirm(int i, int collegeId, int courseTypeId, int subjectId, int tagId) {
                // The returned values are stored in fields before loading, so later pages, sorts,
                // searches and refreshes keep this filter.
                labelIndex = i;
                SelfStudyFragment.this.collegeId = collegeId;
                SelfStudyFragment.this.courseTypeId = courseTypeId;
                SelfStudyFragment.this.subjectId = subjectId;
                SelfStudyFragment.this.tagId = tagId;
                pageIndex = 1;
                i().loadSelfStudyList(pageIndex, i, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
            }
        });
        filterDialog.show();
    }

    private void onOrderDefaultClick(Object o) throws Throwable {
        orderType = 1;
        updateOrderTabs();
        pageIndex = 1;
        i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
    }

    private void onOrderSalesClick(Object o) throws Throwable {
        orderType = 2;
        updateOrderTabs();
        pageIndex = 1;
        i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
    }

    private void showSearchBar(Object o) throws Throwable {
        // The edit text is made focusable before focus is requested, then the keyboard is asked
        // for; keyword does not change until a search is submitted.
        rl_title_onclick.setVisibility(View.GONE);
        rl_title_show.setVisibility(View.VISIBLE);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    private void hideSearchBar(Object o) throws Throwable {
        rl_title_onclick.setVisibility(View.VISIBLE);
        rl_title_show.setVisibility(View.GONE);
        // Clearing the keyword and the box, then loading page 1, drops only the keyword filter and
        // keeps the label and order filters.
        keyword = "";
        et_search.setText("");
        pageIndex = 1;
        i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
    }

    private void onSearchClick(Object o) throws Throwable {
        // Blank text is ignored, so tapping search on an empty box does not clear a previous
        // keyword.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            pageIndex = 1;
            keyword = et_search.getText().toString();
            i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
        }
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Arguments exist only when a factory method was used; labelIndex is resolved here so the
        // first load already carries the preset label.
        if (getArguments() != null) {
            presetLabelId = getArguments().getInt("id", 0);
            keyword = getArguments().getString("key", "");
            iv_back.setVisibility(View.VISIBLE);
            labelIndex = resolveCollegeState();
            if (TextUtils.isEmpty(keyword) == false) {
                rl_title_onclick.setVisibility(View.GONE);
                rl_title_show.setVisibility(View.VISIBLE);
                et_search.setText(keyword);
            }
        }
        updateOrderTabs();
        pageIndex = 1;
        i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
        adapter = new SelfStudyAdapter(d);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
            }
        });
        // Load-more on the refresh layout is turned off because paging is driven by the scroll
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        ViewExpander expander = new ViewExpander(ll_hide_show);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
            }

            @Override
            public void onHide() {
                // The same listener that pages also collapses ll_hide_show on hide and expands it
                // on show.
                expander.setCollapsed(true);
            }

            @Override
            public void onShow() {
                expander.setCollapsed(false);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs each time the fragment becomes visible again, not on first creation.
            LearningRecordUploader.getInstance().uploadLearningRecord(d,224,241);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so the time shown is
        // counted between resume and pause.
        MobclickAgent.onPageEnd("study");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("study");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_study;
    }

    @Override
    public SelfStudyPresenter f() {
        return new SelfStudyPresenter();
    }

    /**
     * index is the page the results belong to. Page 1 scrolls to the top and replaces the items so
     * a new query does not append to old rows, and any other page appends. tv_size always shows
     * totalCount.
     */
    public void showResults(List<SelfStudyBean> beans, int index, int totalCount) {
        tv_size.setText(totalCount + "");
        if (index == 1) {
            recycler.scrollToPosition(0);
            adapter.replaceItems(beans);
        } else {
            adapter.addData(beans);
        }
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void toggleNoDataView(final boolean show) {
        // Showing fills in the placeholder's image and texts and wires its action text to
        // reloadData; hiding only sets it to GONE.
        if (show) {
            noView.setVisibility(View.VISIBLE);
            noView.iconView.setImageResource(R.drawable.no_data_picture);
            noView.titleText.setText("无网络，页面暂时无法访问");
            noView.subtitleText.setText("试一试重新加载，或重启一下网络");
            noView.actionText.setText("重新加载");
            RxView.clicks(noView.actionText).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> reloadData(aVoid));
        } else {
            noView.setVisibility(View.GONE);
        }
    }

    private void reloadData(Object o) throws Throwable {
        // Reloads page 1 with every current filter unchanged.
        pageIndex = 1;
        i().loadSelfStudyList(pageIndex, labelIndex, collegeId, courseTypeId, subjectId, tagId, orderType, keyword);
    }
}

/*
 * Screen that lists public live courses in two tabs, each backed by a PublicCourseListFragment.
 * The activity holds one query state: a type index, a subject index and a keyword. Every control
 * that changes it (the search icon, the keyboard search key, the close button and the filter
 * dialog) writes the new value, then calls search on only the fragment currently shown. The
 * pager's scroll callback reissues that query for the shown page, so the other tab catches up when
 * it is reached. A non-empty "key" extra opens the screen with the search bar visible and the
 * keyword already applied.
 */
package com.qd.onlineschool.ui.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;
import com.qd.onlineschool.ui.fragment.PublicCourseListFragment;
import com.qd.onlineschool.dialog.LabelSelectDialog;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PublicCourseActivity extends e_2 {

    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_screen;
    @BindView
    TabLayout tl_style;
    @BindView
    NoSwipeViewPager vp;
    @BindView
    RelativeLayout rl_title_show;
    @BindView
    RelativeLayout rl_title_onclick;
    @BindView
    EditText et_search;
    @BindView
    ImageView iv_close_search;
    @BindView
    ImageView iv_search;

    private c pagerAdapter;

    /**
     * Query state shared by every search call. Both indices start at 0 and change only in the
     * filter dialog's onSelect. searchKeyword is set by the search bar and cleared by
     * hideSearchBar.
     */
    private int selectedTypeIndex = 0;
    private int selectedSubjectIndex = 0;
    private String searchKeyword = "";
    /**
     * Filter groups handed to LabelSelectDialog, filled on the first dialog open by
     * initLabelSelections.
     */
    private List<LabelSelectionBean> labelSelections = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Built in the same order as tabTitles, so vp.getCurrentItem() indexes straight into this
     * list: 0 is the live list ("直播列表") and 1 the past broadcasts ("往期直播").
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * At most one dialog is referenced here, because showFilterDialog cancels the previous one
     * before building a new one.
     */
    private LabelSelectDialog filterDialog;

    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_course;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // The extra is read before the fragments are created, so both fragments are built with the
        // incoming keyword.
        String str = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(str)) {
            searchKeyword = str;
            et_search.setText(str);
            rl_title_onclick.setVisibility(View.GONE);
            rl_title_show.setVisibility(View.VISIBLE);
        }
        tabTitles.add("直播列表");
        tabTitles.add("往期直播");
        // Only the first argument differs between the two tabs; the indices and keyword are the
        // same starting values for both.
        fragments.add(PublicCourseListFragment.newInstance(0, selectedTypeIndex, selectedSubjectIndex, searchKeyword));
        fragments.add(PublicCourseListFragment.newInstance(1, selectedTypeIndex, selectedSubjectIndex, searchKeyword));

        pagerAdapter = new c(getSupportFragmentManager(),
                fragments, tabTitles.toArray(new String[tabTitles.size()]));
        vp.setAdapter(pagerAdapter);
        vp.setCanSwipe(false);

        tl_style.setupWithViewPager(vp);
        TabLayoutStyler.getInstance().setupTabs(d, tl_style, tabTitles);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Runs on each scroll frame and re-queries the page vp reports as current, using the
            // stored indices and keyword. A filter or keyword changed while one tab was shown
            // therefore reaches the other tab when the user moves to it.
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                ((PublicCourseListFragment) fragments.get(vp.getCurrentItem())).search(selectedTypeIndex, selectedSubjectIndex, searchKeyword);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // throttleFirst keeps the first tap on a view and drops further taps for one second, so a
        // double tap cannot open two dialogs or submit twice.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            closeActivity(unit);
        });
        RxView.clicks(iv_screen).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showFilterDialog(unit);
        });
        RxView.clicks(rl_title_onclick).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showSearchBar(unit);
        });
        RxView.clicks(iv_close_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            hideSearchBar(unit);
        });
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            submitSearch(unit);
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key follows the same rule as iv_search: empty text is
                // ignored, otherwise the keyword is stored and the shown tab is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        searchKeyword = et_search.getText().toString();
                        ((PublicCourseListFragment) fragments.get(vp.getCurrentItem())).search(selectedTypeIndex, selectedSubjectIndex, searchKeyword);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen uploads
        // again. The two numbers are passed as they stand.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 231);
    }

    private void showSearchBar(Unit unit) throws Throwable {
        rl_title_onclick.setVisibility(View.GONE);
        rl_title_show.setVisibility(View.VISIBLE);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput because the input method opens only for a view
        // that has focus.
        et_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);
    }

    private void hideSearchBar(Unit unit) throws Throwable {
        rl_title_onclick.setVisibility(View.VISIBLE);
        rl_title_show.setVisibility(View.GONE);
        // Closing the bar drops the keyword and reruns the shown tab's search without it. The
        // filter indices are kept.
        searchKeyword = "";
        et_search.setText("");
        ((PublicCourseListFragment) fragments.get(vp.getCurrentItem())).search(selectedTypeIndex, selectedSubjectIndex, searchKeyword);
    }

    private void submitSearch(Unit unit) throws Throwable {
        // Empty input is ignored, so the keyword can be cleared only through hideSearchBar.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            searchKeyword = et_search.getText().toString();
            ((PublicCourseListFragment) fragments.get(vp.getCurrentItem())).search(selectedTypeIndex, selectedSubjectIndex, searchKeyword);
        }
    }

    private void initLabelSelections() {
        // Fills the groups once. Course types come from the children of "CourseType", and the
        // subject group starts with an empty list.
        if (labelSelections.isEmpty()) {
            List<EnumBean> list = EnumRepository.getInstance().getChildrenByCode("CourseType");
            labelSelections.add(new LabelSelectionBean("课程分类", list));
            labelSelections.add(new LabelSelectionBean("科目分类", new ArrayList<EnumBean>()));
        }
    }
    private void closeActivity(Unit unit) throws Throwable {
        finish();
    }

    private void showFilterDialog(Unit unit) throws Throwable {
        initLabelSelections();
        if (filterDialog != null) {
            filterDialog.cancel();
            filterDialog = null;
        }
        // The dialog is seeded with the current indices so it reopens on the last choice. onSelect
        // stores the new pair and searches the shown tab with the existing keyword.
        filterDialog = new LabelSelectDialog(d, labelSelections, selectedTypeIndex, selectedSubjectIndex);
        filterDialog.setSelectListener(new LabelSelectDialog.OnLabelSelectListener() {
            @Override
            public void onSelect(int firstIndex, int secondIndex) {
                selectedTypeIndex = firstIndex;
                selectedSubjectIndex = secondIndex;
                ((PublicCourseListFragment) fragments.get(vp.getCurrentItem())).search(selectedTypeIndex, selectedSubjectIndex, searchKeyword);
            }
        });
        filterDialog.show();
    }
}

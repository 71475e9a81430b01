/*
 * Search result screen with four tabs, each a SearchResultFragment built from one category number
 * and the keyword in the "key" extra. A new search updates keyword, passes a DateEvent holding it
 * so the search screen can record it, and reruns the search only in the visible fragment. While
 * the user pages, the page-change listener reruns the search with the current keyword on the
 * visible page, which is how the other tabs pick up a newer keyword.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.event.DateEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.presenter.SearchResultPresenter;
import com.qd.onlineschool.ui.fragment.SearchResultFragment;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/*
* 搜索结果页
* */
public class SearchResultActivity extends e_2<SearchResultPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.iv_search)
    ImageView iv_search;//确认搜索
    @BindView(R.id.iv_delete)
    ImageView iv_delete;//清空输入框
    @BindView(R.id.et_search)
    EditText et_search;//搜索框
    @BindView(R.id.tl_style)
    TabLayout tl_style;
    @BindView(R.id.vp)
    NoSwipeViewPager vp;
    private c pagerAdapter;
    /**
     * Titles and fragments share the same index: tab i shows fragments.get(i).
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String keyword;

    @Override
    public SearchResultPresenter f() {
        return new SearchResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_search_result;
    }


    @Override
    public void g(Bundle savedInstanceState) {

        keyword = getIntent().getStringExtra("key");
        tabTitles.add("全部");
        tabTitles.add("课程");
        tabTitles.add("公开课");
        tabTitles.add("自学");
        // The fragment numbers 0, 48, 183 and 49 go with the tabs in title order, and each
        // fragment gets the same starting keyword.
        fragments.add(SearchResultFragment.newInstance(0, keyword));
        fragments.add(SearchResultFragment.newInstance(48, keyword));
        fragments.add(SearchResultFragment.newInstance(183, keyword));
        fragments.add(SearchResultFragment.newInstance(49, keyword));
        pagerAdapter = new c(getSupportFragmentManager(), fragments, tabTitles.toArray(new String[tabTitles.size()]));
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so it must run after setAdapter.
        // The styling call comes after it so the styled tabs are the ones that remain.
        tl_style.setupWithViewPager(vp);
        TabLayoutStyler.getInstance().setupTabs(d, tl_style, tabTitles);
        // The box shows the incoming keyword so the user can edit it and search again.
        et_search.setText(keyword);

        // onPageScrolled fires repeatedly during a swipe or tab change, and each time it calls
        // search with the current keyword on whichever page is current.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                ((SearchResultFragment) fragments.get(vp.getCurrentItem())).search(keyword);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume of this screen.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 230);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
        RxView.clicks(iv_delete).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onClearInputClick(click));
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onSearchClick(click));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Empty text is ignored; otherwise keyword is replaced for all later
                        // searches, including those triggered by switching tabs.
                        if (!TextUtils.isEmpty(v.getText().toString())) {
                            keyword = et_search.getText().toString();
                            cn.droidlover.xdroidmvp.d.a_2.a().b(new DateEvent(keyword));
                            ((SearchResultFragment) fragments.get(vp.getCurrentItem())).search(keyword);
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 点击返回
     */
    private void onBackClick(Unit click) throws Throwable {
        finish();
    }

    /**
     * 点击搜索
     */
    private void onSearchClick(Unit click) throws Throwable {
        // Same steps as the keyboard search action.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            keyword = et_search.getText().toString();
            cn.droidlover.xdroidmvp.d.a_2.a().b(new DateEvent(keyword));
            ((SearchResultFragment) fragments.get(vp.getCurrentItem())).search(keyword);
        }
    }

    /**
     * 点击清空输入框
     */
    private void onClearInputClick(Unit click) throws Throwable {
        et_search.setText("");
    }
}

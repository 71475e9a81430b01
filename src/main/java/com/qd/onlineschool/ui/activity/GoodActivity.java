/*
 * Shows goods in pager tabs: first a "全部" tab backed by GoodsFragment.newInstance(0), then one tab
 * for each child of the "实物商品" and "虚拟商品" groups in the "GoodType" entries from EnumRepository. g
 * reads those entries into types and then calls setupTabs. setupTabs fills the parallel titles and
 * fragments lists, gives them to the pager adapter, links the TabLayout to the pager and passes
 * the titles on for styling. The back button finishes the activity, and each resume uploads a
 * learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.presenter.GoodPresenter;
import com.qd.onlineschool.ui.fragment.GoodsFragment;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodActivity extends e_2<GoodPresenter> {

    @BindView
    ImageView iv_back;

    private c pagerAdapter;

    @BindView
    TabLayout tl_style;

    @BindView
    NoSwipeViewPager vp;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    List<EnumBean> types;

    private void onBackClick(Unit t) throws Throwable {
        finish();
    }

    @Override
    public GoodPresenter f() {
        return new GoodPresenter();
    }

    @Override
    public void g(Bundle bundle) {
        // This can be null or empty; setupTabs checks for both before adding the type tabs.
        types = EnumRepository.getInstance().getChildrenByCode("GoodType");
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good;
    }

    @Override
    public void initListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap calls finish only once.
        RxView.clicks(iv_back)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> onBackClick(t));
    }

    /**
     * Appends to titles and fragments instead of replacing them, so it must run once, after types
     * is read. A second call would add another "全部" tab and repeat every type tab. The two lists
     * stay index-aligned: pager page i shows fragments[i] under the title titles[i].
     */
    public void setupTabs() {
        titles.add("全部");
        fragments.add(GoodsFragment.newInstance(0));
        // When types is null or empty, only the "全部" entry is added to the lists.
        if(types != null && types.size() > 0) {
            for (int i = 0; i < types.size(); i++) {
                // A group whose child List is null is skipped before its name is compared, so it
                // adds no tabs.
                if(types.get(i).List == null)
                    continue;

                // Only groups named exactly "实物商品" or "虚拟商品" add tabs, in the order the groups
                // appear in types, with children in list order. For example, a 实物商品 group with
                // children A (Id 5) and B (Id 7) gives the tabs 全部(0), A(5), B(7).
                if(types.get(i).Name.equals("实物商品")) {
                    for (EnumBean data : types.get(i).List) {
                        titles.add(data.Name);
                        fragments.add(GoodsFragment.newInstance(data.Id));
                    }
                }
                if(types.get(i).Name.equals("虚拟商品")) {
                    for (EnumBean data : types.get(i).List) {
                        titles.add(data.Name);
                        fragments.add(GoodsFragment.newInstance(data.Id));
                    }
                }
            }
        }

        // The title array is built after the loop, so its length always equals fragments.size().
        pagerAdapter = new c(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
        vp.setAdapter(pagerAdapter);
        tl_style.setupWithViewPager(vp);
        TabLayoutStyler.getInstance().setupTabs(d, tl_style, titles);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so a record is sent each
        // time this page becomes visible again.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 267);
    }
}

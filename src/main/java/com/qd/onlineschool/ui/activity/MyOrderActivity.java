/*
 * Hosts three order lists as tabs in one pager. Each tab is an OrderFragment created with 1, 2 or
 * 3. titles and fragments are filled in step, so entry i of one matches entry i of the other. The
 * TabLayout is linked to the pager and then styled using the same titles. f() returns null here,
 * whereas the other two screens return a new presenter.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.ui.fragment.OrderFragment;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class MyOrderActivity extends e_2 {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tl_style)
    TabLayout tl_style;
    @BindView(R.id.vp)
    NoSwipeViewPager vp;
    /**
     * Tab titles, in the same order as fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private c pagerAdapter;

    private void onBackClicked(Unit t) throws Throwable {
        finish();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        titles.add("课程订单");
        titles.add("公开课订单");
        titles.add("积分兑换订单");
        // The arguments 1, 2 and 3 line up, one to one, with the three titles added above.
        fragments.add(OrderFragment.newInstance(1));
        fragments.add(OrderFragment.newInstance(2));
        fragments.add(OrderFragment.newInstance(3));
        // Titles go in as an array in the same order as the fragment list.
        pagerAdapter = new c(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager's adapter. Styling must come after
        // it, or the rebuild would discard it.
        tl_style.setupWithViewPager(vp);
        TabLayoutStyler.getInstance().setupTabs(d, tl_style, titles);
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void initListener() {
        // Throttled to one click per second, like the other screens.
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onBackClicked(t));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with this screen's fixed pair of codes.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 262);
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_my_order;
    }
}

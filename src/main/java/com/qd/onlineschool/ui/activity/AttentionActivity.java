/*
 * Sets up a screen with two tabs, each backed by an AttentionFragment page created with argument 1
 * or 2, in a NoSwipeViewPager linked to a TabLayout. g fills the titles and the fragments, passes
 * both to the pager adapter, then links and styles the tabs. The only listener closes the screen,
 * with clicks throttled to one per second.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.presenter.AttentionPresenter;
import com.qd.onlineschool.ui.fragment.AttentionFragment;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class AttentionActivity extends e_2<AttentionPresenter> {


    @BindView
    TextView tv_header_title;

    @BindView
    ImageView iv_back;

    @BindView
    TabLayout tl_style;

    @BindView
    NoSwipeViewPager vp;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private cn.droidlover.xdroidmvp.b.c pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));


    }

    private void onBackClick(Unit t) throws Throwable {
       finish();
      }

    @Override
    public void g(Bundle bundle) {
        tv_header_title.setText("我的关注");
        titles.add("课程");
        titles.add("老师");

        // Fragment order must match the titles list, since they are paired by position: page 1
        // sits under 课程 and page 2 under 老师.
        fragments.add(AttentionFragment.newInstance(1));
        fragments.add(AttentionFragment.newInstance(2));

        pagerAdapter = new cn.droidlover.xdroidmvp.b.c(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so TabLayoutStyler has to run
        // after it, once the tabs exist.
        tl_style.setupWithViewPager(vp);
        TabLayoutStyler.getInstance().setupTabs(d,tl_style, titles);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports with the fixed arguments 225 and 261 on every resume.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 261);
    }

    @Override
    public AttentionPresenter f() {
        return new AttentionPresenter();
    }


}

/*
 * Hosts three tabs in a pager, each a MyCourseFragment built with index 1, 2 or 3. The tabs are
 * linked to a TabLayout and styled with the same title list. The calendar label shows today's day
 * of the month and opens TaskCenterActivity when tapped. The back button closes the screen, and
 * each resume uploads a learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.ui.fragment.MyCourseFragment;
import com.qd.onlineschool.widget.NoSwipeViewPager;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LearningTaskCenterActivity extends e_2 {

    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tl_style)
    TabLayout tl_style;
    @BindView(R.id.vp)
    NoSwipeViewPager vp;

    private c pagerAdapter;
    private List<String> titles = new ArrayList();
    private List<Fragment> fragments = new ArrayList();
    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_learning_task_center;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        titles.add("我的课程");
        titles.add("公开课");
        titles.add("语言测试");
        // Shows only the day of the month, 1 to 31, in the device's default time zone.
        tv_calendar.setText(""+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Fragments are added in the same order as the titles, so tab i shows title i over the
        // fragment built with i + 1.
        fragments.add(MyCourseFragment.newInstance(1));
        fragments.add(MyCourseFragment.newInstance(2));
        fragments.add(MyCourseFragment.newInstance(3));
        pagerAdapter = new c(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
        vp.setAdapter(pagerAdapter);
        // With three pages, a limit of two keeps both other pages attached from any position.
        vp.setOffscreenPageLimit(2);
        tl_style.setupWithViewPager(vp);
        // Styling runs after setupWithViewPager, which builds the tabs from the pager's titles,
        // and it receives the same titles list.
        TabLayoutStyler.getInstance().setupTabs(d,tl_style , titles);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
        RxView.clicks(tv_calendar).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onCalendarClick(t));
    }


    private void onBackClick(Unit event) throws Throwable {
        finish();
    }

    private void onCalendarClick(Unit event) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(TaskCenterActivity.class);
        router.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d,225,250);
    }
}

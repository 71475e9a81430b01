/*
 * Shows a paged list of followed items, with pull-to-refresh, paging driven by scrolling and a
 * prompt when the list is empty. The "type" argument chooses what is listed: courses for 1,
 * teachers otherwise. g() picks the adapter, subscribes to ShareEvent and ReservationEvent, wires
 * row clicks to toggleAttention and requests page 1 through loadAttentionList. Results come back
 * through showAttentionList, which replaces the list for page 1 and appends for later pages.
 * reloadData resets to page 1 and serves the refresh gesture and both events.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.AttentionAdapter;
import com.qd.onlineschool.adapter.AttentionTeacherAdapter;
import com.qd.onlineschool.presenter.AttentionPresenter;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.event.ShareEvent;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.TeacherActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class AttentionFragment extends cn.droidlover.xdroidmvp.h.f_2<AttentionPresenter> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;
    @BindView(R.id.tv_no_view_tips)
    TextView tv_no_view_tips;
    b_2 adapter;

    /**
     * Next page to request; it starts at 1, is reset to 1 by reloadData and is raised only in
     * onLoadMore.
     */
    private int pageIndex = 1;

    private int fragmentType;   // 标识碎片类型：1 关注课程  2 关注老师

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public AttentionPresenter f() {
        return new AttentionPresenter();
    }

    public static AttentionFragment newInstance(int type) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void g(Bundle savedInstanceState) {

        // Only 1 selects the course adapter; 2 and any other value get the teacher adapter, but
        // the empty-state prompt below is set only for 1 or 2.
        fragmentType = getArguments().getInt("type");
        if (fragmentType == 1) {
            adapter = new AttentionAdapter(d);
        } else {
            adapter = new AttentionTeacherAdapter(d);
        }

        // Both bus subscriptions reload from page 1 with this fragment as subscriber, so shares
        // and reservations made elsewhere show up in the list.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ShareEvent>() {
            @Override
            public void onEvent(ShareEvent shareEvent) {
                reloadData();
            }
        });

        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent reservationEvent) {
                reloadData();
            }
        });

        // clickId is not checked, so every click reported to this listener toggles follow state
        // for that row's Id.
        adapter.g(new cn.droidlover.xrecyclerview.b_2<AttentionBean, RecyclerView.ViewHolder>() {
            @Override
            public void a(int i, AttentionBean attentionBean, int clickId, RecyclerView.ViewHolder viewHolder) {
                super.a(i, attentionBean, clickId, viewHolder);
                AttentionFragment.this.i().toggleAttention(attentionBean.Id);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(adapter);

        // Initial request for page 1. The adapter is already attached at this point, which
        // showAttentionList needs.
        i().loadAttentionList(pageIndex, fragmentType);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // This only starts a reload; the refresh state is ended separately through
                // finishRefresh.
                reloadData();
            }
        });
        // The layout's own load-more is off because the scroll listener below does the paging.
        refreshLayout.setEnableLoadMore(false);

        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the first scroll to the end asks for
                // page 2, the next for page 3.
                pageIndex = pageIndex + 1;//页数加一
                AttentionFragment.this.i().loadAttentionList(pageIndex, fragmentType);
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void reloadData() {
        pageIndex = 1;
        i().loadAttentionList(pageIndex, fragmentType);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * currentPage decides replace or append: on page 1 a null or empty list shows the prompt,
     * otherwise the prompt is hidden and the data replaced; any later page is appended as given.
     */
    public void showAttentionList(List<AttentionBean> list, int currentPage) {
        if (currentPage == 1) {
            if (list == null || list.size() == 0){
                ll_no_view.setVisibility(View.VISIBLE);
                iv_black.setImageResource(R.mipmap.bg_attention);
                tv_no_view_title.setText("您还没有任何关注");
                if (fragmentType == 1){
                    tv_no_view_tips.setText("去了解课程");
                    // throttleFirst keeps only the first tap in each second, so a quick double tap
                    // opens one screen.
                    RxView.clicks(tv_no_view_tips).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> startCourseActivity(t));
                } else if (fragmentType == 2){
                    tv_no_view_tips.setText("去关注老师");
                    RxView.clicks(tv_no_view_tips).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> startTeacherActivity(t));
                }
            }else {
                ll_no_view.setVisibility(View.GONE);
                adapter.setData(list);
            }
        }else {
            adapter.addData(list);
        }
    }

    /**
     * The Unit argument only carries the click signal and is not used.
     */
    private void startCourseActivity(Unit t) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(CourseActivity.class);
        router.b();
    }

    private void startTeacherActivity(Unit t) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(TeacherActivity.class);
        router.b();
    }
}

/*
 * Shows a paged list of courses filtered by the type, courseType, subjectType and key from the
 * fragment arguments, with two sort toggles, pull-to-refresh and loading of further pages on
 * scroll. Every request path (setup, refresh, load-more, search and both sort buttons) sets page
 * and then calls loadCourseList with the current filter fields. showCourses takes one page of
 * results and replaces the adapter data when that page is 1, otherwise appends it. So page is the
 * shared state, and any request that should replace the list must first set page to 1.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.PublicCourseAdapter;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.PublicCourseListPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;


import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class PublicCourseListFragment extends cn.droidlover.xdroidmvp.h.f_2<PublicCourseListPresenter> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_order_type_0)
    TextView tv_order_type_0;
    @BindView(R.id.tv_order_type_2)
    TextView tv_order_type_2;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.iv_no_live_data)
    ImageView iv_no_live_data;

    private PublicCourseAdapter adapter;
    /**
     * Page 1 means the answer replaces the list; any higher page is appended by showCourses.
     */
    private int page = 1;
    /**
     * Only 1 and 2 are handled by updateOrderTypeViews; the default 1 makes tv_order_type_0 the
     * selected toggle at start.
     */
    private int orderType = 1;
    private String key;
    private int type;
    private int courseType = 0;
    private int subjectType = 0;


    @Override
    public void g(Bundle savedInstanceState) {
        // Runs before the arguments are read because it depends only on orderType, which already
        // holds 1.
        updateOrderTypeViews();
        // Missing int arguments fall back to 0, and a missing "key" leaves key null, which is
        // passed on as is.
        type = getArguments().getInt("type", 0);
        courseType = getArguments().getInt("courseType", 0);
        subjectType = getArguments().getInt("subjectType", 0);
        key = getArguments().getString("key");

        i().loadCourseList(page, type, courseType, subjectType, orderType, key);

        adapter = new PublicCourseAdapter(d, type);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the refreshed result replace the list rather than
                // being appended to it.
                page = 1;
                PublicCourseListFragment.this.i().loadCourseList(page, type, courseType, subjectType, orderType, key);
            }
        });
        // The refresh layout's own load-more is turned off; further pages come only from the
        // RecyclerView scroll listener below.
        refreshLayout.setEnableLoadMore(false);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // The increment comes before the request, so the first load-more after page 1 asks
                // for page 2.
                page++;
                PublicCourseListFragment.this.i().loadCourseList(page, type, courseType, subjectType, orderType, key);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });

    }

    public static PublicCourseListFragment newInstance(int type, int courseType, int subjectType, String key) {
        PublicCourseListFragment fragment = new PublicCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("courseType", courseType);
        bundle.putInt("subjectType", subjectType);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the filters but keeps type and orderType; page goes back to 1 so the new results
     * replace the old list.
     */
    public void search(int courseType, int subjectType, String key) {
        this.key = key;
        this.courseType = courseType;
        this.subjectType = subjectType;
        page = 1;
        i().loadCourseList(page, type, courseType, subjectType, orderType, key);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_public_course_list;
    }

    @Override
    public PublicCourseListPresenter f() {
        return new PublicCourseListPresenter();
    }


    /**
     * The page argument, not the field, chooses replace or append; for example page 1 with 0 items
     * and type 0 sets tv_size to modelSize and shows the empty image. A null list or any type
     * other than 0 hides that image, and modelSize is ignored on later pages.
     */
    public void showCourses(List<CourseBean> newPublicCourseList, int page, int modelSize) {
        if (page == 1) {
            tv_size.setText(String.valueOf(modelSize));
            adapter.setData(newPublicCourseList);
            if (newPublicCourseList != null && newPublicCourseList.size() == 0 && type == 0) {
                iv_no_live_data.setVisibility(View.VISIBLE);
            } else {
                iv_no_live_data.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(newPublicCourseList);
        }
    }

    @Override
    public void initListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so
        // quick repeated taps send one request.
        RxView.clicks(tv_order_type_0).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onOrderType0Click);
        RxView.clicks(tv_order_type_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onOrderType2Click);
    }


    /**
     * Selects sort order 1, marks its toggle and reloads from page 1 so the re-sorted list
     * replaces the old one.
     */
    private void onOrderType0Click(Unit unit) throws Throwable {
        orderType = 1;
        updateOrderTypeViews();
        page = 1;
        i().loadCourseList(page, type, courseType, subjectType, orderType, key);
    }


    private void onOrderType2Click(Unit unit) throws Throwable {
        orderType = 2;
        page = 1;
        updateOrderTypeViews();

        i().loadCourseList(page, type, courseType, subjectType, orderType, key);
    }

    /**
     * Keeps exactly one toggle selected for orders 1 and 2; any other value leaves both toggles as
     * they are.
     */
    private void updateOrderTypeViews() {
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

    /**
     * Ends the pull-to-refresh animation started by onRefresh.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Page timing for "publicCourse" is closed here and opened again in onResume, so each visible
     * period is counted once.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("publicCourse");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("publicCourse");
    }
}

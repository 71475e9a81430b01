/*
 * Lists one kind of order for the "type" argument: 3 shows OrderAdapter under the ll_order_point
 * filter row, and any other value shows CourseOrderAdapter under ll_order_pay. Every request
 * passes page, type and statusFilter to loadOrders. Pull-to-refresh, reloadData and
 * setStatusFilter reset page to 1, and the scroll listener raises it. showOrders puts results into
 * an adapter, replacing them on page 1 and appending on later pages. Tapping a filter tab calls
 * setStatusFilter, which marks the tab, resets paging and reloads with the new status.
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

import cn.droidlover.xdroidmvp.j.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseOrderAdapter;
import com.qd.onlineschool.adapter.OrderAdapter;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.presenter.OrderPresenter;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.GoodActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class OrderFragment extends cn.droidlover.xdroidmvp.h.f_2<OrderPresenter> {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_order_point)
    LinearLayout ll_order_point;
    @BindView(R.id.ll_order_pay)
    LinearLayout ll_order_pay;


    @BindView(R.id.tv_order_all)
    TextView tv_order_all;
    @BindView(R.id.tv_order_has)
    TextView tv_order_has;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_all)
    TextView tv_pay_all;
    @BindView(R.id.tv_pay_has)
    TextView tv_pay_has;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.tv_pay_cancel)
    TextView tv_pay_cancel;

    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;
    @BindView(R.id.tv_no_view_tips)
    TextView tv_no_view_tips;
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    /**
     * Attached in g only when type is 3; showOrders also feeds it on page 1 for any type other
     * than 1 and 2.
     */
    private OrderAdapter orderAdapter;
    /**
     * Attached for every type except 3, and fed on page 1 only for types 1 and 2.
     */
    private CourseOrderAdapter courseOrderAdapter;

    /**
     * 1-based page. Pull-to-refresh, reloadData and setStatusFilter set it to 1, and the scroll
     * listener raises it before each request.
     */
    private int page = 1;
    private int type;
    /**
     * Status code sent with every request; 0 selects the "all" tab in both rows. In the pay row
     * tv_pay_no sends 1, tv_pay_has 2 and tv_pay_cancel 4; in the point row tv_order_has sends 2
     * and tv_order_no 3. Other values leave tab selection unchanged.
     */
    private int statusFilter = 0;

    /**
     * g reads type back with getArguments(), which is null for a fragment made without this
     * factory, so create instances through here.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_order;
    }

    @Override
    public void initListener() {

    }

    @Override
    public OrderPresenter f() {
        return new OrderPresenter();
    }

    /**
     * Writes the same text to the "all" tab of both rows; a count of 12 shows "全部订单 12" on each.
     */
    public void setAllCount(int count) {
        tv_pay_all.setText("全部订单 " + count);
        tv_order_all.setText("全部订单 " + count);
    }

    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        orderAdapter = new OrderAdapter(d);
        // Only the course-order adapter receives type.
        courseOrderAdapter = new CourseOrderAdapter(d, type);
        // Every callback from a course-order row cancels that row's OrderNumber, whatever the
        // action value; orderAdapter gets no listener here.
        courseOrderAdapter.g(new b_2<OrderBean, CourseOrderAdapter.ViewHolder>() {
            @Override
            public void a(int position, OrderBean orderBean, int action, CourseOrderAdapter.ViewHolder holder) {
                i().cancelOrder(orderBean.OrderNumber);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(d));
        // Runs before the first load, so the tab for the initial statusFilter 0 is selected and
        // every tab has its click stream before any result arrives.
        updateFilterTabs();
        // Only the row for this type is made visible here; the other keeps the visibility set in
        // the layout.
        if (type == 3) {
            ll_order_point.setVisibility(View.VISIBLE);
            recycler.setAdapter(orderAdapter);
        } else {
            ll_order_pay.setVisibility(View.VISIBLE);
            recycler.setAdapter(courseOrderAdapter);
        }
        // Initial request with page 1 and statusFilter 0.
        i().loadOrders(page, type, statusFilter);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                i().loadOrders(page, type, statusFilter);
            }

        });
        // Paging comes only from the scroll listener below.
        refreshLayout.setEnableLoadMore(false);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request with the current statusFilter kept, so a filter chosen
                // earlier applies to every later page.
                page++;
                i().loadOrders(page, type, statusFilter);
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Reloads page 1 and keeps the current statusFilter and type.
     */
    public void reloadData() {
        page = 1;
        i().loadOrders(page, type, statusFilter);
    }

    public void showOrders(List<OrderBean> orders, int page) {
        // On page 1 the empty-view text, tip target and setData run whether or not the list is
        // empty; only the placeholder visibility and image depend on emptiness.
        if (page == 1) {
            if (orders == null || orders.size() == 0) {
                ll_no_view.setVisibility(View.VISIBLE);
                iv_black.setImageResource(R.mipmap.bg_order_empty);
            } else {
                ll_no_view.setVisibility(View.GONE);
            }
            // Page 1 routes types 1 and 2 to courseOrderAdapter and any other value to
            // orderAdapter, while g and the append branch pick orderAdapter only for 3. The two
            // tests agree for types 1, 2 and 3.
            if (type == 1) {
                tv_no_view_title.setText("您还没有课程订单");
                tv_no_view_tips.setText("去选择课程");
                courseOrderAdapter.setData(orders);
                // throttleFirst lets one click a second through, so a double tap opens
                // CourseActivity once.
                RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openCourse);
            } else if (type == 2) {
                tv_no_view_title.setText("您还没有公开课订单");
                tv_no_view_tips.setText("去预约公开课");
                courseOrderAdapter.setData(orders);
                RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openPublicCourse);
            } else {
                tv_no_view_title.setText("您还没有兑换任何商品");
                tv_no_view_tips.setText("去兑换礼品");
                orderAdapter.setData(orders);
                RxView.clicks(tv_no_view_tips).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openGoods);
            }

        } else {
            // Later pages never touch the placeholder, so it stays as page 1 left it.
            if (type == 3) {
                orderAdapter.addData(orders);
            } else {
                courseOrderAdapter.addData(orders);
            }
        }
    }

    private void openCourse(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(CourseActivity.class);
        router.b();

    }

    private void openPublicCourse(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(PublicCourseActivity.class);
        router.b();

    }

    private void openGoods(Unit unit) throws Throwable {
        a_2 router = a_2.c(d);
        router.h(GoodActivity.class);
        router.b();
    }

    /**
     * Example: tapping tv_pay_cancel calls this with 4, which selects only tv_pay_cancel in the
     * pay row, sets page to 1 and requests loadOrders(1, type, 4). The tabs are updated before the
     * request, so the selection changes before results arrive.
     */
    public void setStatusFilter(int status) {
        this.statusFilter = status;
        updateFilterTabs();
        page = 1;
        i().loadOrders(page, type, statusFilter);
    }

    private void updateFilterTabs() {
        if (type == 3) {
            // The point row has no tab for 1 or 4, so those values leave its current selection as
            // it was.
            switch (statusFilter) {
                case 0:
                    tv_order_all.setSelected(true);
                    tv_order_has.setSelected(false);
                    tv_order_no.setSelected(false);
                    break;
                case 2:
                    tv_order_all.setSelected(false);
                    tv_order_has.setSelected(true);
                    tv_order_no.setSelected(false);
                    break;
                case 3:
                    tv_order_all.setSelected(false);
                    tv_order_has.setSelected(false);
                    tv_order_no.setSelected(true);
                    break;
                default:
                    break;
            }
        } else {
            switch (statusFilter) {
                case 0:
                    tv_pay_all.setSelected(true);
                    tv_pay_has.setSelected(false);
                    tv_pay_no.setSelected(false);
                    tv_pay_cancel.setSelected(false);
                    break;
                case 1:
                    tv_pay_all.setSelected(false);
                    tv_pay_has.setSelected(false);
                    tv_pay_no.setSelected(true);
                    tv_pay_cancel.setSelected(false);
                    break;
                case 2:
                    tv_pay_all.setSelected(false);
                    tv_pay_has.setSelected(true);
                    tv_pay_no.setSelected(false);
                    tv_pay_cancel.setSelected(false);
                    break;
                case 4:
                    tv_pay_all.setSelected(false);
                    tv_pay_has.setSelected(false);
                    tv_pay_no.setSelected(false);
                    tv_pay_cancel.setSelected(true);
                    break;
                default:
                    break;
            }
        }

        // Click streams are subscribed on all seven tabs for either type, and each passes at most
        // one click a second to its handler.
        RxView.clicks(tv_pay_all).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterPayAll);
        RxView.clicks(tv_pay_has).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterPayPaid);
        RxView.clicks(tv_pay_no).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterPayUnpaid);
        RxView.clicks(tv_pay_cancel).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterPayCancelled);
        RxView.clicks(tv_order_all).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterOrderAll);
        RxView.clicks(tv_order_has).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterOrderPaid);
        RxView.clicks(tv_order_no).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::filterOrderUnpaid);
    }

    private void filterPayAll(Unit unit) throws Throwable {
        setStatusFilter(0);
    }

    private void filterPayPaid(Unit unit) throws Throwable {
        setStatusFilter(2);
    }

    /**
     * tv_pay_no sends 1 while tv_order_no sends 3; tv_pay_has and tv_order_has both send 2.
     */
    private void filterPayUnpaid(Unit unit) throws Throwable {
        setStatusFilter(1);
    }

    private void filterPayCancelled(Unit unit) throws Throwable {
        setStatusFilter(4);
    }

    private void filterOrderAll(Unit unit) throws Throwable {
        setStatusFilter(0);
    }

    private void filterOrderPaid(Unit unit) throws Throwable {
        setStatusFilter(2);
    }

    private void filterOrderUnpaid(Unit unit) throws Throwable {
        setStatusFilter(3);
    }
}

/*
 * Shows the user's coupons for one "type" argument, split into three sections by each coupon's
 * Type value: 2 goes to the reduced list, 1 to discount and 3 to give. g() reads the type,
 * subscribes to ExamEvent to reload, requests coupons through loadCoupons and creates one
 * CouponAdapter per section. showCoupons receives the result and hides all sections. It then
 * either shows the empty view or sorts the coupons and reveals only the sections that got any.
 * Coupons with any other Type value are not shown.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.d.a_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CouponAdapter;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.event.ExamEvent;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends cn.droidlover.xdroidmvp.h.f_2<CouponPresenter> {
    @BindView(R.id.recycler_reduced)
    RecyclerView recycler_reduced;
    @BindView(R.id.recycler_discount)
    RecyclerView recycler_discount;
    @BindView(R.id.recycler_give)
    RecyclerView recycler_give;
    @BindView(R.id.ll_reduce)
    LinearLayout ll_reduce;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.ll_give)
    LinearLayout ll_give;

    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;
    @BindView(R.id.tv_no_view_tips)
    TextView tv_no_view_tips;

    private CouponAdapter reducedAdapter;
    private CouponAdapter discountAdapter;
    private CouponAdapter giveAdapter;

    /**
     * Per-section buckets kept between calls; showCoupons clears them before sorting each
     * non-empty result, so repeated loads do not pile up.
     */
    private List<CouponBean> reducedCoupons = new ArrayList<>();
    private List<CouponBean> discountCoupons = new ArrayList<>();
    private List<CouponBean> giveCoupons = new ArrayList<>();

    private int type;

    @Override
    public CouponPresenter f() {
        return new CouponPresenter();
    }

    @Override
    public boolean l() {
        return true;
    }

    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        type = getArguments().getInt("type");

        // Each ExamEvent reloads coupons for the same type this fragment was created with.
        a_2.a().d(this, new RxBus.Callback<ExamEvent>() {
            @Override
            public void onEvent(ExamEvent examEvent) {
                CouponFragment.this.i().loadCoupons(type);
            }
        });

        i().loadCoupons(type);

        reducedAdapter = new CouponAdapter(d);
        discountAdapter = new CouponAdapter(d);
        giveAdapter = new CouponAdapter(d);

        // Phones get one column per section; tablets, as judged by CommonUtils.isTablet, get a
        // two-column grid.
        if (!CommonUtils.isTablet(d)) {
            recycler_reduced.setLayoutManager(new LinearLayoutManager(d));
            recycler_discount.setLayoutManager(new LinearLayoutManager(d));
            recycler_give.setLayoutManager(new LinearLayoutManager(d));
        } else {
            recycler_reduced.setLayoutManager(new GridLayoutManager(d, 2));
            recycler_discount.setLayoutManager(new GridLayoutManager(d, 2));
            recycler_give.setLayoutManager(new GridLayoutManager(d, 2));
        }

        recycler_reduced.setAdapter(reducedAdapter);
        recycler_discount.setAdapter(discountAdapter);
        recycler_give.setAdapter(giveAdapter);
    }

    @Override
    public void initListener() {

    }

    public void showCoupons(List<CouponBean> coupons) {
        // All three sections start hidden on each call, so a section that had coupons before but
        // has none now stays hidden.
        ll_reduce.setVisibility(View.GONE);
        ll_discount.setVisibility(View.GONE);
        ll_give.setVisibility(View.GONE);
        if (coupons == null || coupons.size() == 0) {
            ll_no_view.setVisibility(View.VISIBLE);
            iv_black.setImageResource(R.mipmap.bg_no_coupon);
            // A null result is handled like an empty one. Only type 0 sets the empty title; for
            // other types the title keeps whatever text it already had.
            if (type == 0) {
                tv_no_view_title.setText("您还没有任何可用的优惠券");
            }
        } else {
            reducedCoupons.clear();
            discountCoupons.clear();
            giveCoupons.clear();
            ll_no_view.setVisibility(View.GONE);
            // Example: Types [2, 1, 2] give two reduced coupons and one discount coupon, and the
            // give section stays hidden.
            for (CouponBean coupon : coupons) {
                // A coupon whose Type is 0 or 4, for example, matches no branch and is dropped.
                if (coupon.Type == 2) {
                    reducedCoupons.add(coupon);
                } else if (coupon.Type == 1) {
                    discountCoupons.add(coupon);
                } else if (coupon.Type == 3) {
                    giveCoupons.add(coupon);
                }

                // Sections with coupons are made visible here. The others stay gone.
                if (reducedCoupons.size() > 0) {
                    reducedAdapter.setData(reducedCoupons);
                    ll_reduce.setVisibility(View.VISIBLE);
                }

                if (discountCoupons.size() > 0) {
                    ll_discount.setVisibility(View.VISIBLE);
                    discountAdapter.setData(discountCoupons);
                }

                if (giveCoupons.size() > 0) {
                    ll_give.setVisibility(View.VISIBLE);
                    giveAdapter.setData(giveCoupons);
                }
            }
        }
    }
}

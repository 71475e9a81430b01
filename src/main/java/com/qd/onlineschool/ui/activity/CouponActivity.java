/*
 * Shows the user's coupons in three tabs: available, used and expired. Each tab is a
 * CouponFragment built with index 0, 1 or 2 and placed in a NoSwipeViewPager linked to the
 * TabLayout. The exchange button opens a RedeemDialog, and a successful redemption shows a result
 * dialog and sends out an ExamEvent.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ExamEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.TabLayoutStyler;
import com.qd.onlineschool.ui.fragment.CouponFragment;
import com.qd.onlineschool.dialog.RedeemDialog;
import com.qd.onlineschool.dialog.ResultDialog;
import com.qd.onlineschool.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CouponActivity extends e_2 {
    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_exchange;
    @BindView
    TabLayout tl_style;
    @BindView
    NoSwipeViewPager vp;

    private RedeemDialog exchangeDialog;

    /**
     * Titles and fragments are filled in matching order in g, so index i of one pairs with index i
     * of the other in the pager adapter.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private c pagerAdapter;

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onBackClicked(click));
        RxView.clicks(tv_exchange).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onExchangeClicked(click));
    }

    /**
     * Returns null; this screen builds no presenter and calls no k().
     */
    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        titles.add("可使用");
        titles.add("已使用");
        titles.add("已过期");

        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));

        // The adapter receives the titles as an array the same size as fragments, three entries
        // each.
        pagerAdapter = new c(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
        vp.setAdapter(pagerAdapter);
        tl_style.setupWithViewPager(vp);

        // Runs after setupWithViewPager, so the tabs already exist when the styler receives them.
        TabLayoutStyler.getInstance().setupTabs(d, tl_style, titles);
    }

    private void onBackClicked(Unit click) throws Throwable {
        finish();
    }

    private void onExchangeClicked(Unit click) throws Throwable {
        // Any earlier dialog is cancelled and dropped first, so at most one RedeemDialog is
        // referenced at a time.
        if (exchangeDialog != null) {
            exchangeDialog.cancel();
            exchangeDialog = null;
        }
        exchangeDialog = new RedeemDialog(d);
        exchangeDialog.setListener(new RedeemDialog.RedeemListener() {
            @Override
            public void onResult(boolean success) {
                // A failed redemption does nothing here.
                if (success) {
                    ResultDialog resultDialog = new ResultDialog(d,
                            "兑换成功", "恭喜获得一张优惠券，快去使用吧！", R.mipmap.ic_redeem_ok);
                    resultDialog.show();
                    // Hands an ExamEvent to the same a_2 object that the other screens register
                    // their event callbacks with.
                    cn.droidlover.xdroidmvp.d.a_2.a().b(new ExamEvent());
                }
            }
        });
        exchangeDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d,
                225, 264);
    }
}

/*
 * Binds the four widgets of CouponActivity by id from the given view: the back button, the
 * exchange text, the TabLayout and the NoSwipeViewPager. Each lookup throws if the id is missing
 * or the view has another class, so vp must be a NoSwipeViewPager.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity_ViewBinding(CouponActivity couponActivity, View view) {
        couponActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        couponActivity.tl_style = Utils.findRequiredViewAsType(view, R.id.tl_style, "field 'tl_style'", TabLayout.class);
        couponActivity.tv_exchange = Utils.findRequiredViewAsType(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
        couponActivity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
    }
}

/*
 * Assigns the nine view fields PayActivity reads by finding each id in the root view.
 * findRequiredViewAsType fails with the field name when an id is missing or a view has another
 * type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class PayActivity_ViewBinding implements Unbinder {

    /**
     * g and initListener both dereference these fields, so this constructor must have run before
     * either of them.
     */
    public PayActivity_ViewBinding(PayActivity activity, View view) {
        activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.iv_select_wx = Utils.findRequiredViewAsType(view, R.id.iv_select_wx, "field 'iv_select_wx'", ImageView.class);
        activity.iv_select_ali = Utils.findRequiredViewAsType(view, R.id.iv_select_ali, "field 'iv_select_ali'", ImageView.class);
        activity.tv_pay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        activity.tv_price_need = Utils.findRequiredViewAsType(view, R.id.tv_price_need, "field 'tv_price_need'", TextView.class);
        activity.tv_price_discount = Utils.findRequiredViewAsType(view, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
        activity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        activity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        activity.rl_discount = Utils.findRequiredViewAsType(view, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
    }
}

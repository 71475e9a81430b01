/*
 * Fills the six view fields of CouponGetAdapter.ViewHolder by looking up each resource id in the
 * item view with ButterKnife's Utils.findRequiredViewAsType. That call throws when an id is
 * missing or names a view of another class. There are no order or intro fields here, so the holder
 * it fills needs only these six ids.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CouponGetAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CouponGetAdapter$ViewHolder_ViewBinding(CouponGetAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        viewHolder.tv_price_tip = Utils.findRequiredViewAsType(view, R.id.tv_price_tip, "field 'tv_price_tip'", TextView.class);
        viewHolder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        viewHolder.tv_price_yuan = Utils.findRequiredViewAsType(view, R.id.tv_price_yuan, "field 'tv_price_yuan'", TextView.class);
        viewHolder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

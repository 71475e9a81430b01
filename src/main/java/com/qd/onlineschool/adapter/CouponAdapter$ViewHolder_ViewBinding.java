/*
 * Fills the ten view fields of CouponAdapter.ViewHolder from an inflated coupon row, one lookup
 * per resource id. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws if the id is absent or the found view cannot be cast to the requested class. The row
 * layout therefore has to contain every id listed here, or building the binding fails instead of
 * leaving a field null.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        viewHolder.tv_price_tip = Utils.findRequiredViewAsType(view, R.id.tv_price_tip, "field 'tv_price_tip'", TextView.class);
        viewHolder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_intro = Utils.findRequiredViewAsType(view, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        viewHolder.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        viewHolder.tv_price_yuan = Utils.findRequiredViewAsType(view, R.id.tv_price_yuan, "field 'tv_price_yuan'", TextView.class);
        // ll_order is the only container in the list; CouponAdapter makes it visible for Status
        // "1" rows to show the order number and use time.
        viewHolder.ll_order = Utils.findRequiredViewAsType(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
        viewHolder.tv_order_num = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        viewHolder.tv_order_time = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        viewHolder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

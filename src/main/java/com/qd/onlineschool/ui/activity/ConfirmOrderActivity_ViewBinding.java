/*
 * Fills the twenty bound widget fields of ConfirmOrderActivity from an inflated view. These are
 * the header and back button, the good's title, price, stock, points and image, the address texts
 * and default tag, the pay and cancel buttons, the quantity controls, and the two address panels.
 * The constructor is the only place these fields are assigned here.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required and type-checked, so a missing id or a widget of another class
     * throws an IllegalStateException naming the field.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity confirmOrderActivity, View view) {
        confirmOrderActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        confirmOrderActivity.tv_header_title = Utils.findRequiredViewAsType(view, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        confirmOrderActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        confirmOrderActivity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        confirmOrderActivity.tv_price_pay = Utils.findRequiredViewAsType(view, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
        confirmOrderActivity.tv_pay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        confirmOrderActivity.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        confirmOrderActivity.tv_points = Utils.findRequiredViewAsType(view, R.id.tv_points, "field 'tv_points'", TextView.class);
        confirmOrderActivity.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        confirmOrderActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        confirmOrderActivity.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        confirmOrderActivity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        confirmOrderActivity.tv_pay_cancel = Utils.findRequiredViewAsType(view, R.id.tv_pay_cancel, "field 'tv_pay_cancel'", TextView.class);
        confirmOrderActivity.tv_default = Utils.findRequiredViewAsType(view, R.id.tv_default, "field 'tv_default'", TextView.class);

        // The quantity controls: tv_remove and tv_add receive the click handlers, tv_pay_size_s
        // shows the count, and tv_pay_size shows the summary line.
        confirmOrderActivity.tv_pay_size_s = Utils.findRequiredViewAsType(view, R.id.tv_pay_size_s, "field 'tv_pay_size_s'", TextView.class);
        confirmOrderActivity.tv_remove = Utils.findRequiredViewAsType(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
        confirmOrderActivity.tv_add = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        confirmOrderActivity.tv_pay_size = Utils.findRequiredViewAsType(view, R.id.tv_pay_size, "field 'tv_pay_size'", TextView.class);


        // Both address panels are bound as RelativeLayout; the activity toggles their visibility
        // and listens for clicks on each.
        confirmOrderActivity.rl_address = Utils.findRequiredViewAsType(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        confirmOrderActivity.rl_address_empty = Utils.findRequiredViewAsType(view, R.id.rl_address_empty, "field 'rl_address_empty'", RelativeLayout.class);
    }
}

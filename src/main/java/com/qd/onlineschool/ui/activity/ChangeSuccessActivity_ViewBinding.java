/*
 * Wires the views of a ChangeSuccessActivity layout into that activity's fields. The constructor
 * looks up each widget by its R.id in the given root view, casts it to the expected widget class,
 * and stores it in the field of the same name. All assignments happen in that one constructor, so
 * the fields hold these views once it returns.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

/**
 * Holds no state of its own; its only work is the field assignments made in the constructor.
 */
public class ChangeSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required. findRequiredViewAsType throws an IllegalStateException naming the
     * field, such as field 'tv_title', if the id is absent from view or the found view is not the
     * requested class. A layout missing any one of these twenty ids therefore fails here rather
     * than later in the activity.
     */
    public ChangeSuccessActivity_ViewBinding(ChangeSuccessActivity changeSuccessActivity, View view) {
        changeSuccessActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        changeSuccessActivity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        changeSuccessActivity.tv_right = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        changeSuccessActivity.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        changeSuccessActivity.tv_points = Utils.findRequiredViewAsType(view, R.id.tv_points, "field 'tv_points'", TextView.class);
        changeSuccessActivity.tv_points_all_red = Utils.findRequiredViewAsType(view, R.id.tv_points_all_red, "field 'tv_points_all_red'", TextView.class);
        changeSuccessActivity.tv_points_all = Utils.findRequiredViewAsType(view, R.id.tv_points_all, "field 'tv_points_all'", TextView.class);
        changeSuccessActivity.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        changeSuccessActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        changeSuccessActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        changeSuccessActivity.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        changeSuccessActivity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        changeSuccessActivity.tv_shipping = Utils.findRequiredViewAsType(view, R.id.tv_shipping, "field 'tv_shipping'", TextView.class);
        changeSuccessActivity.tv_tracking_number = Utils.findRequiredViewAsType(view, R.id.tv_tracking_number, "field 'tv_tracking_number'", TextView.class);
        changeSuccessActivity.tv_tracking_number_copy = Utils.findRequiredViewAsType(view, R.id.tv_tracking_number_copy, "field 'tv_tracking_number_copy'", TextView.class);

        // The lookups do not depend on one another, so the order of these assignments has no
        // effect on the result.
        changeSuccessActivity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        changeSuccessActivity.tv_order_num = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        // The three containers are cast to RelativeLayout or LinearLayout. The layout must declare
        // rl_address and rl_points as RelativeLayout-compatible views and ll_tracking as a
        // LinearLayout, or the cast check throws.
        changeSuccessActivity.rl_address = Utils.findRequiredViewAsType(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        changeSuccessActivity.rl_points = Utils.findRequiredViewAsType(view, R.id.rl_points, "field 'rl_points'", RelativeLayout.class);
        changeSuccessActivity.ll_tracking = Utils.findRequiredViewAsType(view, R.id.ll_tracking, "field 'll_tracking'", LinearLayout.class);
    }
}

/*
 * Fills the seventeen view fields of an OrderAdapter.ViewHolder by looking up each id under the
 * row root with findRequiredViewAsType and casting it to the field's type. Sixteen ids come from
 * com.qd.onlineschool.R, which is written out in full because the imported R is a different class.
 * tv_name alone uses the imported R.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Any missing id, or a view of another class, throws during construction with the quoted field
   * name in the message, so the inflated row layout must carry all seventeen ids with matching
   * widget classes.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_points_all = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_points_all, "field 'tv_points_all'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // This id is read from the imported R rather than from com.qd.onlineschool.R, so the view
    // found is whichever one carries that id value in the row.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shipping = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_shipping, "field 'tv_shipping'", TextView.class);
    target.tv_tracking_number = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_tracking_number, "field 'tv_tracking_number'", TextView.class);
    target.tv_tracking_number_copy = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_tracking_number_copy, "field 'tv_tracking_number_copy'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_time, "field 'tv_time'", TextView.class);
    // rl_address, rl_points and ll_tracking are the containers that the adapter shows or hides as
    // a group according to the delivery mode.
    target.rl_address = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rl_points = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.rl_points, "field 'rl_points'", RelativeLayout.class);
    target.ll_tracking = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.ll_tracking, "field 'll_tracking'", LinearLayout.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
  }
}

/*
 * Fills the twenty-three view fields of a CourseOrderAdapter.ViewHolder from an inflated order row
 * through ButterKnife lookups: nineteen TextViews, one ImageView and three LinearLayouts.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseOrderAdapter$ViewHolder_ViewBinding(CourseOrderAdapter.ViewHolder target,
      View source) {
    // Every lookup is required: a missing id or a view of the wrong class throws while this
    // constructor runs, with the quoted field name in the message. Any layout bound with this
    // class must therefore contain every id below.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    // tv_title_1 and tv_title_2 are label views whose text the adapter switches between the course
    // wording and the public-course wording.
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_order_commit = Utils.findRequiredViewAsType(source, R.id.tv_order_commit, "field 'tv_order_commit'", TextView.class);
    // iv_icon is the only lookup cast to ImageView; a class mismatch here throws rather than
    // leaving the field null.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_time_pay = Utils.findRequiredViewAsType(source, R.id.tv_time_pay, "field 'tv_time_pay'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_class_select = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tv_class_select'", TextView.class);
    target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
    target.tv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    target.tv_order_pay_again = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_again, "field 'tv_order_pay_again'", TextView.class);
    target.tv_order_billing = Utils.findRequiredViewAsType(source, R.id.tv_order_billing, "field 'tv_order_billing'", TextView.class);
    target.tv_order_billing_already = Utils.findRequiredViewAsType(source, R.id.tv_order_billing_already, "field 'tv_order_billing_already'", TextView.class);
    // tv_tips gets the status message, and tv_pay_all and tv_pay_real get the price lines built in
    // CourseOrderAdapter.onBindViewHolder.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_pay_all = Utils.findRequiredViewAsType(source, R.id.tv_pay_all, "field 'tv_pay_all'", TextView.class);
    target.tv_pay_real = Utils.findRequiredViewAsType(source, R.id.tv_pay_real, "field 'tv_pay_real'", TextView.class);
    // These three LinearLayouts are the groups whose visibility the adapter toggles by order
    // status and by ChoiceNum.
    target.ll_order_pay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'll_order_pay'", LinearLayout.class);
    target.ll_class_select = Utils.findRequiredViewAsType(source, R.id.ll_class_select, "field 'll_class_select'", LinearLayout.class);
    target.ll_order_billing = Utils.findRequiredViewAsType(source, R.id.ll_order_billing, "field 'll_order_billing'", LinearLayout.class);
  }
}

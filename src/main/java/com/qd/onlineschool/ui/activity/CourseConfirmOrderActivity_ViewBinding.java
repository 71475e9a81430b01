/*
 * Looks up each of the activity's 19 @BindView views in source by id and assigns it to the
 * matching field, cast to that field's declared type. Every lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws when the id is not found or the view has a different type.
 * The quoted field name is what its error message reports.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the activity's layout has been inflated into source, because the constructor
     * reads every view immediately. initListener and setCourse then use the assigned fields, so a
     * view missing from activity_course_confirm_order fails here during construction.
     */
    public CourseConfirmOrderActivity_ViewBinding(CourseConfirmOrderActivity target, View source) {
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
        target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_pay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_pay_cancel = Utils.findRequiredViewAsType(source, R.id.tv_pay_cancel, "field 'tv_pay_cancel'", TextView.class);
        target.tv_pay_size = Utils.findRequiredViewAsType(source, R.id.tv_pay_size, "field 'tv_pay_size'", TextView.class);
        target.tv_user_agree = Utils.findRequiredViewAsType(source, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
        target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
        target.iv_user_agree = Utils.findRequiredViewAsType(source, R.id.iv_user_agree, "field 'iv_user_agree'", ImageView.class);
        // recycler is bound as a RecyclerView; setCourse attaches a layout manager and adapter to
        // it only when the course has assist courses.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }
}

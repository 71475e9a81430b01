package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.onlineschool.R;

/**
 * Binds each view field of CourseConfirmOrderActivity from the inflated layout by resource id.
 */
public class CourseConfirmOrderActivity_ViewBinding implements Unbinder {
    public CourseConfirmOrderActivity_ViewBinding(CourseConfirmOrderActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_header_title = a_2.d(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_1 = a_2.d(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
        target.tv_title_2 = a_2.d(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
        target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_teacher = a_2.d(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_price = a_2.d(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_pay = a_2.d(source, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
        target.tv_pay = a_2.d(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_coupon_price = a_2.d(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_pay_cancel = a_2.d(source, R.id.tv_pay_cancel, "field 'tv_pay_cancel'", TextView.class);
        target.tv_pay_size = a_2.d(source, R.id.tv_pay_size, "field 'tv_pay_size'", TextView.class);
        target.tv_user_agree = a_2.d(source, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
        target.rl_coupon = a_2.d(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.ll_course = a_2.d(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
        target.iv_user_agree = a_2.d(source, R.id.iv_user_agree, "field 'iv_user_agree'", ImageView.class);
        target.recycler = a_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }
}

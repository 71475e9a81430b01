/*
 * Turns coupon records into list rows. Each bind reads the CouponBean at the position and writes
 * its remark and validity range. It picks an icon and amount format from Type, then overrides the
 * icon and status text when Status is "1" or "2". A throttled row click acts only for Status "0"
 * coupons that have course ids: one id selects CourseDetailsActivity, and several select
 * CourseActivity with type 2. The nested ViewHolder's fields carry @BindView ids that
 * CouponAdapter$ViewHolder_ViewBinding assigns.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class CouponAdapter extends b_2<CouponBean, CouponAdapter.ViewHolder> {

    public CouponAdapter(Context context) {
        super(context);
    }

    // layout resource of one item
    @Override
    public int h() {
        return R.layout.item_coupon;
    }

    /**
     * Wraps the given item view in a new ViewHolder; no data is bound here.
     */
    @Override
    public CouponAdapter.ViewHolder i(View view) {
        return new CouponAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponAdapter.ViewHolder holder, int position) {

        final CouponBean bean = b.get(position);

        holder.tv_intro.setText(bean.Remark);
        // StartValidTime and FailureTime each go through f.a_2.b, and the getTime() of each result
        // is passed to j for the start and to f for the end; the two are joined with "-" and given
        // a prefix and suffix.
        holder.tv_time.setText("有效期:" + cn.droidlover.xdroidmvp.f.a_2.j(cn.droidlover.xdroidmvp.f.a_2.b(bean.StartValidTime).getTime())
                + "-" + cn.droidlover.xdroidmvp.f.a_2.f(cn.droidlover.xdroidmvp.f.a_2.b(bean.FailureTime).getTime()) + "截止");
        // Type 1 stores a fraction: Amount 0.15 becomes Math.round(15.0) = 15 and shows as "15%",
        // with the currency label made INVISIBLE so it still takes its space. Types 2 and 3 print
        // Amount unchanged and show the label. Any other Type leaves these views as a previous
        // bind set them.
        if (bean.Type == 1) {
            holder.iv_icon.setImageResource(R.mipmap.coupon_percent);
            holder.tv_price.setText(Math.round(bean.Amount * 100.0) + "%");
            holder.tv_price_yuan.setVisibility(View.INVISIBLE);
        } else if (bean.Type == 2) {
            holder.tv_price.setText(bean.Amount + "");
            holder.tv_price_yuan.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.mipmap.coupon_minus);
        } else if (bean.Type == 3) {
            holder.tv_price.setText(bean.Amount + "");
            holder.tv_price_yuan.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.mipmap.coupon_present);
        }

        // Both status checks replace the Type icon with the expired image, so they have to stay
        // after the Type branch. Status must be non-null here and in the click handler, because
        // equalsIgnoreCase is called on it.
        if (bean.Status.equalsIgnoreCase("2")) {
            holder.iv_icon.setImageResource(R.mipmap.coupon_expired);
            holder.tv_status.setText("已过期");
            holder.tv_status.setTextColor(a.getResources().getColor(R.color.c_text_muted));
        }

        // Shows the order block; OrderNumber and UseTime are concatenated as they are, so a null
        // prints as "null".
        if (bean.Status.equalsIgnoreCase("1")) {
            holder.iv_icon.setImageResource(R.mipmap.coupon_expired);
            holder.ll_order.setVisibility(View.VISIBLE);
            holder.tv_order_num.setText("订单号:" + bean.OrderNumber);
            holder.tv_order_time.setText("使用时间:" + bean.UseTime);
            holder.tv_status.setText("已使用");
            holder.tv_status.setTextColor(a.getResources().getColor(R.color.c_text_muted));
        }

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap reaches the a_2 calls only once.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    if (!bean.Status.equalsIgnoreCase("0"))
                        return;
                    if (TextUtils.isEmpty(bean.CourseIds))
                        return;
                    // CourseIds is split on commas. "12" gives one part, so CourseDetailsActivity
                    // and id "12" are passed. "12,15" gives two parts, so CourseActivity, the
                    // whole string as id, and type 2 are passed. Before either path, a is cast to
                    // Activity, so it must be one when the row is clicked.
                    if (bean.CourseIds.split(",").length == 1) {
                        a_2 intentBuilder = a_2.c((Activity) a);
                        intentBuilder.h(CourseDetailsActivity.class);
                        intentBuilder.f("id", bean.CourseIds);
                        intentBuilder.b();
                    } else {
                        a_2 intentBuilder = a_2.c((Activity) a);
                        intentBuilder.h(CourseActivity.class);
                        intentBuilder.f("id", bean.CourseIds);
                        intentBuilder.d("type", 2);
                        intentBuilder.b();
                    }
                });
    }

    /**
     * Fields are package-private so the ViewBinding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_tip)
        TextView tv_price_tip;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_price_yuan)
        TextView tv_price_yuan;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

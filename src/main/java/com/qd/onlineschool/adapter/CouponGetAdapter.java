/*
 * Turns coupons on offer into rows. Each bind shows Remark in the price tip, an end-date line
 * built from FailureTime, an icon and amount chosen by Type, and a status label taken from Status.
 * Status is the text "false" (compared ignoring case) for a coupon the user has not yet taken;
 * that shows "立即领取", and any other value shows "已领取". A throttled row click is forwarded to d()
 * with position, bean, 0 and holder. This happens only for untaken coupons and only when d() is
 * non-null.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.a_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CouponBean;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class CouponGetAdapter extends b_2<CouponBean, CouponGetAdapter.ViewHolder> {

    public CouponGetAdapter(Context context) {
        super(context);
    }

    // layout resource of one item
    @Override
    public int h() {
        return R.layout.item_coupon_get;
    }

    @Override
    public CouponGetAdapter.ViewHolder i(View view) {
        return new CouponGetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponGetAdapter.ViewHolder holder, int position) {

        final CouponBean bean = b.get(position);

        holder.tv_price_tip.setText(bean.Remark);
        // Only FailureTime is shown: it goes through f.a_2.b, then its getTime() goes to j, and a
        // closing suffix is appended.
        holder.tv_time.setText(a_2.j(a_2.b(bean.FailureTime).getTime()) + "截止");
        // Type 1 turns Amount 0.2 into Math.round(20.0) = "20%" and blanks the currency text, and
        // type 2 sets that text to "¥". Type 3 only forces the label visible and keeps whatever
        // text it already holds.
        if (bean.Type == 1){
            holder.iv_icon.setImageResource(R.mipmap.coupon_percent);
            holder.tv_price.setText(Math.round(bean.Amount * 100.0) + "%");
            holder.tv_price_yuan.setText("");
        }else if (bean.Type == 2){
            holder.tv_price.setText(bean.Amount+"");
            holder.tv_price_yuan.setText("¥");
            holder.iv_icon.setImageResource(R.mipmap.coupon_minus);
        }else if (bean.Type == 3){
            holder.tv_price.setText(bean.Amount+"");
            holder.tv_price_yuan.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.mipmap.coupon_present);
        }


        if (bean.Status.equalsIgnoreCase("false"))
            holder.tv_status.setText("立即领取");
        else holder.tv_status.setText("已领取");

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    // Status is read when the click happens, not when the row is bound. Once a
                    // coupon's Status is changed from "false", its clicks stop being forwarded,
                    // even before the row is rebound.
                    if (bean.Status.equalsIgnoreCase("false")) {
                        if (d()!=null){
                            // position is the value captured when this row was bound, not looked
                            // up again at click time.
                            d().a(position,bean,0,holder);
                        }
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_tip)
        TextView tv_price_tip;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_price_yuan)
        TextView tv_price_yuan;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

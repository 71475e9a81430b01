/*
 * Lists selectable coupons followed by one extra row for using none, and marks one row as chosen
 * through selectedPosition. getItemCount adds the trailing row, and onBindViewHolder labels it
 * when position equals the list size. setSelectedPosition moves the mark and rebinds every row.
 * Clicks pass only the position to d(), so the receiver has to map it back to a coupon or to the
 * no-coupon row.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CouponBean;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class CouponSelectAdapter extends b_2<CouponBean, CouponSelectAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setSelectedPosition is called; with an empty
     * list that first row is the no-coupon row.
     */
    private int selectedPosition;
    public CouponSelectAdapter(Context context) {
        super(context);
    }

    // layout resource of one item
    @Override
    public int h() {
        return R.layout.item_coupon_select;
    }

    @Override
    public CouponSelectAdapter.ViewHolder i(View view) {
        return new CouponSelectAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With two coupons the count is 3: rows 0 and 1 are coupons and row 2 is the no-coupon
        // row. An empty or null list still yields that single row.
        if (b==null||b.isEmpty())
            return 1;
        return b.size()+1;
    }

    @Override
    public void onBindViewHolder(CouponSelectAdapter.ViewHolder holder, int position) {

        if (position == b.size()){
            //不使用
            holder.tv_title.setText("不使用优惠券");
        }else {
            //根据position获取item数据源
            final CouponBean bean = b.get(position);
            if (bean.Type == 1){
                holder.tv_title.setText(Math.round(bean.Amount * 100.0) + "%  "+bean.Remark);
            }else if (bean.Type == 2){
                holder.tv_title.setText("¥"+bean.Amount+"  "+bean.Remark);
            }else if (bean.Type == 3){
                holder.tv_title.setText("¥"+bean.Amount+"  "+bean.Remark);
            }
        }
        // The selected state is set in both directions on every bind, so a recycled row never
        // keeps an old mark.
        if (position == selectedPosition)
            holder.iv_icon.setSelected(true);
        else holder.iv_icon.setSelected(false);

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    if (d()!=null){
                        d().a(position,null,0,holder);
                    }
                });
    }
    /**
     * Every row is rebound because the previously marked row has to be cleared as well as the new
     * one set.
     */
    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        notifyDataSetChanged();
    }

        public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

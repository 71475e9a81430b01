/*
 * Binds OrderBean items into order cards showing the title, price, quantity, creation time, cover
 * image, order number, shipping contact and tracking details. Two parts vary per item. The
 * tracking text and its copy view depend on whether ExpressNumber is set, and GoodDelivery chooses
 * between the address-and-tracking panels and the points panel. No click listeners are registered
 * in onBindViewHolder.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.OrderBean;

public class OrderAdapter extends b_2<OrderBean, OrderAdapter.ViewHolder> {


    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_order;
    }

    @Override
    public OrderAdapter.ViewHolder i(View view) {
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderBean bean = b.get(position);

        holder.tv_title.setText(bean.Title);
        // The two points lines below round with Math.round, which rounds half up: a UnitPrice of
        // 12.5 shows as 13 and one of 12.4 shows as 12.
        holder.tv_price.setText("￥" + bean.Money);
        //累计积分
        holder.tv_points_all.setText("总共:" + Math.round(bean.TotalPrice)+"积分");
        //单次积分
        holder.tv_points.setText(Math.round(bean.UnitPrice)+"积分");
        // Appending "" turns Count and CreateTime into text, so setText never receives a bare int,
        // which TextView would treat as a string resource id.
        holder.tv_size.setText(bean.Count + "");
        holder.tv_time.setText(bean.CreateTime + "");
//收货地址信息
        cn.droidlover.xdroidmvp.e.b_2.a().c(bean.CoverImg, holder.iv_icon, 10, null);
        // Shipping and delivery fields are filled for every order; only their visibility below
        // depends on GoodDelivery.
        holder.tv_name.setText(bean.ShippingName);
        holder.tv_phone.setText(bean.ShippingPhone);
        holder.tv_address.setText(bean.ShippingAddress);
//物流信息
        holder.tv_shipping.setText(bean.DeliveryName);
        holder.tv_order_num.setText("订单编号:" + bean.OrderNumber);
        // isEmpty treats null and "" alike, so either one shows the placeholder text and hides the
        // copy view.
        if (!TextUtils.isEmpty(bean.ExpressNumber)) {
            holder.tv_tracking_number.setText(bean.ExpressNumber);
            holder.tv_tracking_number_copy.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tracking_number.setText("暂未发货");
            holder.tv_tracking_number_copy.setVisibility(View.GONE);

        }
        // Only the exact value 65 shows the address and tracking panels. Any other value,
        // including 0, shows the points panel instead.
        if (bean.GoodDelivery == 65) {//邮寄
            holder.rl_address.setVisibility(View.VISIBLE);
            holder.ll_tracking.setVisibility(View.VISIBLE);
            holder.rl_points.setVisibility(View.GONE);
        } else {//积分兑换
            holder.rl_address.setVisibility(View.GONE);
            holder.ll_tracking.setVisibility(View.GONE);
            holder.rl_points.setVisibility(View.VISIBLE);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView
        TextView tv_title;
        @BindView
        TextView tv_price;
        @BindView
        TextView tv_size;
        @BindView
        TextView tv_points;
        @BindView
        TextView tv_points_all;
        @BindView
        ImageView iv_icon;
        @BindView
        TextView tv_name;
        @BindView
        TextView tv_phone;
        @BindView
        TextView tv_address;
        @BindView
        TextView tv_shipping;
        @BindView
        TextView tv_tracking_number;
        @BindView
        TextView tv_tracking_number_copy;
        @BindView
        TextView tv_time;
        @BindView
        RelativeLayout rl_address;
        @BindView
        RelativeLayout rl_points;
        @BindView
        LinearLayout ll_tracking;

        @BindView
        TextView tv_order_num;


        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

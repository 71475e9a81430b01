/*
 * Shows GoodBean items as rows: h gives the item_good layout, i wraps a row view in a ViewHolder,
 * and onBindViewHolder fills the title, price, stock and points texts and the cover image for one
 * position. A tap on a row goes to openGoodsDetails, which hands GoodsDetailsActivity and the
 * good's Id under key "good" to an a_2 object.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.ui.activity.GoodsDetailsActivity;
import com.qd.onlineschool.widget.shadow.My1ImageView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodAdapter extends b_2<GoodBean, GoodAdapter.ViewHolder> {

    public GoodAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_good;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured by the click lambda below, so a tap acts on the item bound here.
        final GoodBean goodBean = b.get(position);
        holder.tv_title.setText(goodBean.Title);
        // Each label is joined to the raw field value, e.g. Money 99 shows 商品价值： ￥99 and
        // ConversionPrice 500 shows 500积分.
        holder.tv_price.setText("商品价值： ￥" + goodBean.Money);
        holder.tv_size.setText("库存： " + goodBean.Count);
        holder.tv_points.setText(goodBean.ConversionPrice + "积分");
        cn.droidlover.xdroidmvp.e.b_2.a().c(goodBean.CoverImg, holder.iv_icon, 10, null);

        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> openGoodsDetails(goodBean, t));
    }

    /**
     * Declares throws Throwable so it fits an RxJava 3 Consumer; the Unit argument is the click
     * event and is not read. Casting a to Activity throws ClassCastException if it holds another
     * kind of Context.
     */
    private void openGoodsDetails(GoodBean goodBean, Unit t) throws Throwable {
        a_2 r= a_2.c((Activity)a);
        r.h(GoodsDetailsActivity.class);
        r.f("good",goodBean.Id);
        r.b();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_points)
        TextView tv_points;
        @BindView(R.id.iv_icon)
        My1ImageView iv_icon;
        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

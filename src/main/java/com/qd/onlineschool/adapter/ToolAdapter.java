/*
 * Lists ToolBean entries as an icon and a title from R.layout.item_tool, and reports taps on a row
 * to whatever d() returns. onBindViewHolder reads the item, fills the holder's views bound through
 * c.b, and routes throttled clicks to dispatchItemClick.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.ToolBean;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ToolAdapter extends b_2<ToolBean, ToolAdapter.ViewHolder> {

    public ToolAdapter(Context context) {
        super(context);
        Activity activity = (Activity) context;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int h() {
        return R.layout.item_tool;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ToolBean toolBean = b.get(position);

        holder.iv_icon.setImageResource(toolBean.icon);
        holder.tv_title.setText(toolBean.title);

        // Only the first tap in any one-second window reaches dispatchItemClick. The position it
        // reports is the one captured at this bind.
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> dispatchItemClick(position, toolBean, holder, t));
    }

    private void dispatchItemClick(int position, ToolBean bean, ViewHolder holder, Unit t) throws Throwable {
        // No call is made while d() returns null, so taps are dropped then. The third argument is
        // always 0.
        if (d() != null) {
            d().a(position, bean, 0, holder);
        }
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

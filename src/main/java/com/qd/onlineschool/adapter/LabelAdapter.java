/*
 * Shows String labels as text rows from item_label. A throttled tap forwards the position, label,
 * 0 and holder to the object d returns, if that is not null.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LabelAdapter extends b_2<String, LabelAdapter.ViewHolder> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_label;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String label = b.get(position);
        holder.tv_title.setText(label);
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> onItemClicked(position, label, holder, t));
    }

    private void onItemClicked(int position, String label, ViewHolder holder, Unit t) throws Throwable {
        // Without an object from d, a tap is ignored.
        if (d() != null) {
            d().a(position, label, 0, holder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

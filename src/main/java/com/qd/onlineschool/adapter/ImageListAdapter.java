/*
 * Shows String paths as image rows from item_image_list. A throttled tap forwards the position,
 * path, 0 and holder to the object d returns, if that is not null.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.shadow.My1ImageView;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ImageListAdapter extends b_2<String, ImageListAdapter.ViewHolder> {
    public ImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_image_list;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String path = b.get(position);
        // The path and the row's image view go to the same loader helper the other adapters use,
        // with the view first here.
        cn.droidlover.xdroidmvp.e.b_2.a().a(holder.iv_icon, path, null);
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> onItemClicked(position, path, holder, t));
    }

    private void onItemClicked(int position, String item, ViewHolder holder, Unit t) throws Throwable {
        // When d returns null, a tap does nothing.
        if (d() != null) {
            d().a(position, item, 0, holder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        My1ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

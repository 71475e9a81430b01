/*
 * Shows a list of plain strings, one per item_service row, writing each string into the row's
 * tv_title. There is no click handling. onBindViewHolder only reads the string at the given
 * position and sets it as the title text, so rows differ only in that text.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import com.qd.onlineschool.R;
import cn.droidlover.xdroidmvp.f.c;

public class ServiceAdapter extends b_2<String, ServiceAdapter.ViewHolder> {
    public ServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_service;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String data = b.get(i);
        viewHolder.tv_title.setText(data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

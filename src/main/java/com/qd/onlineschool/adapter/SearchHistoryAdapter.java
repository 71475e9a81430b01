/*
 * Shows search-history strings as rows in item_search_history, one title per string. A click,
 * throttled to the first one per second, is passed to d().a along with the row position, the
 * string, 0 and the holder. When d() returns null, the click does nothing.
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
import com.qd.onlineschool.widget.shadow.ShadowLayout;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SearchHistoryAdapter extends b_2<String, SearchHistoryAdapter.ViewHolder> {

    public SearchHistoryAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public int h() {
        return R.layout.item_search_history;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s = b.get(position);
        holder.tv_title.setText(s);

        // The lambda captures position and s as they were at this bind.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
            clickItem(position, s, holder, t);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.sl_bg)
        ShadowLayout sl_bg;

        public ViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }

    /**
     * Declared throws Throwable to match RxJava's Consumer.accept, so the subscribe lambda can
     * call it without a try block.
     */
    private void clickItem(final int position, String text, final SearchHistoryAdapter.ViewHolder holder, Unit t) throws Throwable {
        if (d() != null) {
            d().a(position, text, 0, holder);
        }
    }
}

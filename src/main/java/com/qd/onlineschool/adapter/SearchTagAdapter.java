/*
 * Lists PageInfoBean tags using the search-history row layout and shows each bean's Title. A
 * click, throttled to the first one per second, passes the position, the whole bean, 0 and the
 * holder to d().a. The click is dropped when d() returns null. It mirrors SearchHistoryAdapter but
 * hands over the bean instead of a string.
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
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.widget.shadow.ShadowLayout;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SearchTagAdapter extends b_2<PageInfoBean, SearchTagAdapter.ViewHolder> {


    public SearchTagAdapter(Context cxt) {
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
        PageInfoBean bean = b.get(position);
        holder.tv_title.setText(bean.Title);

        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
            clickTag(position, bean, holder, t);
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
     * Throws Throwable to match RxJava's Consumer.accept, so the subscribe lambda can call it. The
     * parameter named text holds the PageInfoBean, not a string.
     */
    private void clickTag(final int position, PageInfoBean text, final SearchTagAdapter.ViewHolder holder, Unit t) throws Throwable {
        if (d() != null) {
            d().a(position, text, 0, holder);
        }
    }
}

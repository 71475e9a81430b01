/*
 * Binds MessageBean items into rows showing title, content and time text. When a jump link is
 * present, the row also shows a nested vertical list built from the link's comma-separated parts.
 * The holder type is created in i() from the layout id returned by h(), and both override members
 * of b_2. Row taps are throttled and forwarded through d().a with code 0, together with the
 * position, the item and the holder.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.a_2;
import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.MessageBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MessageAdapter extends b_2<MessageBean, MessageAdapter.ViewHolder> {


    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.adapter_message;
    }

    @Override
    public MessageAdapter.ViewHolder i(View view) {
        return new MessageAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageBean bean = b.get(position);

        holder.tv_title.setText(bean.Title);
        holder.tv_content.setText(bean.Content);
        if (!TextUtils.isEmpty(bean.JumpLink)) {
            // A link such as "a,b" yields two entries. A new UrlAdapter and a new layout manager
            // are set on every bind.
            String[] split = bean.JumpLink.split(",");
            a_2<String, UrlAdapter.ViewHolder> urlAdapter = new UrlAdapter(a);
            holder.rw_url.setLayoutManager(new LinearLayoutManager(a));
            holder.rw_url.setAdapter(urlAdapter);
            urlAdapter.f(split);
        } else {
            // Holders are recycled, so without this a row with no links would still show the
            // previous item's nested list.
            holder.rw_url.setAdapter(null);
        }
        holder.tv_data.setText(bean.AddTime);
        // Only the first tap in each one-second window gets through, so a quick double tap is
        // reported once.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> notifyItemClick(position, bean, holder, aVoid));
    }

    private void notifyItemClick(int position, MessageBean mainNewsBean, MessageAdapter.ViewHolder ita, Unit aVoid) throws Throwable {
        if (d() != null) {
            d().a(position, mainNewsBean, 0, ita);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView
        TextView tv_title;
        @BindView
        TextView tv_content;
        @BindView
        RecyclerView rw_url;
        @BindView
        TextView tv_data;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

}

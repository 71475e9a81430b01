/*
 * Shows each String item as text in R.layout.item_url and, on a tap, asks the system to view that
 * string as a URI. Binding sets the text and subscribes to throttled clicks, which call openUrl
 * with the bound string.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class UrlAdapter extends b_2<String, UrlAdapter.ViewHolder> {

    public UrlAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int h() {
        return R.layout.item_url;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String url = b.get(position);
        holder.tv_go_url.setText(url);

        // At most one tap per second gets through; later taps in the same second are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> openUrl(url, t));
    }

    private void openUrl(String url, Unit t) throws Throwable {
        // Any exception thrown while parsing the string or starting the view intent is caught and
        // ignored, so a string no installed app can open does nothing visible.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            a.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_go_url)
        TextView tv_go_url;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

/*
 * Lists free study tools and launches a WeChat mini program when a row is tapped. Each row shows
 * an icon taken from a resource id, a title, a subtitle and an intro. The intro view is made
 * visible only when CommonUtils.isTablet reports a tablet. A tap builds a launch request from the
 * item's userName and sends it through the WeChat API object returned by App.getWxApi().
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.App;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.FreeStudyToolBean;
import com.qd.onlineschool.util.CommonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class FreeStudyToolAdapter extends b_2<FreeStudyToolBean, FreeStudyToolAdapter.ViewHolder> {
    public FreeStudyToolAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_free_study_tool;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_title_1)
        TextView tv_title_1;
        @BindView(R.id.tv_title_2)
        TextView tv_title_2;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FreeStudyToolBean item = b.get(position);
        // icon is passed to setImageResource, so it must be a drawable resource id and not a URL
        // or a file path.
        holder.iv_icon.setImageResource(item.icon);
        holder.tv_title.setText(item.title);
        holder.tv_title_1.setText(item.title2);
        holder.tv_title_2.setText(item.intro);

        // On tablets the intro view is forced visible; no other branch here changes its
        // visibility.
        if (CommonUtils.isTablet(a)) {
            holder.tv_title_2.setVisibility(View.VISIBLE);
        }

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    // A new request is built on each accepted tap from the item captured at bind
                    // time; taps within one second of an accepted one are dropped.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // 填小程序原始id
                    req.userName = item.userName;
                    //0正式版,1开发版,2体验版
                    req.miniprogramType =  0;
                    // App.getWxApi() must return a non-null object here, or the tap ends in a
                    // NullPointerException.
                    App.getWxApi().sendReq(req);
                });
    }
}

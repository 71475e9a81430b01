/*
 * Lists scheduled sessions with a title, kind label and begin-end time. Rows inside the current
 * time window get a visible go icon; rows outside it get a selected background. A throttled click
 * anywhere on the row reaches d().a only when d() is non-null and the go icon was visible at the
 * last bind.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.TaskCenterBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TodayLiveAdapter extends b_2<TaskCenterBean, TodayLiveAdapter.ViewHolder> {
    public TodayLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TaskCenterBean item = b.get(position);

        holder.tv_title.setText(item.Title);

        if (item.ContentType == 183) {
            holder.tv_study_size.setText("公开课");
        } else if (item.ContentType == 184) {
            holder.tv_study_size.setText("语言测试");
        } else {
            // 183 and 184 get fixed labels. Any other ContentType is built from Lable, so Lable 2
            // gives 第2次课程.
            holder.tv_study_size.setText("第" + item.Lable + "次课程");
        }

        holder.tv_study_time.setText(a_2.d(a_2.b(item.BeginTime).getTime()) + "-" + a_2.d(a_2.b(item.EndTime).getTime()));

        long now = ServerTimeSync.getInstance().getAdjustedTime();
        // The bounds are strict: exactly BeginTime or EndTime counts as outside. The background's
        // selected state is the opposite of the icon's visibility, so it is false inside the
        // window and true outside it.
        if (now > a_2.b(item.BeginTime).getTime() && now < a_2.b(item.EndTime).getTime()) {
            holder.tv_go_tv.setVisibility(View.VISIBLE);
            holder.rl_bg_today.setSelected(false);
        } else {
            holder.tv_go_tv.setVisibility(View.GONE);
            holder.rl_bg_today.setSelected(true);

        }

        // Subscribes on itemView rather than the icon, so the whole row is the tap target. The
        // first click per second goes through.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onLiveClick(holder, position, item, unit));

    }

    private void onLiveClick(ViewHolder holder, int position, TaskCenterBean item, Unit unit) throws Throwable {
        // The visibility check reuses the window test from the last bind. A row bound before its
        // session began stays unclickable until it is bound again.
        if (d() != null && holder.tv_go_tv.getVisibility() == View.VISIBLE) {
            d().a(position, item, 0, holder);
        }
    }

    @Override
    public int h() {
        return R.layout.item_today_live;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        ImageView tv_go_tv;

        @BindView
        TextView tv_study_time;

        @BindView
        TextView tv_study_size;

        @BindView
        RelativeLayout rl_bg_today;

        public ViewHolder(View itemview) {
            super(itemview);
            cn.droidlover.xdroidmvp.f.c.b(this, itemview);
        }
    }
}

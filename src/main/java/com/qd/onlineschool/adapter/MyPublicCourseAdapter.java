/*
 * Binds CourseBean items into public-course cards whose state depends on how the adjusted server
 * time from ServerTimeSync compares with the course's begin and end times. Before the start, the
 * action button reports code 1. Between begin and end it reports code 2. After the end it reports
 * code 3, but only when VideoToken is non-empty. Button taps and row taps are throttled to one per
 * second and forwarded through d().a, with code 4 used for a row tap.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.a_2;

import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.CourseBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MyPublicCourseAdapter extends b_2<CourseBean, MyPublicCourseAdapter.ViewHolder> {


    public MyPublicCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_my_public_course;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseBean bean = b.get(position);
        holder.tv_title.setText(bean.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(bean.CoverImg, holder.iv_image, 10, null);

        // BeginTime and EndTime are formatted with different a_2 functions, j for the start and d
        // for the end, and joined by a dash.
        holder.tv_time.setText(a_2.j(a_2.b(bean.BeginTime).getTime()) + "-" + a_2.d(a_2.b(bean.EndTime).getTime()));

        // Example with begin 1000 and end 2000 in milliseconds: an adjusted time of 500 falls in
        // the first branch, any time from 1000 to 2000 inclusive falls in the second, and 2500
        // falls in the third. Each comparison reads the adjusted time again, so the value can move
        // between checks.
        Log.e("time", ServerTimeSync.getInstance().getAdjustedTime() + "--" + a_2.b(bean.BeginTime).getTime() + "--" + a_2.b(bean.EndTime).getTime());
        //并根据时间判断展示状态。预约未开始、直播中、回放

        if (ServerTimeSync.getInstance().getAdjustedTime() < a_2.b(bean.BeginTime).getTime()) {
            // The status strip is hidden here, so tv_status and iv_icon keep whatever state a
            // recycled holder left in them.
            holder.ll_live.setVisibility(View.GONE);
            holder.tv_go_tv.setText("取消预约");
            holder.tv_go_tv.setVisibility(View.VISIBLE);
            //点击
            RxView.clicks(holder.tv_go_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                notifyCancelBooking(position, bean, holder, aVoid);
            });
        } else if (ServerTimeSync.getInstance().getAdjustedTime() >= a_2.b(bean.BeginTime).getTime() && ServerTimeSync.getInstance().getAdjustedTime() <= a_2.b(bean.EndTime).getTime()) {
            holder.ll_live.setVisibility(View.VISIBLE);
            holder.tv_status.setText("直播中");
            // Selected state on tv_status and iv_icon marks the live case. Both ended branches
            // clear it, so it does not carry over to recycled holders there.
            holder.tv_status.setSelected(true);
            holder.iv_icon.setSelected(true);
            holder.tv_go_tv.setText("进入直播间");
            holder.tv_go_tv.setVisibility(View.VISIBLE);
            //点击
            RxView.clicks(holder.tv_go_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                notifyEnterLive(position, bean, holder, aVoid);
            });
        } else if (ServerTimeSync.getInstance().getAdjustedTime() > a_2.b(bean.EndTime).getTime()) {
            // Without a VideoToken the button is hidden, so no replay can be started from this
            // row.
            if (TextUtils.isEmpty(bean.VideoToken)) {
                holder.tv_status.setText("直播已结束,回放未生成");
                holder.tv_status.setSelected(false);
                holder.ll_live.setVisibility(View.VISIBLE);
                holder.tv_go_tv.setVisibility(View.GONE);
                holder.iv_icon.setSelected(false);
            } else {
                holder.tv_go_tv.setText("查看回放");
                holder.tv_go_tv.setVisibility(View.VISIBLE);
                holder.ll_live.setVisibility(View.VISIBLE);
                holder.tv_status.setText("直播已结束");
                holder.tv_status.setSelected(false);
                holder.iv_icon.setSelected(false);
                //点击
                RxView.clicks(holder.tv_go_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    notifyWatchReplay(position, bean, holder, aVoid);
                });
            }
        }

        // The teacher strip is rebuilt on every bind, whatever the time branch, with a new
        // horizontal TeacherAdapter filled from bean.Staff.
        TeacherAdapter teacher = new TeacherAdapter(a);
        LinearLayoutManager manager = new LinearLayoutManager(a);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rv_teacher.setLayoutManager(manager);
        holder.rv_teacher.setAdapter(teacher);
        teacher.setData(bean.Staff);

        // The row itself always reports code 4, whichever button action was chosen above.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            notifyItemClick(position, bean, holder, aVoid);

        });
    }

    /**
     * Each notify method does nothing when d() returns null. Otherwise it passes the position, the
     * item, its own code and the holder to d().a.
     */
    private void notifyItemClick(int position, CourseBean mainNewsBean, ViewHolder ita, Unit aVoid) throws Throwable {
        if (d() != null) {
            d().a(position, mainNewsBean, 4, ita);
        }
    }

    private void notifyWatchReplay(int position, CourseBean mainNewsBean, ViewHolder ita, Unit aVoid) throws Throwable {
        if (d() != null) {
            d().a(position, mainNewsBean, 3, ita);
        }
    }

    private void notifyEnterLive(int position, CourseBean mainNewsBean, ViewHolder ita, Unit aVoid) throws Throwable {
        if (d() != null) {
            d().a(position, mainNewsBean, 2, ita);
        }
    }

    private void notifyCancelBooking(int position, CourseBean mainNewsBean, ViewHolder ita, Unit aVoid) throws Throwable {
        if (d() != null) {
            d().a(position, mainNewsBean, 1, ita);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;
        @BindView
        TextView tv_status;
        @BindView
        TextView tv_time;
        @BindView
        TextView tv_go_tv;
        @BindView
        RecyclerView rv_teacher;
        @BindView
        ImageView iv_image;
        @BindView
        ImageView iv_icon;
        @BindView
        LinearLayout ll_live;

        public ViewHolder(View view) {
            super(view);
            cn.droidlover.xdroidmvp.f.c.b(this, view);
        }
    }
}

/*
 * Shows one scheduled course per row: its title, a kind label, a begin-end time range, and a go
 * button that is visible only while the adjusted current time lies inside that range. Clicks on
 * the button are throttled and passed to d().a with the row's position, item and holder, but only
 * when d() is non-null.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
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

public class TaskCourseAdapter extends b_2<TaskCenterBean, TaskCourseAdapter.ViewHolder> {
    public TaskCourseAdapter(Context context) {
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

        // ContentType 183 and 184 each get a fixed label. Any other value is built from Lable, so
        // Lable 3 reads 第3次课程.
        if (item.ContentType == 183) {
            holder.tv_study_size.setText("公开课");
        } else if (item.ContentType == 184) {
            holder.tv_study_size.setText("语言测试");
        } else {
            holder.tv_study_size.setText("第" + item.Lable + "次课程");
        }

        // Each end is parsed with a_2.b and formatted with a_2.d from its getTime() value, and the
        // two are joined with a hyphen.
        holder.tv_study_time.setText(a_2.d(a_2.b(item.BeginTime).getTime()) + "-" + a_2.d(a_2.b(item.EndTime).getTime()));

        long now = ServerTimeSync.getInstance().getAdjustedTime();
        // The bounds are strict, so at exactly BeginTime or EndTime the button is hidden.
        // Visibility is fixed at bind time and only changes when the row is bound again.
        if (now > a_2.b(item.BeginTime).getTime() && now < a_2.b(item.EndTime).getTime()) {
            holder.tv_go_tv.setVisibility(View.VISIBLE);
        } else {
            holder.tv_go_tv.setVisibility(View.GONE);
        }

        // throttleFirst lets the first click through and drops any further click within the next
        // second. The lambda keeps this bind's position and item.
        RxView.clicks(holder.tv_go_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onGoClick(position, item, holder, unit));
    }

    /**
     * Declared to throw Throwable because it runs inside the RxJava subscriber lambda. The 0
     * passed to d().a is a constant and is not taken from the item.
     */
    private void onGoClick(int position, TaskCenterBean item, ViewHolder holder, Unit unit) throws Throwable {
        if (d() != null) {
            d().a(position, item, 0, holder);
        }
    }

    @Override
    public int h() {
        return R.layout.item_task_course;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        TextView tv_go_tv;

        @BindView
        TextView tv_study_time;

        @BindView
        TextView tv_study_size;

        public ViewHolder(View itemview) {
            super(itemview);
            cn.droidlover.xdroidmvp.f.c.b(this, itemview);
        }
    }
}

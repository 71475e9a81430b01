/*
 * Binds course class entries to list rows. Each row shows a title, an opening date and a schedule
 * text, plus a horizontal strip of teachers and a join button whose label and visibility follow
 * the registration status. The holder layout comes from h() and holder creation from i(). A button
 * tap goes through a one-second throttle to dispatchItemClick, which forwards it to whatever d()
 * returns.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseClassAdapter extends b_2<CourseBean.CourseClasses, CourseClassAdapter.ViewHolder> {

    public CourseClassAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_course_class;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time_start)
        TextView tv_time_start;
        @BindView(R.id.tv_time_detail)
        TextView tv_time_detail;
        @BindView(R.id.tv_go)
        TextView tv_go;
        @BindView(R.id.rv_teacher)
        RecyclerView rv_teacher;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind builds a fresh TeacherAdapter and a horizontal LinearLayoutManager for the
        // nested list, so the teacher strip is rebuilt whenever this row is rebound.
        final CourseBean.CourseClasses item = b.get(position);
        holder.tv_title.setText(item.Title);
        holder.tv_time_start.setText("开班时间:" + item.PlanOpenDate);

        holder.tv_time_detail.setText("上课时间:" + item.Describe);

        final TeacherAdapter teacherAdapter = new TeacherAdapter(a);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(a);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rv_teacher.setLayoutManager(linearLayoutManager);
        holder.rv_teacher.setAdapter(teacherAdapter);
        /**
         * 0不可报名
         * 1允许报名
         * 2报满员
         */
        if (item.RegisterStatus == 0) {
            holder.tv_go.setVisibility(View.GONE);
        } else if (item.RegisterStatus == 1) {
            holder.tv_go.setVisibility(View.VISIBLE);
            holder.tv_go.setText("加入该班级");
        } else if (item.RegisterStatus == 2) {
            holder.tv_go.setVisibility(View.VISIBLE);
            holder.tv_go.setText("班级已满员");
        }
        // IsApply is checked after the status branches so that its label overrides both the open
        // and the full label; it does not touch visibility, so with status 0 the button stays
        // hidden.
        if (item.IsApply) {
            holder.tv_go.setText("已加入班级");
        }

        teacherAdapter.setData(item.Staffs);
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap gives one dispatch.
        RxView.clicks(holder.tv_go)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    dispatchItemClick(position, item, holder, t);
                });
    }

    /**
     * Forwards the bound position, the item, a fixed 0 and the holder; nothing happens when d()
     * returns null, and the Unit click value is unused.
     */
    private void dispatchItemClick(int position, CourseBean.CourseClasses item, ViewHolder holder, Unit t) throws Throwable {
        if (d() != null) {
            d().a(position, item, 0, holder);
        }
    }

}

/*
 * Binds each LearnReportBean to a row: the report title, then a second line that joins the course
 * title and the teacher names. Each bind subscribes to the row's clicks with a lambda that holds
 * that bind's bean, and that bean is what a tap passes on.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.LearnReportBean;
import com.qd.onlineschool.ui.activity.LearnReportActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * One row per learning report. A row tap opens LearnReportActivity with the report under "report".
 */
public class LearnReportAdapter extends b_2<LearnReportBean, LearnReportAdapter.ViewHolder> {

    public LearnReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_learn_report;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LearnReportBean report = b.get(position);
        holder.tv_title.setText(report.Title);
        // String concatenation turns a null CourseTitle or TeacherNames into the text "null"; for
        // example, CourseTitle "Speaking" with TeacherNames null reads "Speaking | null".
        holder.tv_teacher.setText(report.CourseTitle + " | " + report.TeacherNames);
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            // a must hold an Activity at tap time; any other object makes this cast throw
            // ClassCastException. Taps that come within a second of the first are dropped.
            a_2 router = a_2.c((Activity) a);
            router.h(LearnReportActivity.class);
            router.e("report", report);
            router.b();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_teacher)
        TextView tv_teacher;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

/*
 * Binds CourseBean items into course cards and picks one of two layouts for each item. An item
 * with no ClassId whose ClassType is not "31" shows the class-selection panel, whose button opens
 * SelectClassActivity. Every other item shows the class panel with its teachers and opens
 * MyCourseActivity on a row tap. Unless its ClassType is "31", it also offers a learn-report link
 * to LearnReportListActivity. All three openers cast the inherited a to Activity, and two of them
 * pass on the type given to the constructor.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.ui.activity.LearnReportListActivity;
import com.qd.onlineschool.ui.activity.MyCourseActivity;
import com.qd.onlineschool.ui.activity.SelectClassActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MyCourseAdapter extends b_2<CourseBean, MyCourseAdapter.ViewHolder> {

    /**
     * Supplied by the creator and forwarded unchanged under "type" to the select-class and
     * course-detail screens. It does not change how rows are drawn.
     */
    private int type;

    public MyCourseAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int h() {
        return R.layout.item_my_course;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseBean bean = b.get(position);
        holder.tv_title.setText(bean.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(bean.CoverImg, holder.iv_image, 10, null);
        holder.tv_style.setText(bean.ClassTypeName);
        // A ClassHour of 12 shows as "12课时".
        holder.tv_hours.setText(bean.ClassHour + "课时");
        // ClassType is compared with "31" ignoring case. A null ClassType is tolerated, because
        // equalsIgnoreCase called on a literal returns false for null.
        if (TextUtils.isEmpty(bean.ClassId) && !"31".equalsIgnoreCase(bean.ClassType)) {
            holder.ll_class_select.setVisibility(View.VISIBLE);
            holder.ll_class.setVisibility(View.GONE);

            holder.tv_learn_report.setVisibility(View.GONE);
            RxView.clicks(holder.tv_class_select).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openSelectClass(bean, aVoid));
            // RxView.clicks installs the view's click listener, so this empty subscription
            // replaces any listener left from an earlier bind of a recycled holder and makes taps
            // on this row do nothing.
            RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            });
        } else {
            holder.ll_class_select.setVisibility(View.GONE);
            holder.ll_class.setVisibility(View.VISIBLE);

            if (!"31".equalsIgnoreCase(bean.ClassType)) {
                holder.tv_class_name.setVisibility(View.VISIBLE);
                holder.tv_class_name.setText(bean.ClassTitle);
                holder.tv_class_time.setText(cn.droidlover.xdroidmvp.f.a_2.e(cn.droidlover.xdroidmvp.f.a_2.b(bean.BeginTime).getTime()) + "  -  " + cn.droidlover.xdroidmvp.f.a_2.e(cn.droidlover.xdroidmvp.f.a_2.b(bean.EndTime).getTime()));
                holder.tv_learn_report.setVisibility(View.VISIBLE);
            } else {
                holder.tv_learn_report.setVisibility(View.GONE);
                holder.tv_class_name.setVisibility(View.GONE);
                // EndTime is checked for null only on this branch. When it is null, the text is
                // "永久" instead of an end date.
                if (bean.EndTime != null) {
                    holder.tv_class_time.setText("有效期至  " + cn.droidlover.xdroidmvp.f.a_2.h(cn.droidlover.xdroidmvp.f.a_2.b(bean.EndTime).getTime()));
                } else {
                    holder.tv_class_time.setText("永久");
                }
            }
            holder.tv_class_teacher.setText("班主任: " + bean.AssistantNames);

            // A new horizontal TeacherAdapter is attached on every bind and is filled from
            // bean.Staff after it has been set on the list.
            TeacherAdapter teacher = new TeacherAdapter(a);
            LinearLayoutManager manager = new LinearLayoutManager(a);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_teacher.setLayoutManager(manager);
            holder.rv_teacher.setAdapter(teacher);
            teacher.setData(bean.Staff);

            // These subscriptions replace the no-op listener that the select-class branch may have
            // left on a recycled holder's row.
            RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                openCourseDetail(bean, aVoid);
            });
            RxView.clicks(holder.tv_learn_report).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                openLearnReport(bean, aVoid);
            });
        }
    }

    private void openLearnReport(CourseBean bean, Unit aVoid) throws Throwable {
        // The cast fails at run time unless the context given to the constructor is an Activity.
        a_2 helper = a_2.c((Activity) a);
        helper.h(LearnReportListActivity.class);
        // The report is keyed by ClassId, while the other two openers send the course Id under
        // "id".
        helper.f("id", bean.ClassId);
        helper.b();
    }

    private void openSelectClass(CourseBean bean, Unit aVoid) throws Throwable {
        a_2 helper = a_2.c((Activity) a);
        helper.h(SelectClassActivity.class);
        helper.f("id", bean.Id);
        helper.d("type", type);
        helper.b();
    }

    private void openCourseDetail(CourseBean bean, Unit aVoid) throws Throwable {
        a_2 helper = a_2.c((Activity) a);
        helper.h(MyCourseActivity.class);
        helper.f("id", bean.Id);
        helper.f("title", bean.Title);
        helper.f("classType", bean.ClassTypeName);
        helper.f("cid", bean.ClassId);
        helper.d("type", type);
        helper.b();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_style;
        @BindView
        LinearLayout ll_class;
        @BindView
        LinearLayout ll_class_select;
        @BindView
        TextView tv_hours;
        @BindView
        TextView tv_class_name;
        @BindView
        TextView tv_class_time;
        @BindView
        TextView tv_learn_report;
        @BindView
        TextView tv_class_teacher;
        @BindView
        TextView tv_class_select;
        @BindView
        RecyclerView rv_teacher;
        @BindView
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

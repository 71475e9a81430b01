/*
 * Turns course records into list rows and links each row to CourseDetailsActivity. Each bind
 * writes the title, price, student tags, class type and hour count from the CourseBean at the
 * position. It hands CoverImg and the image view to e.b_2 and shows or hides the package badge by
 * Type. It then attaches a throttled click that passes CourseDetailsActivity and the course Id to
 * j.a_2.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseAdapter extends b_2<CourseBean, CourseAdapter.ViewHolder> {

    public CourseAdapter(Context context) {
        super(context);
    }

    // layout resource of one item
    @Override
    public int h() {
        return R.layout.item_course;
    }

    @Override
    public CourseAdapter.ViewHolder i(View view) {
        return new CourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseAdapter.ViewHolder holder, int position) {
        final CourseBean bean = this.b.get(position);
        holder.tv_title.setText(bean.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(bean.CoverImg, holder.iv_image, 10, null);
        // The price comes from getPrice() rather than a field, with the yuan sign in front.
        holder.tv_price.setText("¥" + bean.getPrice());

        // ApplyStudentType is a comma list turned into tags: "Grade1,Grade2" becomes "#Grade1
        // #Grade2". It must be non-null, because replace is called on it.
        String category = bean.ApplyStudentType.replace(",", " #");
        holder.tv_student.setText("#" + category);
        holder.tv_style.setText(bean.ClassTypeName);
        // ClassHour gets a unit and a trailing slash, so 12 becomes "12课时/".
        holder.tv_hours.setText((bean.ClassHour) + "课时/");

        // Type 1 hides the package badge and Type 2 shows it; any other value leaves it as a
        // previous bind set it.
        if (bean.Type==1)holder.tv_course_package.setVisibility(View.GONE);//单个课程
        else if (bean.Type==2)holder.tv_course_package.setVisibility(View.VISIBLE);//课程包
        // throttleFirst lets one click through per second, so a quick double tap reaches the a_2
        // calls only once.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    // a is cast to Activity, so it must be one when the row is clicked.
                    a_2 intentBuilder = a_2.c((Activity) a);
                    intentBuilder.h(CourseDetailsActivity.class);
                    intentBuilder.f("id", bean.Id);
                    intentBuilder.b();
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_style)
        TextView tv_style;
        @BindView(R.id.tv_student)
        TextView tv_student;
        @BindView(R.id.tv_hours)
        TextView tv_hours;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_course_package)
        TextView tv_course_package;
        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

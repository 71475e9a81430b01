/*
 * Binds CourseBean items into public-course rows. Each bind fills the title, cover, price, student
 * tags, a time range and the watch count. It also builds a horizontal teacher list from the item's
 * Staff and adds a throttled click that opens PublicCourseDetailsActivity with the course id. The
 * showWatchCount value given to the constructor decides, for every row, whether the watch count is
 * visible.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

//公开课
public class PublicCourseAdapter extends b_2<CourseBean, PublicCourseAdapter.ViewHolder> {

    /**
     * This field is reassigned on every bind, so it only refers to the teacher adapter of the row
     * bound most recently. Each row keeps its own adapter through its RecyclerView.
     */
    TeacherAdapter teacherAdapter;

    /**
     * Zero hides the watch-count view on every row. Any other value, including a negative one,
     * shows it.
     */
    private int showWatchCount;

    public PublicCourseAdapter(Context cxt, int showWatchCount) {
        super(cxt);
        this.showWatchCount = showWatchCount;
    }

    @Override
    public int h() {
        return R.layout.item_public_course;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseBean courseBean = b.get(position);
        holder.tv_title.setText(courseBean.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(courseBean.CoverImg,holder.iv_image,10,null);
        holder.tv_price.setText("¥" + courseBean.getPrice());
        // ApplyStudentType must be non-null. A value such as "A,B" becomes "A #B" here and "#A #B"
        // after the prefix below, giving one tag per comma-separated entry.
        String student = courseBean.ApplyStudentType.replace(",", " #");
        holder.tv_student.setText("#" + student);

//      显示开课时间和观看人数
        String str_time = cn.droidlover.xdroidmvp.f.a_2.j(cn.droidlover.xdroidmvp.f.a_2.b(courseBean.BeginTime).getTime())
                + "-" + cn.droidlover.xdroidmvp.f.a_2.d(cn.droidlover.xdroidmvp.f.a_2.b(courseBean.EndTime).getTime());
        holder.tv_time.setText(str_time);
        holder.tv_size.setText("观看人数:" + courseBean.WatchNum);
        if(showWatchCount==0){
            holder.tv_size.setVisibility(View.GONE);
        }else{
            holder.tv_size.setVisibility(View.VISIBLE);
        }

        // A new horizontal teacher list is built on every bind, so a recycled row never keeps the
        // previous item's teachers.
        teacherAdapter = new TeacherAdapter(a);
        LinearLayoutManager layoutManager = new LinearLayoutManager(a);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_teacher.setLayoutManager(layoutManager);
        holder.rv_teacher.setAdapter(teacherAdapter);
        teacherAdapter.setData(courseBean.Staff);

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens the details screen once. The lambda captures the courseBean from this
        // bind.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
            // The cast needs a to be an Activity at runtime; otherwise the click throws
            // ClassCastException.
            a_2 router = a_2.c((Activity) a);
            router.h(PublicCourseDetailsActivity.class);
            router.f("id", courseBean.Id);
            router.b();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_student)
        TextView tv_student;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_size)
        TextView tv_size;

        @BindView(R.id.rv_teacher)
        RecyclerView rv_teacher;

        @BindView(R.id.iv_image)
        ImageView iv_image;


        public ViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }


}

/*
 * Renders CourseBean.AssistCourses items as selectable course rows from item_course_select. Each
 * bind copies the item's isSelect flag onto the selected state of all four views and fills the
 * title, class count and price. Clicks on the icon and on the whole row are throttled and reported
 * to d().a with codes 1 and 2, so the receiver can tell them apart.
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

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class AssistCoursesAdapter extends b_2<CourseBean.AssistCourses, AssistCoursesAdapter.ViewHolder> {
    public AssistCoursesAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_course_select;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseBean.AssistCourses data = b.get(position);
        // Every bind sets selected to true or false explicitly, so a reused holder does not keep
        // the previous item's state.
        holder.tv_title.setSelected(data.isSelect);
        holder.tv_hours.setSelected(data.isSelect);
        holder.tv_price.setSelected(data.isSelect);
        holder.iv_icon.setSelected(data.isSelect);

        holder.tv_title.setText(data.Title);
        // ClassHour 12 and Price 99 give "12次课/" and "¥99".
        holder.tv_hours.setText(data.ClassHour+"次课/");
        holder.tv_price.setText("¥"+data.Price);

        RxView.clicks(holder.iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            if (d() != null) {
                d().a(position, data, 1, holder);
            }
        });

        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            if (d() != null) {
                d().a(position, data, 2, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        TextView tv_hours;

        @BindView
        TextView tv_price;

        @BindView
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

/*
 * Lists AttentionBean entries as course cards from item_my_attention. Each bind fills the title,
 * cover image, price, hashtag-style labels, class type, the time after a 关注: prefix and the hour
 * count, then wires throttled clicks. The sign-up button goes to d().a with code 0, and a row tap
 * opens CourseDetailsActivity with ContentId under the id key.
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
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class AttentionAdapter extends b_2<AttentionBean, AttentionAdapter.ViewHolder> {
    public AttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_my_attention;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AttentionBean data = b.get(position);

        holder.tv_title.setText(data.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(data.CoverImg, holder.iv_image, 10, null);
        holder.tv_price.setText("¥"+data.Price);
        // Each comma becomes " #" and a leading # is added, so "math,art" shows "#math #art";
        // Lables must be non-null.
        String labels = data.Lables.replace(",", " #");
        holder.tv_student.setText("#"+labels);
        holder.tv_style.setText(data.ClassTypeName);
        holder.tv_time.setText("关注:"+ cn.droidlover.xdroidmvp.f.a_2.l(cn.droidlover.xdroidmvp.f.a_2.b(data.AddTime).getTime()));
        holder.tv_hours.setText(data.ClassHour+"课时/");
        // throttleFirst passes only the first tap in each second, so a fast double tap reports
        // code 0 once.
        RxView.clicks(holder.tv_sign_up).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            if (d() != null) {
                d().a(position, data, 0, holder);
            }
        });

        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            // The cast needs the inherited a to be an Activity at run time; otherwise a
            // ClassCastException is thrown on click.
            a_2 router = a_2.c((Activity) a);
            router.h(CourseDetailsActivity.class);
            router.f("id", data.ContentId);
            router.b();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;

        @BindView
        TextView tv_style;

        @BindView
        TextView tv_student;

        @BindView
        TextView tv_hours;

        @BindView
        TextView tv_price;

        @BindView
        TextView tv_sign_up;

        @BindView
        TextView tv_time;

        @BindView
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

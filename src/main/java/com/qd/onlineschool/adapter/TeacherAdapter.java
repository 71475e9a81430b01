/*
 * Shows a list of CourseBean.CourseClasses.Staffs, one row per entry, with Name and a head image
 * taken from HeadUrl. A throttled click on the whole row passes TeacherDetailActivity and the
 * staff Id to an a_2 built from the context. This happens only for entries whose IsOn is true;
 * clicks on other rows do nothing.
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
import cn.droidlover.xdroidmvp.e.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TeacherAdapter extends b_2<CourseBean.CourseClasses.Staffs, TeacherAdapter.ViewHolder> {
    public TeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CourseBean.CourseClasses.Staffs item = b.get(position);

        holder.tv_title.setText(item.Name);

        cn.droidlover.xdroidmvp.e.b_2.a().b(item.HeadUrl, holder.iv_icon, new c.a_2(0, R.mipmap.avatar_default));


        // The first click goes through and repeats within one second are dropped. The lambda keeps
        // this bind's item.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            onTeacherClick(item, unit);
        });

    }

    private void onTeacherClick(CourseBean.CourseClasses.Staffs item, Unit unit) throws Throwable {
        if (item.IsOn) {
            // The context a is cast to Activity here. An adapter built with a non-Activity Context
            // therefore throws ClassCastException on the first click of an IsOn row.
            a_2 intent = a_2.c((Activity) a);
            intent.h(TeacherDetailActivity.class);
            intent.f("id", item.Id);
            intent.b();
        }

    }

    @Override
    public int h() {
        return R.layout.item_teacher;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        ImageView iv_icon;

        public ViewHolder(View itemview) {
            super(itemview);
            cn.droidlover.xdroidmvp.f.c.b(this, itemview);
        }
    }
}

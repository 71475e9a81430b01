/*
 * Shows HomeCourseBean entries, each a name plus a drawable resource id, as rows from the
 * item_home_course layout. A throttled tap on a row calls openCourse, which passes CourseActivity,
 * the id that EnumRepository maps to the row's name, and a type of 1 through a_2.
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
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.model.HomeCourseBean;
import com.qd.onlineschool.ui.activity.CourseActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class HomeCourseAdapter extends b_2<HomeCourseBean, HomeCourseAdapter.ViewHolder> {

    public HomeCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_home_course;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click lambda keeps this row's bean.
        final HomeCourseBean homeCourseBean = b.get(position);
        holder.tv_title.setText(homeCourseBean.name);
        // icon is used as a drawable resource id, not a URL, so no loading call is involved.
        holder.iv_icon.setImageResource(homeCourseBean.icon);

        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> openCourse(homeCourseBean, t));
    }

    /**
     * throws Throwable lets it serve as an RxJava 3 Consumer body; the Unit click value is unused.
     */
    private void openCourse(HomeCourseBean homeCourseBean, Unit t) throws Throwable {
        a_2 r= a_2.c((Activity)a);
        r.h(CourseActivity.class);
        // The looked-up id is turned into a String by concatenation with an empty string, e.g. 7
        // becomes "7".
        r.f("id",""+EnumRepository.getInstance().getIdByName(homeCourseBean.name));
        r.d("type",1);
        r.b();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

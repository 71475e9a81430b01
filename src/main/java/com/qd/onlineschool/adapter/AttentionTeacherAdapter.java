/*
 * Shows AttentionBean items as rows inflated from item_attention_teacher, one row per position,
 * with the ViewHolder holding the row's views. Binding fills the texts, hides each label row whose
 * value is empty, loads the cover image and attaches two throttled click streams. A row tap goes
 * to openTeacherDetail, which acts only when Status is true. A sign-up tap goes to onSignUpClick,
 * which forwards the position, bean and holder to whatever d() returns and does nothing when that
 * is null.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class AttentionTeacherAdapter extends b_2<AttentionBean, AttentionTeacherAdapter.ViewHolder> {

    public AttentionTeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Row layout id; it must contain every id the ViewHolder binding looks up.
     */
    @Override
    public int h() {
        return R.layout.item_attention_teacher;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final AttentionBean bean = b.get(position);
        viewHolder.tv_title.setText(bean.Title);
        viewHolder.tv_title_name.setText(bean.Title);
        viewHolder.tv_station.setText(bean.JobTitle);
        viewHolder.tv_age.setText(bean.Academic);
        viewHolder.tv_intro.setText(bean.Idiograph);
        viewHolder.tv_course.setText(bean.LectureCourse);

        // Each label row is set both ways, not only hidden, because holders are reused: a row
        // hidden for one bean must show again when a recycled holder gets a bean that has that
        // value. TextUtils.isEmpty treats null and "" alike, so a missing field hides its row.
        if (TextUtils.isEmpty(bean.JobTitle)) {
            viewHolder.ll_station.setVisibility(View.GONE);
        } else {
            viewHolder.ll_station.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.Academic)) {
            viewHolder.ll_age.setVisibility(View.GONE);
        } else {
            viewHolder.ll_age.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.Idiograph)) {
            viewHolder.ll_intro.setVisibility(View.GONE);
        } else {
            viewHolder.ll_intro.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.LectureCourse)) {
            viewHolder.ll_course.setVisibility(View.GONE);
        } else {
            viewHolder.ll_course.setVisibility(View.VISIBLE);
        }

        cn.droidlover.xdroidmvp.e.b_2.a().c(bean.CoverImg, viewHolder.iv_image, 10, null);

        // clicks are throttled to one per second
        RxView.clicks(viewHolder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
            // The lambda captures this bind's bean. RxView.clicks sets the view's click listener
            // on subscribe, so a later bind of a recycled holder replaces it and a tap uses the
            // most recently bound bean.
            openTeacherDetail(bean, event);
        });

        RxView.clicks(viewHolder.tv_sign_up).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
            onSignUpClick(position, bean, viewHolder, event);
        });
    }

    /**
     * Does nothing unless Status is true. Field a is cast to Activity, so the adapter must be
     * built with an Activity context or the tap throws ClassCastException. ContentId becomes a
     * string by concatenation, so 42 goes out as "42" under key "id". The throws Throwable clause
     * fits the RxJava 3 Consumer, whose accept declares Throwable.
     */
    private void openTeacherDetail(AttentionBean bean, Unit event) throws Throwable {
        if (bean.Status) {
            a_2 builder = a_2.c((Activity) a);
            builder.h(TeacherDetailActivity.class);
            builder.f("id", "" + bean.ContentId);
            builder.b();
        }

    }

    /**
     * Calls a on the object d() returns, passing 0 as the third argument; the position is the one
     * captured at bind time.
     */
    private void onSignUpClick(int position, AttentionBean bean, ViewHolder viewHolder, Unit event) throws Throwable {
        if (d() != null) {
            d().a(position, bean, 0, viewHolder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.tv_station)
        TextView tv_station;
        @BindView(R.id.tv_age)
        TextView tv_age;
        @BindView(R.id.tv_course)
        TextView tv_course;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_sign_up)
        TextView tv_sign_up;
        @BindView(R.id.ll_station)
        LinearLayout ll_station;
        @BindView(R.id.ll_age)
        LinearLayout ll_age;
        @BindView(R.id.ll_intro)
        LinearLayout ll_intro;
        @BindView(R.id.ll_course)
        LinearLayout ll_course;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

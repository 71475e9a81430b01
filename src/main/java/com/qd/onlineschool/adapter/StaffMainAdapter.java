/*
 * Lists teachers that arrive as PageInfoBean page records, as rows of item_index_staff_main. The
 * teacher details are not fields of the bean. onBindViewHolder parses the JSON in MoreFieldsValue
 * into a TeacherMainBean with the shared Gson and copies its texts into the row. A throttled row
 * tap opens TeacherDetailActivity with JumpUrl as the "id" extra. Unlike StaffAdapter, there is no
 * follow control and no IsOn check.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.TeacherMainBean;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class StaffMainAdapter extends b_2<PageInfoBean, StaffMainAdapter.ViewHolder> {
    /**
     * One unconfigured Gson serves every bind, so JSON keys must match TeacherMainBean field names
     * exactly. For example, {"jobTitle":"x"} fills jobTitle.
     */
    Gson gson = new Gson();

    public StaffMainAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_index_staff_main;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final PageInfoBean data = b.get(position);
        viewHolder.tv_title.setText(data.Title);
        viewHolder.tv_title_name.setText(data.Title);
        // MoreFieldsValue must hold a JSON object. Gson returns null for null or empty text, which
        // the next line dereferences, and malformed JSON throws JsonSyntaxException.
        TeacherMainBean teacherInfo = gson.fromJson(data.MoreFieldsValue, TeacherMainBean.class);
        viewHolder.tv_station.setText(teacherInfo.jobTitle);
        viewHolder.tv_age.setText(teacherInfo.academic);
        viewHolder.tv_intro.setText(teacherInfo.idiograph);
        viewHolder.tv_course.setText(teacherInfo.teachCourse);
        // The follow area is hidden on every row because this list has no follow action.
        viewHolder.ll_attention.setVisibility(View.GONE);

        cn.droidlover.xdroidmvp.e.b_2.a().c(data.ImageArrays, viewHolder.iv_image, 10, null);
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openTeacherDetail(data, v));
    }

    private void openTeacherDetail(PageInfoBean bean, Unit v) throws Throwable {
        a_2 router = a_2.c((Activity) a);
        router.h(TeacherDetailActivity.class);
        // The "id" extra carries JumpUrl, not an Id field.
        router.f("id", bean.JumpUrl);
        router.b();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_title_name;
        @BindView
        TextView tv_station;
        @BindView
        TextView tv_age;
        @BindView
        TextView tv_course;
        @BindView
        TextView tv_intro;
        @BindView
        ImageView iv_image;
        @BindView
        LinearLayout ll_attention;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

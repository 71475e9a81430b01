/*
 * Shows PageInfoBean items as rows from item_home_hot_public. Binding splits ImageArrays into a
 * cover and an optional icon and parses MoreFieldsValue as JSON into a HotCourseValue for the
 * time, students, price and teacher texts. A throttled tap goes to openContentPage, which picks
 * the target activity from ContentType and passes JumpUrl along.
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
import com.qd.onlineschool.model.HotCourseValue;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.qd.onlineschool.widget.MyImageView;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class HomeHotPublicAdapter extends b_2<PageInfoBean, HomeHotPublicAdapter.ViewHolder> {
    /**
     * One Gson instance is reused for every bind.
     */
    private Gson gson = new Gson();
    public HomeHotPublicAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_home_hot_public;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {
        final PageInfoBean pageInfoBean = b.get(position);
        holder.tv_title.setText(pageInfoBean.Title);
        // With a comma, the first part goes to iv_image and the second to iv_icon, e.g.
        // "a.jpg,b.png" gives a.jpg and b.png; parts after the second are ignored.
        if(pageInfoBean.ImageArrays.contains(",")){
            String[] images = pageInfoBean.ImageArrays.split(",");
            cn.droidlover.xdroidmvp.e.b_2.a().c(images[0], holder.iv_image, 10,null);
            cn.droidlover.xdroidmvp.e.b_2.a().b(images[1], holder.iv_icon, null);
        }else{
            // Without a comma the whole string is the image and iv_icon is cleared in this branch.
            cn.droidlover.xdroidmvp.e.b_2.a().c(pageInfoBean.ImageArrays, holder.iv_image, 10,null);
            // Holders are reused by RecyclerView, so without this the icon from an earlier row
            // could stay visible.
            holder.iv_icon.setImageDrawable(null);
        }
        // MoreFieldsValue must be JSON matching HotCourseValue; its fields are read straight away.
        HotCourseValue hotCourseValue = gson.fromJson(pageInfoBean.MoreFieldsValue, HotCourseValue.class);
        holder.tv_time.setText(hotCourseValue.time);
        // Commas become hash tags, e.g. "math,english" is shown as #math #english.
        String student = hotCourseValue.student.replace(",", " #");
        holder.tv_student.setText("#" + student);
        holder.tv_price.setText(hotCourseValue.price);
        holder.tv_teacher.setText(hotCourseValue.teacher);

        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> openContentPage(pageInfoBean, t));
    }

    /**
     * ContentType values 48, 49 and 183 send JumpUrl as "id" to a details activity, 50 sends Title
     * and JumpUrl as "title" and "url" to WebActivity, and any other value does nothing. The
     * throws clause fits the RxJava 3 Consumer and the Unit click value is unused.
     */
    private void openContentPage(PageInfoBean pageInfoBean, Unit t) throws Throwable {
        if(pageInfoBean.ContentType == 48) {
            a_2 r = a_2.c((Activity) a);
            r.h(CourseDetailsActivity.class);
            r.f("id", pageInfoBean.JumpUrl);
            r.b();
        }else if(pageInfoBean.ContentType == 49) {
            a_2 r = a_2.c((Activity) a);
            r.h(SelfStudyDetailsActivity.class);
            r.f("id", pageInfoBean.JumpUrl);
            r.b();
        }else if(pageInfoBean.ContentType == 183) {
            a_2 r = a_2.c((Activity) a);
            r.h(PublicCourseDetailsActivity.class);
            r.f("id", pageInfoBean.JumpUrl);
            r.b();
        }else if(pageInfoBean.ContentType == 50) {
            a_2 r = a_2.c((Activity) a);
            r.h(WebActivity.class);
            r.f("title", pageInfoBean.Title);
            r.f("url", pageInfoBean.JumpUrl);
            r.b();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        MyImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_teacher)
        TextView tv_teacher;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_student)
        TextView tv_student;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

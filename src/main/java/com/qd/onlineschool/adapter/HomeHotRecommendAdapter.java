/*
 * Shows PageInfoBean items as recommended-course rows from item_home_hot_recommend. Binding keeps
 * only the first entry of ImageArrays as the cover and parses MoreFieldsValue as JSON into a
 * HotRecommendValue for the price, students, class type and hours texts. A throttled tap calls
 * openCourseDetails, which passes CourseDetailsActivity and JumpUrl as "id" through a_2.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.HotRecommendValue;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.widget.MyImageView;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class HomeHotRecommendAdapter extends b_2<PageInfoBean, HomeHotRecommendAdapter.ViewHolder> {
    private Gson gson = new Gson();

    public HomeHotRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_home_hot_recommend;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PageInfoBean pageInfoBean = b.get(position);
        holder.tv_title.setText(pageInfoBean.Title);
        pageInfoBean.ImageArrays.contains(",");
        if (pageInfoBean.ImageArrays.contains(",")) {
            // Overwrites the bean's own field with the part before the first comma, e.g.
            // "a.jpg,b.jpg" becomes "a.jpg"; later binds of the same bean find no comma and reuse
            // the shortened value.
            pageInfoBean.ImageArrays = pageInfoBean.ImageArrays.substring(0, pageInfoBean.ImageArrays.indexOf(","));
        }
        cn.droidlover.xdroidmvp.e.b_2.a().c(pageInfoBean.ImageArrays, holder.iv_image, 10, null);
        HotRecommendValue hotRecommendValue = gson.fromJson(pageInfoBean.MoreFieldsValue, HotRecommendValue.class);
        holder.tv_price.setText(hotRecommendValue.price);
        // "art,music" is shown as #art #music.
        String student = hotRecommendValue.student.replace(",", " #");
        holder.tv_student.setText("#" + student);
        holder.tv_style.setText(hotRecommendValue.classType);
        // The hour value gets a 课时/ suffix, e.g. 32 shows 32课时/.
        holder.tv_hours.setText(hotRecommendValue.hour + "课时/");

        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> openCourseDetails(pageInfoBean, t));
    }

    /**
     * throws Throwable fits the RxJava 3 Consumer used by subscribe; the Unit click value is not
     * read.
     */
    private void openCourseDetails(PageInfoBean pageInfoBean, Unit t) throws Throwable {
        a_2 r = a_2.c((Activity) a);
        r.h(CourseDetailsActivity.class);
        r.f("id", pageInfoBean.JumpUrl);
        r.b();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        MyImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_hours)
        TextView tv_hours;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_student)
        TextView tv_student;
        @BindView(R.id.tv_style)
        TextView tv_style;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

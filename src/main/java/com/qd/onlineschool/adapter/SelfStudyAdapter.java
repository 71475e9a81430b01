/*
 * Shows SelfStudyBean items as rows of the item_self_study layout and opens a details screen when
 * a row is tapped. onBindViewHolder formats the bean's fields into the holder's views and
 * subscribes a throttled click stream on the whole row. The click handler builds the navigation
 * with SelfStudyDetailsActivity and the bean's Id under the key "id". replaceItems swaps the whole
 * list and redraws every row.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SelfStudyAdapter extends b_2<SelfStudyBean, SelfStudyAdapter.ViewHolder> {
    public SelfStudyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_self_study;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final SelfStudyBean data = b.get(position);
        viewHolder.tv_title.setText(data.Title);
        viewHolder.tv_time.setText(data.AddTime + " |");
        // ApplyStudentName must be non-null. Each comma becomes a hashtag separator, so "Tom,Ann"
        // becomes "Tom #Ann", and with the prefix below it becomes "#Tom #Ann".
        String replace = data.ApplyStudentName.replace(",", " #");
        viewHolder.tv_student.setText("#" + replace);
        viewHolder.rl_count.setVisibility(View.VISIBLE);
        // With a PageView of 42 the label reads 阅读量(42).
        viewHolder.tv_count.setText("阅读量(" + data.PageView + ")");
        viewHolder.tv_content.setText(data.Abstract);
        cn.droidlover.xdroidmvp.e.b_2.a().c(data.CoverImg, viewHolder.iv_image, 10, null);
        // throttleFirst lets the first tap through and drops further taps for one second. Taps at
        // 0 ms, 300 ms and 1200 ms therefore open the screen twice.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openDetails(data, v));
    }

    /**
     * Declared throws Throwable so it can run inside the Consumer lambda above. The click value v
     * is not used.
     */
    private void openDetails(SelfStudyBean bean, Unit v) throws Throwable {
        a_2 router = a_2.c((Activity) a);
        router.h(SelfStudyDetailsActivity.class);
        router.f("id", bean.Id);
        router.b();
    }

    /**
     * A null list leaves the adapter empty instead of failing. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void replaceItems(List list) {
        b.clear();
        if (list != null) {
            b.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_time;
        @BindView
        TextView tv_student;
        @BindView
        TextView tv_content;
        @BindView
        TextView tv_count;
        @BindView
        RelativeLayout rl_count;
        @BindView
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}

/*
 * Shows a list of courses by title with at most one highlighted row, tracked by a single stored
 * position. Each bind compares its position with that value to set the selected state of icon and
 * title, and item taps are throttled and forwarded to d().a with action code 0. Calling
 * setSelectedPosition moves the highlight.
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

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ClassSelectAdapter extends b_2<CourseBean, ClassSelectAdapter.ViewHolder> {

    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public ClassSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseBean bean = b.get(position);
        holder.tv_title.setText(bean.Title);
        // Both branches set the state explicitly because a recycled holder may still be selected
        // from another position.
        if (position == selectedPosition) {
            holder.iv_icon.setSelected(true);
            holder.tv_title.setSelected(true);
        } else {
            holder.iv_icon.setSelected(false);
            holder.tv_title.setSelected(false);
        }
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onItemClick(position, bean, holder, click));
    }

    private void onItemClick(int position, CourseBean bean, ViewHolder holder, Unit click) throws Throwable {
        if (d() != null) {
            d().a(position, bean, 0, holder);
        }
    }

    @Override
    public int h() {
        return R.layout.layout_item_class_select;
    }

    // 设置选中位置
    public void setSelectedPosition(int position) {
        // A full notifyDataSetChanged rebinds every row, which clears the old highlight as well as
        // drawing the new one.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return b.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }

    }
}

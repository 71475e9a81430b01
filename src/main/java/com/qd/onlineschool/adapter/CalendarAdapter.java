/*
 * Renders CalenderBean day cells from item_calendar, one cell per list position. The weekday label
 * comes only from the position, while the day number, visibility, tip and selection come from the
 * bean. tv_tip shows when the bean's beans list is non-empty. A tap on a cell, throttled to one
 * per second, goes to onDayClick, which hands the position and bean to the object from d() when
 * one is set.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CalenderBean;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CalendarAdapter extends b_2<CalenderBean, CalendarAdapter.ViewHolder> {
    public CalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int h() {
        return R.layout.item_calendar;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final CalenderBean bean = b.get(position);
        viewHolder.tv_title.setText(bean.day + "");
        // The weekday is position mod 7 with position 0 as Sunday, so the first cell must sit in a
        // Sunday column: position 9 gives 9 % 7 = 2, "Tue". RecyclerView positions are never
        // negative, so one of the seven branches always matches.
        if (position%7==0) {
            viewHolder.tv_week.setText("Sun");
        } else if (position%7==1) {
            viewHolder.tv_week.setText("Mon");
        } else if (position%7==2) {
            viewHolder.tv_week.setText("Tue");
        } else if (position%7==3) {
            viewHolder.tv_week.setText("Wed");
        } else if (position%7==4) {
            viewHolder.tv_week.setText("Thu");
        } else if (position%7==5) {
            viewHolder.tv_week.setText("Fri");
        } else if (position%7==6) {
            viewHolder.tv_week.setText("Sat");
        }
        // padding cells before the first day of the month keep their space but stay hidden
        if (bean.day <= 0) {
            viewHolder.rl_item.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rl_item.setVisibility(View.VISIBLE);
        }
        // bean.beans must be non-null, since size() is called on it; any non-empty list shows
        // tv_tip and an empty one hides it.
        if (bean.beans.size() != 0) {
            viewHolder.tv_tip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tip.setVisibility(View.GONE);
        }
        // Both branches set a color, so a recycled cell does not keep the highlight of a
        // previously selected day; rl_item's selected state follows the same flag.
        if (bean.selected) {
            viewHolder.tv_title.setTextColor(a(R.color.theme_highlight));
        } else {
            viewHolder.tv_title.setTextColor(a(R.color.c_text_dark));
        }
        viewHolder.rl_item.setSelected(bean.selected);
        RxView.clicks(viewHolder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
            onDayClick(position, bean, viewHolder, event);
        });
    }

    /**
     * Passes position, bean and holder, with 0 as the third argument, to a on the object from d();
     * a null result makes the tap a no-op.
     */
    private void onDayClick(int position, CalenderBean bean, ViewHolder viewHolder, Unit event) throws Throwable {
        if (d() != null) {
            d().a(position, bean, 0, viewHolder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @BindView(R.id.tv_week)
        TextView tv_week;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}

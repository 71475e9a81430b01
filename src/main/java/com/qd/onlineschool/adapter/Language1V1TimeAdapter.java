/*
 * Binds each slot's text from BeginTime and EndTime and its selected state from isSelected. A tap
 * goes to onItemSelected, which leaves only the tapped slot's flag true, redraws every row and
 * then reports the slot. The flags on the beans are the only selection state.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.LanguageTestTimeBean;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * Time slots of a 1-on-1 language test, "HH:mm-HH:mm". A single-choice list: a tap selects its
 * slot, clears the others and reports the slot with action 0.
 */
public class Language1V1TimeAdapter extends b_2<LanguageTestTimeBean, Language1V1TimeAdapter.ViewHolder> {

    public Language1V1TimeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_language_1v1_time;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LanguageTestTimeBean item = b.get(position);
        holder.tv_time.setText(cn.droidlover.xdroidmvp.f.a_2.d(cn.droidlover.xdroidmvp.f.a_2.b(item.BeginTime).getTime())
                + "-" + cn.droidlover.xdroidmvp.f.a_2.d(cn.droidlover.xdroidmvp.f.a_2.b(item.EndTime).getTime()));
        holder.tv_time.setSelected(item.isSelected);

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    onItemSelected(item, position, holder, t);
                });
    }

    /**
     * Declared throws Throwable because it runs inside an RxJava Consumer, whose accept may throw.
     * t is the Unit that a click emits, and it is not read.
     */
    private void onItemSelected(LanguageTestTimeBean item, int position, ViewHolder holder, Unit t) throws Throwable {
        // Example: slots A, B and C with B selected; tapping C clears all three and then sets C,
        // so after notifyDataSetChanged only C binds as selected.
        for (LanguageTestTimeBean bean : b) {
            bean.isSelected = false;
        }
        item.isSelected = true;
        notifyDataSetChanged();
        // The flags change and the redraw is requested before the callback, so a receiver that
        // reads the beans already sees the new choice.
        if (d() != null) {
            d().a(position, item, 0, holder);
        }
    }
}

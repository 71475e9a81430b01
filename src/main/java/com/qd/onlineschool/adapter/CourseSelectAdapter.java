/*
 * Shows selectable course entries as a single-choice list. The selected flag lives on each
 * CourseSelectBean, and selectedPosition remembers where it was last seen, so a tap can clear the
 * old choice before marking the new one.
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
import com.qd.onlineschool.model.CourseSelectBean;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseSelectAdapter extends b_2<CourseSelectBean, CourseSelectAdapter.ViewHolder> {

    /**
     * -1 means no selected row has been bound or tapped yet; the value is updated both when
     * binding a selected row and on a tap.
     */
    private int selectedPosition = -1;

    public CourseSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_lesson_select;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseSelectBean item = b.get(position);
        holder.tv_title.setText(item.name);

        // Both branches set the selected state because holders are reused. Binding a selected row
        // also records its position, so data loaded with isSelect already true is cleared
        // correctly on the next tap.
        if (item.isSelect) {
            selectedPosition = position;
            holder.tv_title.setSelected(true);
        } else {
            holder.tv_title.setSelected(false);
        }

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    onItemSelected(item, position, holder, t);
                });

    }

    /**
     * Tapping the selected row does nothing. With row 2 selected, tapping row 5 clears row 2,
     * marks row 5, stores 5, rebinds every row, then calls d().a(5, item, 0, holder) if d() is
     * non-null.
     */
    private void onItemSelected(CourseSelectBean item, int position, ViewHolder holder, Unit t) throws Throwable {
        if (!item.isSelect) {
            if (selectedPosition != -1) {
                b.get(selectedPosition).isSelect = false;
            }
            item.isSelect = true;
            selectedPosition = position;
            notifyDataSetChanged();
            if (d() != null) {
                d().a(position, item, 0, holder);
            }
        }
    }

}

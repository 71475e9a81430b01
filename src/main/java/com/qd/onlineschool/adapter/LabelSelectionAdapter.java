/*
 * Draws the filter dialog's levels as a two-tier list: each outer row binds a fresh OptionAdapter
 * over its bean's labelSelections and hands it the row's position. A tap inside an inner list goes
 * out as a CourseTypeEvent that carries the option object itself plus that row number. Nothing
 * here writes isSelected, so the highlight shows whatever the receiver set before the next rebind.
 * Hidden levels keep their place in the data but take no room on screen.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.d.a_2;
import cn.droidlover.xdroidmvp.f.c;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.CourseTypeEvent;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * One row per filter level of the label dialogs: the level's title over its options. A row whose
 * isShow is false is hidden. Tapping an option posts a CourseTypeEvent with the option and the row
 * position; the dialog that listens decides what is selected and redraws.
 */
public class LabelSelectionAdapter extends b_2<LabelSelectionBean, LabelSelectionAdapter.ViewHolder> {

    public LabelSelectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_label_selection;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LabelSelectionBean bean = b.get(position);
        // Visibility and layout size are set in both branches because holders are reused: a holder
        // collapsed for a hidden level would otherwise stay collapsed when it is next bound to a
        // shown one.
        if (!bean.isShow) {
            holder.itemView.setVisibility(View.GONE);
            // The zero-size params go with GONE so that the hidden row keeps no height between its
            // neighbours.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.tv_title.setText(bean.title);
        // A new layout manager and inner adapter are made on every bind; FlexboxLayoutManager lets
        // the options wrap onto further lines like tags, and the new OptionAdapter gets this
        // bind's position as its row.
        holder.rv_label.setLayoutManager(new FlexboxLayoutManager(a));
        OptionAdapter optionAdapter = new OptionAdapter(a, position);
        holder.rv_label.setAdapter(optionAdapter);
        optionAdapter.setData(bean.labelSelections);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_label)
        RecyclerView rv_label;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    /**
     * The options of one row, drawn selected by their isSelected flag.
     */
    static class OptionAdapter extends b_2<EnumBean, OptionAdapter.ViewHolder> {

        /**
         * Position of the outer row at bind time. It rides in every CourseTypeEvent so that the
         * receiver knows which level the tapped option belongs to.
         */
        private final int row;

        OptionAdapter(Context context, int row) {
            super(context);
            this.row = row;
        }

        @Override
        public int h() {
            return R.layout.item_label_selection_option;
        }

        @Override
        public ViewHolder i(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final EnumBean option = b.get(position);
            holder.tv_option.setText(option.Name);
            holder.tv_option.setSelected(option.isSelected);
            holder.tv_option.setTextColor(a(option.isSelected ? R.color.theme_highlight : R.color.c_text_dark));
            RxView.clicks(holder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(t -> a_2.a().b(new CourseTypeEvent(option, row)));
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_option)
            TextView tv_option;

            public ViewHolder(View view) {
                super(view);
                c.b(this, view);
            }
        }
    }
}

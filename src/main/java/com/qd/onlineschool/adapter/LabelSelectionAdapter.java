package com.qd.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.b.b_2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.CourseTypeEvent;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;

import java.util.List;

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
        if (!bean.isShow) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.tv_title.setText(bean.title);
        holder.rv_label.setLayoutManager(new FlexboxLayoutManager(a));
        holder.rv_label.setAdapter(new OptionAdapter(bean.labelSelections, position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rv_label;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rv_label = view.findViewById(R.id.rv_label);
        }
    }

    /**
     * The options of one row, drawn selected by their isSelected flag.
     */
    static class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
        private final List<EnumBean> options;
        private final int row;

        OptionAdapter(List<EnumBean> options, int row) {
            this.options = options;
            this.row = row;
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_label_selection_option, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            EnumBean option = options.get(position);
            holder.tv_option.setText(option.Name);
            holder.tv_option.setSelected(option.isSelected);
            holder.tv_option.setTextColor(option.isSelected ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
            holder.tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cn.droidlover.xdroidmvp.d.a_2.a().b(new CourseTypeEvent(option, row));
                }
            });
        }

        @Override
        public int getItemCount() {
            return options == null ? 0 : options.size();
        }

        static class OptionHolder extends RecyclerView.ViewHolder {
            TextView tv_option;

            OptionHolder(View view) {
                super(view);
                tv_option = view.findViewById(R.id.tv_option);
            }
        }
    }
}

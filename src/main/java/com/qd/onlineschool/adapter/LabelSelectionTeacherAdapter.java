package com.qd.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.b.b_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.BranchSchoolBean;

/**
 * Branch-school options of the teacher filter, drawn selected by their isSelected flag. A tap is
 * handed to the item click with the branch; the dialog marks the choice.
 */
public class LabelSelectionTeacherAdapter extends b_2<BranchSchoolBean, LabelSelectionTeacherAdapter.ViewHolder> {

    public LabelSelectionTeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_label_selection_teacher;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BranchSchoolBean bean = b.get(position);
        holder.tv_option.setText(bean.Name);
        holder.tv_option.setSelected(bean.isSelected);
        holder.tv_option.setTextColor(bean.isSelected ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d() != null) {
                    d().a(position, bean, 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_option;

        public ViewHolder(View view) {
            super(view);
            tv_option = view.findViewById(R.id.tv_option);
        }
    }
}

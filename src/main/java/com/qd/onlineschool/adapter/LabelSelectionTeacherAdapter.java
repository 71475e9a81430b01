/*
 * Shows one flat list of branch schools, with each row's text and highlight taken from its
 * BranchSchoolBean. A bind wires the row's clicks to d().a with the row position, the bean, the
 * code 0 and the holder. This adapter never writes isSelected, so a new choice shows only after
 * the receiver updates the beans and the list is rebound.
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
import com.qd.onlineschool.model.BranchSchoolBean;


import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BranchSchoolBean bean = b.get(position);
        holder.tv_option.setText(bean.Name);
        holder.tv_option.setSelected(bean.isSelected);
        holder.tv_option.setTextColor(a(bean.isSelected ? R.color.theme_highlight : R.color.c_text_dark));
        // throttleFirst lets the first tap through and drops any others in the following second,
        // so a quick double tap reports the branch only once.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    // When no receiver is set, a tap does nothing.
                    if (d() != null) {
                        d().a(position, bean, 0, holder);
                    }
                });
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

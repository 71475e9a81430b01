/*
 * Renders TeacherIntroBean entries as plain title and value text pairs, one per row. Rows have no
 * click handling and no state beyond the bound item.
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
import com.qd.onlineschool.model.TeacherIntroBean;

public class TeacherIntroAdapter extends b_2<TeacherIntroBean, TeacherIntroAdapter.ViewHolder> {
    public TeacherIntroAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never keeps the text of the item it
        // showed before.
        TeacherIntroBean item = b.get(position);
        holder.tv_title.setText(item.title);
        holder.tv_value.setText(item.value);

    }

    @Override
    public int h() {
        return R.layout.item_teacher_intro;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        TextView tv_value;

        public ViewHolder(View itemview) {
            super(itemview);
            c.b(this, itemview);
        }
    }
}

/*
 * Lists IntegralBean records, one per row, showing Desc as the title, AddTime in the size field
 * and Count in the score field. The row has no click handling, and its go view is hidden on every
 * bind.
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
import com.qd.onlineschool.model.IntegralBean;

public class TaskReportAdapter extends b_2<IntegralBean, TaskReportAdapter.ViewHolder> {
    public TaskReportAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final IntegralBean item = b.get(position);

        holder.tv_title.setText(item.Desc);
        holder.tv_size.setText(item.AddTime);
        // Appending an empty string hands setText a String. A numeric Count is then printed as
        // text rather than being taken as a string resource id by the int overload of setText.
        holder.tv_score.setText(item.Count + "");

        holder.tv_go.setVisibility(View.GONE);
    }

    @Override
    public int h() {
        return R.layout.item_task;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        TextView tv_go;

        @BindView
        TextView tv_score;

        @BindView
        TextView tv_size;

        public ViewHolder(View itemview) {
            super(itemview);
            c.b(this, itemview);
        }
    }
}

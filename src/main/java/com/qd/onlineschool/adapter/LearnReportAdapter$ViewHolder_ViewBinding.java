/*
 * Fills tv_title and tv_teacher of a learning-report row. Each lookup is required, so a layout
 * without one of those ids throws while the holder is built.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LearnReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LearnReportAdapter$ViewHolder_ViewBinding(LearnReportAdapter.ViewHolder holder, View view) {
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_teacher = Utils.findRequiredViewAsType(view, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    }
}

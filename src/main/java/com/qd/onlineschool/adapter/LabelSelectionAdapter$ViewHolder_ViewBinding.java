/*
 * Fills both fields of a filter-level row holder from its view: tv_title, and rv_label, the nested
 * list that holds that level's options. A missing id makes the lookup throw.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LabelSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LabelSelectionAdapter$ViewHolder_ViewBinding(LabelSelectionAdapter.ViewHolder holder, View view) {
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.rv_label = Utils.findRequiredViewAsType(view, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    }
}

/*
 * Fills the four text views of a TaskAdapter.ViewHolder from the item view.
 * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if an id is
 * missing. tv_go is the view whose selected state TaskAdapter later reads on click.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_score = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tv_score'", TextView.class);
        viewHolder.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        viewHolder.tv_go = Utils.findRequiredViewAsType(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    }
}

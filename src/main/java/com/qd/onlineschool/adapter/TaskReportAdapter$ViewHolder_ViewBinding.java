/*
 * Assigns the four TextViews of a TaskReportAdapter.ViewHolder from the row view by resource id.
 * Each lookup throws if the id is absent or the view is not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TaskReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TaskReportAdapter$ViewHolder_ViewBinding(TaskReportAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source,R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source,R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source,R.id.tv_go, "field 'tv_go'", TextView.class);
  }
}

/*
 * Fills the four TextView fields of a TaskCourseAdapter.ViewHolder by looking each one up by
 * resource id in the row view.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TaskCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TaskCourseAdapter$ViewHolder_ViewBinding(TaskCourseAdapter.ViewHolder target, View source) {
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted text names the field in that exception message.
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_go_tv = Utils.findRequiredViewAsType(source,R.id.tv_go_tv, "field 'tv_go_tv'", TextView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source,R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_study_size = Utils.findRequiredViewAsType(source,R.id.tv_study_size, "field 'tv_study_size'", TextView.class);
  }
}

package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaskCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each id must name a view of the field's type in the row layout. A mismatch fails when the
   * holder is built.
   */
  public TaskCourseAdapter$ViewHolder_ViewBinding(TaskCourseAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,2131298364, "field 'tv_title'", TextView.class);
    target.tv_go_tv = Utils.findRequiredViewAsType(source,2131298164, "field 'tv_go_tv'", TextView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source,2131298348, "field 'tv_study_time'", TextView.class);
    target.tv_study_size = Utils.findRequiredViewAsType(source,2131298347, "field 'tv_study_size'", TextView.class);
  }
}

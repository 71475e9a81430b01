/*
 * Fills the five view fields of a CourseClassAdapter.ViewHolder from an inflated row view, using
 * ButterKnife lookups by resource id.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseClassAdapter$ViewHolder_ViewBinding(CourseClassAdapter.ViewHolder target,
      View source) {
    // Each lookup is required: if the id is absent or the view has another class it throws, and
    // the quoted field name appears in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.tv_time_detail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tv_time_detail'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
  }
}

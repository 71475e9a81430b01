/*
 * Fills the single tv_title field of a CourseSelectAdapter.ViewHolder through a required
 * ButterKnife lookup, which throws if the id is missing or is not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseSelectAdapter$ViewHolder_ViewBinding(CourseSelectAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}

/*
 * Looks up the seven views of a searched-course row by id in source and stores them in
 * SearchResultAdapter.CourseViewHolder. This includes tv_course_package, which the adapter hides
 * on each bind. Each lookup throws if its view is missing or of the wrong class.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class SearchResultAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  public SearchResultAdapter$CourseViewHolder_ViewBinding(SearchResultAdapter.CourseViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_course_package = Utils.findRequiredViewAsType(source, R.id.tv_course_package, "field 'tv_course_package'", TextView.class);
  }
}

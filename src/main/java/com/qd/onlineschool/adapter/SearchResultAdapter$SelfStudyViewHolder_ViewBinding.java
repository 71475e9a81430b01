/*
 * Stores the five views of a self-study search row, found by id in source, into
 * SearchResultAdapter.SelfStudyViewHolder. A missing id, or a view of another class, makes the
 * lookup throw with the quoted field name. So item_self_class, the layout inflated for this
 * holder, must contain all five views.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class SearchResultAdapter$SelfStudyViewHolder_ViewBinding implements Unbinder {
  public SearchResultAdapter$SelfStudyViewHolder_ViewBinding(SearchResultAdapter.SelfStudyViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }
}

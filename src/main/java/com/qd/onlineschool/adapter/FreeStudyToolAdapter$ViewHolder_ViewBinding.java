/*
 * Fills the four view fields of a FreeStudyToolAdapter.ViewHolder, three TextViews and one
 * ImageView, through required ButterKnife lookups.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class FreeStudyToolAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FreeStudyToolAdapter$ViewHolder_ViewBinding(FreeStudyToolAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    // Like the text lookups, this one throws during construction if iv_icon is missing or is not
    // an ImageView, naming the field in the error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }
}

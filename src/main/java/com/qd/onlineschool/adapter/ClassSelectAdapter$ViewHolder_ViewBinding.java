/*
 * Assigns the title TextView and icon ImageView of a ClassSelectAdapter.ViewHolder by id from its
 * inflated row; either missing id throws during the lookup, and unbind does nothing.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class ClassSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClassSelectAdapter$ViewHolder_ViewBinding(ClassSelectAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

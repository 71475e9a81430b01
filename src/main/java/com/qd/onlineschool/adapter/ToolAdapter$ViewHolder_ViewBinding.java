/*
 * Fills the two view fields of a ToolAdapter.ViewHolder from the item view by id, casting each
 * one. findRequiredViewAsType throws when an id is absent or belongs to another view type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class ToolAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ToolAdapter$ViewHolder_ViewBinding(ToolAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }
}

package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.onlineschool.R;

public class ToolAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up tv_title and iv_icon in the item view by id and assigns them to the holder.
   */
  public ToolAdapter$ViewHolder_ViewBinding(ToolAdapter.ViewHolder target, View source) {
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }
}

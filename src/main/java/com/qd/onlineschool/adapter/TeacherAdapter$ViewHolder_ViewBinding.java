/*
 * Looks up a TeacherAdapter row's title TextView and icon ImageView by resource id and stores them
 * in the holder. The lookup throws if either is absent or has the wrong type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TeacherAdapter$ViewHolder_ViewBinding(TeacherAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source,R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }
}

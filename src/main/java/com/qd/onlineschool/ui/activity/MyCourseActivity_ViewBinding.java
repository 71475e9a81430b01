/*
 * Finds the back button, title, class type label and chapter list in the source view and assigns
 * them to MyCourseActivity's fields. The iv_back id comes from the R class imported at the top,
 * and the other three come from com.qd.onlineschool.R.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.recycler, "field 'recycler'", RecyclerView.class);
  }
}

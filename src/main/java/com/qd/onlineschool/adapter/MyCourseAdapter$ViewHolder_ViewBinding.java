/*
 * Assigns the twelve view fields of a MyCourseAdapter.ViewHolder by finding each id under the row
 * root and casting it to the declared type: eight TextViews, one ImageView, two LinearLayouts and
 * one RecyclerView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required. A missing id, or a view of another class, makes
   * findRequiredViewAsType throw with the quoted field name in its message, so the item layout
   * must keep all twelve ids with matching widget types.
   */
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tv_learn_report = Utils.findRequiredViewAsType(source, R.id.tv_learn_report, "field 'tv_learn_report'", TextView.class);
    target.tv_class_teacher = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.tv_class_select = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tv_class_select'", TextView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    // ll_class_select and ll_class are the two alternative panels, and the adapter shows only one
    // of them at a time.
    target.ll_class_select = Utils.findRequiredViewAsType(source, R.id.ll_class_select, "field 'll_class_select'", LinearLayout.class);
  }
}

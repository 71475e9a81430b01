package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Each id must resolve to a view of the stated type in the row, or findRequiredViewAsType throws
 * with the quoted field name. tv_title, iv_image and rv_teacher use the same ids as the other
 * adapters' bindings.
 */
public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, 2131298349, "field 'tv_style'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, 2131298194, "field 'tv_hours'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, 2131298109, "field 'tv_class_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, 2131298112, "field 'tv_class_time'", TextView.class);
    target.tv_learn_report = Utils.findRequiredViewAsType(source, 2131298210, "field 'tv_learn_report'", TextView.class);
    target.tv_class_teacher = Utils.findRequiredViewAsType(source, 2131298111, "field 'tv_class_teacher'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, 2131297261, "field 'iv_image'", ImageView.class);
    target.ll_class = Utils.findRequiredViewAsType(source, 2131297370, "field 'll_class'", LinearLayout.class);
    target.tv_class_select = Utils.findRequiredViewAsType(source, 2131298110, "field 'tv_class_select'", TextView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, 2131297806, "field 'rv_teacher'", RecyclerView.class);
    target.ll_class_select = Utils.findRequiredViewAsType(source, 2131297372, "field 'll_class_select'", LinearLayout.class);
  }
}

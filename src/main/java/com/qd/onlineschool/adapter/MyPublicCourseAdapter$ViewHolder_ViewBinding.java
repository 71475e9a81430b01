/*
 * Fills the eight view fields of a MyPublicCourseAdapter.ViewHolder by id lookup under the row
 * root: four TextViews, two ImageViews, one LinearLayout and one RecyclerView.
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

public class MyPublicCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call throws, with the quoted field name in its message, when the
   * id is missing or the view is not of the given class, so the layout must provide all eight.
   */
  public MyPublicCourseAdapter$ViewHolder_ViewBinding(MyPublicCourseAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_go_tv = Utils.findRequiredViewAsType(source, R.id.tv_go_tv, "field 'tv_go_tv'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    // rv_teacher is the list that the adapter fills with a horizontal TeacherAdapter.
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
  }
}

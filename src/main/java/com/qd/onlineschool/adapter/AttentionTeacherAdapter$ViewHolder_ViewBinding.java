/*
 * Looks up each of the twelve views of an AttentionTeacherAdapter row by id inside the row view
 * and stores it in the matching ViewHolder field. Utils.findRequiredViewAsType throws an
 * IllegalStateException naming the field when the id is absent or the view is not of the given
 * class, so item_attention_teacher must define every id with the matching widget type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class AttentionTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AttentionTeacherAdapter$ViewHolder_ViewBinding(AttentionTeacherAdapter.ViewHolder target,
      View source) {
    // The quoted field name is used only in the error message, so it should follow any rename of
    // the holder field to keep failures readable.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source,R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    target.ll_station = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'll_station'", LinearLayout.class);
    target.ll_age = Utils.findRequiredViewAsType(source,R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.ll_intro = Utils.findRequiredViewAsType(source,R.id.ll_intro,"field 'll_intro'", LinearLayout.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
  }
}

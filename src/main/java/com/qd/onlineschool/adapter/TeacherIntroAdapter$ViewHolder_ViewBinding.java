package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeacherIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * tv_value is unique to this layout, while tv_title is shared with the other row layouts.
   */
  public TeacherIntroAdapter$ViewHolder_ViewBinding(TeacherIntroAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,2131298364, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source,2131298383, "field 'tv_value'", TextView.class);
  }
}

package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

public class TeacherIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * tv_value is unique to this layout, while tv_title is shared with the other row layouts.
   */
  public TeacherIntroAdapter$ViewHolder_ViewBinding(TeacherIntroAdapter.ViewHolder target,
      View source) {
    target.tv_title = a_2.d(source,2131298364, "field 'tv_title'", TextView.class);
    target.tv_value = a_2.d(source,2131298383, "field 'tv_value'", TextView.class);
  }
}

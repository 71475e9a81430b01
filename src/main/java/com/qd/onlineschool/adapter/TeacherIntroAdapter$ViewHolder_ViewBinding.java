/*
 * Stores the title and value TextViews of a TeacherIntroAdapter row, found by resource id in
 * source. An absent or mistyped view makes the lookup throw.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TeacherIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TeacherIntroAdapter$ViewHolder_ViewBinding(TeacherIntroAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source,R.id.tv_value, "field 'tv_value'", TextView.class);
  }
}

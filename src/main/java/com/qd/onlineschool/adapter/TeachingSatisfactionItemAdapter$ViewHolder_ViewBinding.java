package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

public class TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Shares the tv_title, iv_icon and et_suggest ids with other row layouts. Each must name a view
   * of the field's type here.
   */
  public TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding(TeachingSatisfactionItemAdapter.ViewHolder target,
      View source) {
    target.tv_title = a_2.d(source,2131298364, "field 'tv_title'", TextView.class);
    target.iv_icon = a_2.d(source,2131297260, "field 'iv_icon'", ImageView.class);
    target.et_suggest = a_2.d(source,2131297007, "field 'et_suggest'", EditText.class);
  }
}

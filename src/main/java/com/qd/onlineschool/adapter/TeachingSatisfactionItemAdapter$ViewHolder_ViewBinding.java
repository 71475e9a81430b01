package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Shares the tv_title, iv_icon and et_suggest ids with other row layouts. Each must name a view
   * of the field's type here.
   */
  public TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding(TeachingSatisfactionItemAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,2131298364, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source,2131297260, "field 'iv_icon'", ImageView.class);
    target.et_suggest = Utils.findRequiredViewAsType(source,2131297007, "field 'et_suggest'", EditText.class);
  }
}

/*
 * Fills a TeachingSatisfactionItemAdapter row's option text, selection icon and suggestion
 * EditText by resource id lookups in source. An absent view, or one of another type, makes the
 * constructor throw.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TeachingSatisfactionItemAdapter$ViewHolder_ViewBinding(TeachingSatisfactionItemAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source,R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.et_suggest = Utils.findRequiredViewAsType(source,R.id.et_suggest, "field 'et_suggest'", EditText.class);
  }
}

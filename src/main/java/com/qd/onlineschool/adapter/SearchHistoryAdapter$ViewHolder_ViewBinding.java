/*
 * Fills the title text and ShadowLayout background of SearchHistoryAdapter.ViewHolder from source
 * by id. A missing or mistyped view makes the lookup throw, and the message names the field.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.shadow.ShadowLayout;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sl_bg = Utils.findRequiredViewAsType(source, R.id.sl_bg, "field 'sl_bg'", ShadowLayout.class);
  }
}

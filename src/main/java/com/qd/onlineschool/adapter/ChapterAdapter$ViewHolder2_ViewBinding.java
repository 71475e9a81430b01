package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChapterAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * The header's tv_title reuses the id bound for lesson rows.
   */
  public ChapterAdapter$ViewHolder2_ViewBinding(ChapterAdapter.ViewHolder2 target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
  }
}

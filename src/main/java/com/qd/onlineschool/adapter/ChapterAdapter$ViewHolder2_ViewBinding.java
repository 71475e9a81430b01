package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

public class ChapterAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * The header's tv_title reuses the id bound for lesson rows.
   */
  public ChapterAdapter$ViewHolder2_ViewBinding(ChapterAdapter.ViewHolder2 target, View source) {
    target.tv_title = a_2.d(source, 2131298364, "field 'tv_title'", TextView.class);
  }
}

package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChapterAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Looks up each lesson-row view by id and casts it to its declared class.
   */
  public ChapterAdapter$ViewHolder1_ViewBinding(ChapterAdapter.ViewHolder1 target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, 2131298340, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, 2131298358, "field 'tv_time'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, 2131297260, "field 'iv_icon'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, 2131297313, "field 'iv_video'", ImageView.class);
  }
}

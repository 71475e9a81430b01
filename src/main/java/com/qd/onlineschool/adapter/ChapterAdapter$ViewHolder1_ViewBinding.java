/*
 * Binds the five views of a lesson row to ChapterAdapter.ViewHolder1 by id.
 * Utils.findRequiredViewAsType throws if an id is missing or the view is not the named class, so
 * tv_size, tv_title, tv_time, iv_icon and iv_video must all exist in item_chapter.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class ChapterAdapter$ViewHolder1_ViewBinding implements Unbinder {
  public ChapterAdapter$ViewHolder1_ViewBinding(ChapterAdapter.ViewHolder1 target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
  }
}

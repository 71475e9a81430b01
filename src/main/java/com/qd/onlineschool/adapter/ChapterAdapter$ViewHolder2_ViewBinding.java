/*
 * Binds the single title view of a header row to ChapterAdapter.ViewHolder2, throwing if
 * item_chapter_title has no tv_title or it is not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class ChapterAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public ChapterAdapter$ViewHolder2_ViewBinding(ChapterAdapter.ViewHolder2 target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}

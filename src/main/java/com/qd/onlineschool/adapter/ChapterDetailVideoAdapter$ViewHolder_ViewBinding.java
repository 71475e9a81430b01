/*
 * Fills the seven view fields of a ChapterDetailVideoAdapter.ViewHolder from its inflated row,
 * each by id and expected type: six TextViews and one LinearLayout.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class ChapterDetailVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChapterDetailVideoAdapter$ViewHolder_ViewBinding(ChapterDetailVideoAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The tv_count id is read from com.baijiayun.live.ui.R rather than the app's own R, so the
    // video row layout must use that id or this lookup throws.
    target.tv_count = Utils.findRequiredViewAsType(source, com.baijiayun.live.ui.R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_go_tv = Utils.findRequiredViewAsType(source, R.id.tv_go_tv, "field 'tv_go_tv'", TextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  /**
   * Unbind leaves every field set.
   */
  @Override
  public void unbind() {
  }
}

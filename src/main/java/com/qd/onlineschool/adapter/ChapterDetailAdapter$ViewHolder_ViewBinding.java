/*
 * Fills the eight view fields of a ChapterDetailAdapter.ViewHolder from its inflated row, each by
 * id and with its expected type: six TextViews, one LinearLayout and one ImageView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class ChapterDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChapterDetailAdapter$ViewHolder_ViewBinding(ChapterDetailAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // contain all eight ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_go_tv = Utils.findRequiredViewAsType(source, R.id.tv_go_tv, "field 'tv_go_tv'", TextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}

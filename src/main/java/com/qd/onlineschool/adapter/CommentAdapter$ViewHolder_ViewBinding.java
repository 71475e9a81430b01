/*
 * Fills the six view fields of a CommentAdapter.ViewHolder by id and type from its inflated row:
 * name, time and comment text, an icon ImageView, a RatingBar and a nested RecyclerView for
 * labels.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    // The tv_name id comes from com.baijiayun.live.ui.R, not the app's own R class, so the comment
    // row layout must carry that id or this lookup throws.
    target.tv_name = Utils.findRequiredViewAsType(source, com.baijiayun.live.ui.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rb_score = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rb_score'", RatingBar.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
  }

  /**
   * Unbind keeps all six references.
   */
  @Override
  public void unbind() {
  }
}

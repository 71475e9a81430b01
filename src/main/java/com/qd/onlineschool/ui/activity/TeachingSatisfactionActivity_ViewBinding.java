/*
 * Binds the views of TeachingSatisfactionActivity by id onto its fields through ButterKnife's
 * Utils helper.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class TeachingSatisfactionActivity_ViewBinding implements Unbinder {
  /**
   * Looks up each of the eight views under source and casts it to the field's type;
   * findRequiredViewAsType throws if an id is missing or the view has another type, naming the
   * field in the message. iv_back is resolved through the com.baijiayun.live.ui R class, while the
   * other views use the app's own R.
   */
  public TeachingSatisfactionActivity_ViewBinding(TeachingSatisfactionActivity target,
      View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.recycler_tip = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.recycler_tip, "field 'recycler_tip'", RecyclerView.class);
  }

  /**
   * Clears nothing; the target keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}

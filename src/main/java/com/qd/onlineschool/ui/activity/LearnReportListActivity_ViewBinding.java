/*
 * Finds the back ImageView and the report RecyclerView by id in the given root and assigns them to
 * LearnReportListActivity's fields; a missing or mistyped view throws, and unbind does nothing.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class LearnReportListActivity_ViewBinding implements Unbinder {
  public LearnReportListActivity_ViewBinding(LearnReportListActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Looks up the back ImageView and the RecyclerView by id in the given root view and stores them in
 * a LanguageTestingStyleActivity's fields; ButterKnife throws if either is missing or mistyped,
 * and unbind does nothing.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class LanguageTestingStyleActivity_ViewBinding implements Unbinder {
  public LanguageTestingStyleActivity_ViewBinding(LanguageTestingStyleActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

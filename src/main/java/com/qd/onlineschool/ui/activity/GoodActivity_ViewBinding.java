/*
 * Binds the back button, TabLayout and NoSwipeViewPager of a GoodActivity by ID from the given
 * root view, throwing if any of them is missing or of another type. unbind clears nothing, so the
 * fields keep their views.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class GoodActivity_ViewBinding implements Unbinder {
  public GoodActivity_ViewBinding(GoodActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tl_style = Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
  }
}

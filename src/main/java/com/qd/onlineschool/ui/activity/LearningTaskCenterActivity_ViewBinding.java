/*
 * Looks up the back button, calendar label, TabLayout and NoSwipeViewPager by id in the given root
 * and stores them in the LearningTaskCenterActivity fields that its g and initListener methods
 * use. ButterKnife throws if any of them is absent or of the wrong type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class LearningTaskCenterActivity_ViewBinding implements Unbinder {
  public LearningTaskCenterActivity_ViewBinding(LearningTaskCenterActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.tl_style = Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
  }

  /**
   * Nothing is released here.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Finds the nine views PublicCourseActivity uses inside source and assigns each to the field of
 * the same name. Construction stops with an error naming the field if an id is missing or its view
 * has another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class PublicCourseActivity_ViewBinding implements Unbinder {
  public PublicCourseActivity_ViewBinding(PublicCourseActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tl_style = Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
    // vp must be a NoSwipeViewPager, because the activity calls setCanSwipe on it.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
    target.rl_title_show = Utils.findRequiredViewAsType(source, R.id.rl_title_show, "field 'rl_title_show'", RelativeLayout.class);
    target.rl_title_onclick = Utils.findRequiredViewAsType(source, R.id.rl_title_onclick, "field 'rl_title_onclick'", RelativeLayout.class);
    // et_search is typed as EditText so the activity can set its text and attach an editor-action
    // listener.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_close_search = Utils.findRequiredViewAsType(source, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  /**
   * Does nothing, so every field keeps its view after unbind is called.
   */
  @Override
  @UiThread
  public void unbind() {
  }
}

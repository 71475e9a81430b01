package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class LanguageTestingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * These six ids are bound whatever layout getLayoutId chose. initListener subscribes to tv_next
   * and rl_item for every type, so each layout must contain all six.
   */
  public LanguageTestingDetailsActivity_ViewBinding(LanguageTestingDetailsActivity target,
      View source) {
    target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = a_2.d(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_next = a_2.d(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rl_item = a_2.d(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

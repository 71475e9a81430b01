package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    target.iv_wel = Utils.findRequiredViewAsType(source, 2131297316, "field 'iv_wel'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, 2131298464, "field 'vp'", ViewPager.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, 2131297228, "field 'iv_ad'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, 2131297729, "field 'rl_ad'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, 2131298358, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

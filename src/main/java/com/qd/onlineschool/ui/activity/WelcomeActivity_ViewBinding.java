package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.a_2;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    target.iv_wel = a_2.d(source, 2131297316, "field 'iv_wel'", ImageView.class);
    target.vp = a_2.d(source, 2131298464, "field 'vp'", ViewPager.class);
    target.iv_ad = a_2.d(source, 2131297228, "field 'iv_ad'", ImageView.class);
    target.rl_ad = a_2.d(source, 2131297729, "field 'rl_ad'", RelativeLayout.class);
    target.tv_time = a_2.d(source, 2131298358, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
  public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target, View source) {
    // iv_back is the only @BindView field in IntegralRuleActivity.
    target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

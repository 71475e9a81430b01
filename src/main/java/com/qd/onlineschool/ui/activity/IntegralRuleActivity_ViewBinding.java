/*
 * Binds only the back button of an IntegralRuleActivity from the given root view, throwing if
 * iv_back is missing or is not an ImageView. unbind clears nothing.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
  public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

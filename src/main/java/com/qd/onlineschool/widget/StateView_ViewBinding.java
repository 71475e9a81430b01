/*
 * Fills StateView's tvMsg by finding tv_msg in source; the lookup requires that view to exist and
 * be a TextView.
 */
package com.qd.onlineschool.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class StateView_ViewBinding implements Unbinder {
  public StateView_ViewBinding(StateView target, View source) {
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

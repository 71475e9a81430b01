/*
 * Binds each of RegisterActivity's eight view fields by looking up its id in the given root view
 * and casting the result to the field's type. findRequiredViewAsType throws if an id is missing or
 * the view is of another type, so the layout must contain all eight. unbind leaves the fields set.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The quoted field name appears only in the exception message when a lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_go_home = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_user_agree = Utils.findRequiredViewAsType(source, R.id.iv_user_agree, "field 'iv_user_agree'", ImageView.class);
    target.tv_user_agree = Utils.findRequiredViewAsType(source, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_phone_head = Utils.findRequiredViewAsType(source, R.id.tv_phone_head, "field 'tv_phone_head'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

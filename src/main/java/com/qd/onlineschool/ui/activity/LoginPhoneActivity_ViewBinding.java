/*
 * Binds each of LoginPhoneActivity's nine @BindView fields by looking up its id in source with
 * Butter Knife's findRequiredViewAsType. That call throws, with the quoted field name in the
 * message, if the view is missing or of another type. The fields are package-private so this class
 * can assign them.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup runs in the constructor, so a missing view fails when the binding is created.
     */
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_tip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tv_title_tip'", TextView.class);
        target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_go_home = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_phone_head = Utils.findRequiredViewAsType(source, R.id.tv_phone_head, "field 'tv_phone_head'", TextView.class);
    }

    /**
     * unbind is empty, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

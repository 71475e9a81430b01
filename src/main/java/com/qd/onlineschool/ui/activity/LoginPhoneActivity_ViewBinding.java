package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

/**
 * Same direct assignment for LoginPhoneActivity. g sets text on tv_title, tv_title_tip and
 * tv_header_title depending on type, so all three must be bound here.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.et_phone = a_2.d(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_tip = a_2.d(source, R.id.tv_title_tip, "field 'tv_title_tip'", TextView.class);
        target.tv_header_title = a_2.d(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_go_home = a_2.d(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        target.iv_close = a_2.d(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_next = a_2.d(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_phone_head = a_2.d(source, R.id.tv_phone_head, "field 'tv_phone_head'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

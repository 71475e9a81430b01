package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
    public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_register = a_2.d(source, R.id.tv_register, "field 'tv_register'", TextView.class);
        target.tv_forgot_pass = a_2.d(source, R.id.tv_forgot_pass, "field 'tv_forgot_pass'", TextView.class);
        target.tv_no_pass = a_2.d(source, R.id.tv_no_pass, "field 'tv_no_pass'", TextView.class);
        target.tv_go_home = a_2.d(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        target.et_phone = a_2.d(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = a_2.d(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.iv_close = a_2.d(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_eye = a_2.d(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        target.iv_wx_login = a_2.d(source, R.id.iv_wx_login, "field 'iv_wx_login'", ImageView.class);
        target.iv_qq_login = a_2.d(source, R.id.iv_qq_login, "field 'iv_qq_login'", ImageView.class);
        target.tv_next = a_2.d(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_phone_head = a_2.d(source, R.id.tv_phone_head, "field 'tv_phone_head'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

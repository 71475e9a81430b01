package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_eye = a_2.d(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tip = a_2.d(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_next = a_2.d(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.et_password = a_2.d(source, R.id.et_password, "field 'et_password'", TextView.class);
    }

}

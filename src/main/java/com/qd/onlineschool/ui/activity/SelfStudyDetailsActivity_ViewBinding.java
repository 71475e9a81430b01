package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class SelfStudyDetailsActivity_ViewBinding implements Unbinder {

    public SelfStudyDetailsActivity_ViewBinding(SelfStudyDetailsActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = a_2.d(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_student = a_2.d(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        target.tv_content = a_2.d(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_count = a_2.d(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.iv_image = a_2.d(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.webview = a_2.d(source, R.id.webview, "field 'webview'", WebView.class);
    }

}

package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, 2131298467, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}

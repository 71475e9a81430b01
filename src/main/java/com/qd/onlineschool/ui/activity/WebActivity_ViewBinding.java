/*
 * Binds the back icon, title text and WebView of WebActivity by id, and each lookup throws an
 * exception naming the field if the view is absent.
 */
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
    target.tv_title = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Does nothing; the fields stay set.
   */
  @Override
  public void unbind() {
  }
}

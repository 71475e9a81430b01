/*
 * Looks up the iv_back image, the tv_title text and the webView web view inside source and assigns
 * each to the PrepsmithActivity field of the same name. It fails at construction if an id is
 * missing or its view has another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class PrepsmithActivity_ViewBinding implements Unbinder {
  public PrepsmithActivity_ViewBinding(PrepsmithActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @UiThread
  public void unbind() {
  }
}

package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * showGood writes to all of these fields, so each must be bound here. The field types must match
   * the classes passed.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = a_2.d(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_pay = a_2.d(source, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
    target.tv_pay = a_2.d(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_pay_1 = a_2.d(source, R.id.tv_pay_1, "field 'tv_pay_1'", TextView.class);
    target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_points = a_2.d(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.webview = a_2.d(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}

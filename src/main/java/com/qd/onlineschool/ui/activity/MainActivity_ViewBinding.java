package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.widget.NoDataView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mTabHost = Utils.findRequiredViewAsType(source, 2131297963, "field 'mTabHost'", TabHost.class);
    target.no_view = Utils.findRequiredViewAsType(source, 2131297535, "field 'no_view'", NoDataView.class);
  }
}

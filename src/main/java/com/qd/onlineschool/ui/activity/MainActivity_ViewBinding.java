/*
 * Looks up the views with ids tabhost and no_view in the given source view and stores them in
 * MainActivity's mTabHost and no_view fields, each checked against its expected view type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.NoDataView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    target.no_view = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'no_view'", NoDataView.class);
  }
}

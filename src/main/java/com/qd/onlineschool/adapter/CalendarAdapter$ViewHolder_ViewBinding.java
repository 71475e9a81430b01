package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Each field is fetched independently, so the order of these lookups has no effect.
 */
public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    target.tv_week = Utils.findRequiredViewAsType(source, 2131298387, "field 'tv_week'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, 2131298362, "field 'tv_tip'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, 2131297759, "field 'rl_item'", RelativeLayout.class);
  }
}

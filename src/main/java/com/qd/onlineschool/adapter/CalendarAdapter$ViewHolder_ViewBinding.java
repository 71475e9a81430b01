/*
 * Finds the four views of a calendar cell by id and assigns them to CalendarAdapter.ViewHolder. A
 * missing id or a view of another class makes Utils.findRequiredViewAsType throw, so item_calendar
 * must define all four.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }
}

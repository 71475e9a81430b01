package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TodayLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TodayLiveAdapter$ViewHolder_ViewBinding(TodayLiveAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,2131298364, "field 'tv_title'", TextView.class);
    // tv_go_tv is an ImageView here, but the same id is a TextView in TaskCourseAdapter's row.
    // Each layout must hold the type its binding casts to.
    target.tv_go_tv = Utils.findRequiredViewAsType(source,2131298164, "field 'tv_go_tv'", ImageView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source,2131298348, "field 'tv_study_time'", TextView.class);
    target.tv_study_size = Utils.findRequiredViewAsType(source,2131298347, "field 'tv_study_size'", TextView.class);
    target.rl_bg_today = Utils.findRequiredViewAsType(source,2131297732, "field 'rl_bg_today'", RelativeLayout.class);
  }
}

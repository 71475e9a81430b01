/*
 * Assigns the views of a TodayLiveAdapter row from source by resource id: three TextViews, the
 * ImageView stored in tv_go_tv and the RelativeLayout background. Each lookup throws if the id is
 * absent or the view has another type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TodayLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TodayLiveAdapter$ViewHolder_ViewBinding(TodayLiveAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view under this id is taken as an ImageView, which matches the holder field's type.
    target.tv_go_tv = Utils.findRequiredViewAsType(source,R.id.tv_go_tv, "field 'tv_go_tv'", ImageView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source,R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_study_size = Utils.findRequiredViewAsType(source,R.id.tv_study_size, "field 'tv_study_size'", TextView.class);
    target.rl_bg_today = Utils.findRequiredViewAsType(source,R.id.rl_bg_today, "field 'rl_bg_today'", RelativeLayout.class);
  }
}

/*
 * Connects LearnReportActivity to its layout. The constructor finds each of the eighteen views by
 * resource id in the supplied root, checks its type, and stores it in the matching package-private
 * field that LearnReportActivity.g later writes report values into. ButterKnife's
 * findRequiredViewAsType throws when an id is absent or bound to another view type, so the layout
 * and this field list must stay in step. The quoted field names only appear in that exception's
 * message.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.widget.SimpleRoundProgress;

public class LearnReportActivity_ViewBinding implements Unbinder {
  public LearnReportActivity_ViewBinding(LearnReportActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_attend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tv_attend'", TextView.class);
    target.tv_listen_size = Utils.findRequiredViewAsType(source, R.id.tv_listen_size, "field 'tv_listen_size'", TextView.class);
    target.tv_listen_all = Utils.findRequiredViewAsType(source, R.id.tv_listen_all, "field 'tv_listen_all'", TextView.class);
    target.tv_late = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tv_late'", TextView.class);
    target.tv_listen_time = Utils.findRequiredViewAsType(source, R.id.tv_listen_time, "field 'tv_listen_time'", TextView.class);
    target.tv_hands_up = Utils.findRequiredViewAsType(source, R.id.tv_hands_up, "field 'tv_hands_up'", TextView.class);
    target.tv_give_like = Utils.findRequiredViewAsType(source, R.id.tv_give_like, "field 'tv_give_like'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // Both rings are looked up as SimpleRoundProgress, so the layout must declare that widget at
    // these two ids or binding fails.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SimpleRoundProgress.class);
    target.seek_bar_result = Utils.findRequiredViewAsType(source, R.id.seek_bar_result, "field 'seek_bar_result'", SimpleRoundProgress.class);
  }

  /**
   * Empty body, so the activity keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}

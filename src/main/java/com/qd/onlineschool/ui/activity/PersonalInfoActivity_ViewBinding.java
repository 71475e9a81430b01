/*
 * Connects PersonalInfoActivity's view fields to the inflated layout. The constructor looks up
 * each of the twenty views by id in source, checks its type and assigns it to the matching field
 * of target. The field name string is used in the error ButterKnife raises when a required view is
 * missing or has another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.baijiayun.live.ui.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    // The order of lookups does not matter. Each call is independent, and a failure at any one
    // stops the constructor before the remaining fields are set.
    target.iv_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rl_change_nickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_change_nickname, "field 'rl_change_nickname'", RelativeLayout.class);
    target.rl_phone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_real_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rl_real_name'", RelativeLayout.class);
    target.rl_english_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_english_name, "field 'rl_english_name'", RelativeLayout.class);
    target.rl_birthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.rl_city = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    target.rl_school = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rl_school'", RelativeLayout.class);
    target.rl_grade = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.rl_address = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_nickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_real_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_english_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_english_name, "field 'tv_english_name'", TextView.class);
    target.tv_birthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_city = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_school = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_grade = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.iv_sex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

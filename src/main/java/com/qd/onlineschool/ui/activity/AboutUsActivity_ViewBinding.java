/*
 * Binds the about screen's views: the constructor looks up six views in source by id and writes
 * them into the matching package-private fields of AboutUsActivity. Utils.findRequiredViewAsType
 * throws an exception naming the field when a view is absent or of another type, so each id used
 * here must exist in the inflated layout.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

/**
 * 关于我们
 */

public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rl_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.rl_privacy_agreement, "field 'rl_privacy_agreement'", RelativeLayout.class);
        target.rl_user_policy = Utils.findRequiredViewAsType(source, R.id.rl_user_policy, "field 'rl_user_policy'", RelativeLayout.class);
        target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
        target.rl_intro_cp = Utils.findRequiredViewAsType(source, R.id.rl_intro_cp, "field 'rl_intro_cp'", RelativeLayout.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    }
}

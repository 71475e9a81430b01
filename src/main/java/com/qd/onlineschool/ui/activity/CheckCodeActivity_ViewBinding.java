/*
 * Binds CheckCodeActivity's six widget fields by id from the given view, casting each to its
 * declared class.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.widget.VerificationCodeView;

public class CheckCodeActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or the view has the wrong class. et_code must be a
     * VerificationCodeView, since the activity attaches its code-finish listener to it.
     */
    public CheckCodeActivity_ViewBinding(CheckCodeActivity checkCodeActivity, View view) {
        checkCodeActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        checkCodeActivity.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        checkCodeActivity.et_code = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'et_code'", VerificationCodeView.class);
        checkCodeActivity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        checkCodeActivity.tv_header_title = Utils.findRequiredViewAsType(view, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        checkCodeActivity.tv_next = Utils.findRequiredViewAsType(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    }
}

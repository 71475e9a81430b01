/*
 * Wires AddressEditActivity's annotated view fields by finding each view by ID in the given source
 * view and casting it to the field's declared type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * The fields are assigned directly, so they must stay non-private in the activity.
     * findRequiredViewAsType throws, naming the field, if an ID is missing or its view has a
     * different type, so every view here must exist in the layout.
     */
    public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
        target.iv_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_name = (EditText) Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_phone_add = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_phone_add, "field 'tv_phone_add'", TextView.class);
        target.iv_close = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.et_phone = (EditText) Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_address = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_address = (EditText) Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.iv_default = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
        target.rl_delete = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        target.tv_next = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    }
}

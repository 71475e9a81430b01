/*
 * Binds the address screen's views: the constructor looks up seven views in source by id and
 * assigns them to the matching package-private fields of AddressActivity.
 * Utils.findRequiredViewAsType throws an exception naming the field if a view is absent or of
 * another type. Each field name here must match a field declared with @BindView in the activity.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

/**
 * 地址管理列表
 */

public class AddressActivity_ViewBinding implements Unbinder {

    public AddressActivity_ViewBinding(AddressActivity target, View source) {

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        // The RecyclerView is bound without a layout manager or adapter; AddressActivity sets both
        // in showAddresses.
        target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.ll_no_view = Utils.findRequiredViewAsType(source, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
        target.iv_black = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'iv_black'", ImageView.class);
    }
}

/*
 * Assigns CouponSelectAdapter.ViewHolder's title text and selection icon from the item view
 * through ButterKnife's Utils.findRequiredViewAsType, which throws if either id is missing or has
 * the wrong view type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CouponSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CouponSelectAdapter$ViewHolder_ViewBinding(CouponSelectAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

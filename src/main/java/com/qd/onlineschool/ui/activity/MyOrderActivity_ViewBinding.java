/*
 * Looks up MyOrderActivity's back icon, tab layout and pager by id in the root view and stores
 * them in its fields. A missing id or a wrong view type fails, naming the field.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {

    public MyOrderActivity_ViewBinding(MyOrderActivity activity, View view) {
        activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.tl_style = Utils.findRequiredViewAsType(view, R.id.tl_style, "field 'tl_style'", TabLayout.class);
        activity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
    }
}

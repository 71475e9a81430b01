/*
 * Finds the four annotated views of AttentionActivity by ID and assigns them with their declared
 * types. A missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class AttentionActivity_ViewBinding implements Unbinder {
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        target.iv_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_header_title = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tl_style = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
        // vp is cast to NoSwipeViewPager, so the layout must use that class for this ID.
        target.vp = (NoSwipeViewPager) Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
    }
}

/*
 * Assigns each of MyCourseFragment's six bound view fields from an inflated view tree, one lookup
 * by resource id per field.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from
        // source or its view is not of the given class, so fields after a failed lookup stay
        // unset. The quoted text names the field in that message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.ll_no_view = Utils.findRequiredViewAsType(source, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
        target.iv_black = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'iv_black'", ImageView.class);
        target.tv_no_view_title = Utils.findRequiredViewAsType(source, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
        target.tv_no_view_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}

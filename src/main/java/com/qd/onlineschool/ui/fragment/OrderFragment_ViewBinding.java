/*
 * Looks up each of OrderFragment's fifteen view fields by resource id in a given view tree and
 * assigns it to the fragment. These are the list, the refresh layout, both filter rows with their
 * seven tabs, and the four empty-view parts.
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

public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * Lookups run in the order written. The first id missing from source, or bound to a view of
     * another class, makes Utils.findRequiredViewAsType throw IllegalStateException, and the
     * fields after it stay unassigned. The quoted text, such as "field 'tv_pay_cancel'", names the
     * field in that message.
     */
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Both rows are looked up whatever the type, so the layout must hold ll_order_point and
        // ll_order_pay even though g shows only one of them.
        target.ll_order_point = Utils.findRequiredViewAsType(source, R.id.ll_order_point, "field 'll_order_point'", LinearLayout.class);
        target.ll_order_pay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'll_order_pay'", LinearLayout.class);
        target.tv_order_all = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tv_order_all'", TextView.class);
        target.tv_order_has = Utils.findRequiredViewAsType(source, R.id.tv_order_has, "field 'tv_order_has'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_pay_all = Utils.findRequiredViewAsType(source, R.id.tv_pay_all, "field 'tv_pay_all'", TextView.class);
        target.tv_pay_has = Utils.findRequiredViewAsType(source, R.id.tv_pay_has, "field 'tv_pay_has'", TextView.class);
        target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tv_pay_no'", TextView.class);
        target.tv_pay_cancel = Utils.findRequiredViewAsType(source, R.id.tv_pay_cancel, "field 'tv_pay_cancel'", TextView.class);
        target.ll_no_view = Utils.findRequiredViewAsType(source, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
        target.iv_black = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'iv_black'", ImageView.class);
        target.tv_no_view_title = Utils.findRequiredViewAsType(source, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
        target.tv_no_view_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}

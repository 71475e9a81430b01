/*
 * Fills each @BindView field of a SelfStudyFragment by finding its id under source and casting the
 * view to the field's declared type. findRequiredViewAsType throws when a view is missing or has
 * another type, and the quoted field name appears in the message. The constructor must run after
 * the layout is inflated and before any field is used, and unbind leaves the fields as they are.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.NoDataView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SelfStudyFragment_ViewBinding implements Unbinder {
    public SelfStudyFragment_ViewBinding(SelfStudyFragment target, View source) {
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // Looked up with the id from the live UI library's R class, matching the @BindView on
        // iv_back.
        target.iv_back = Utils.findRequiredViewAsType(source, com.baijiayun.live.ui.R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_order_type_0 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_0, "field 'tv_order_type_0'", TextView.class);
        target.tv_order_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_2, "field 'tv_order_type_2'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.rl_title_show = Utils.findRequiredViewAsType(source, R.id.rl_title_show, "field 'rl_title_show'", RelativeLayout.class);
        target.ll_hide_show = Utils.findRequiredViewAsType(source, R.id.ll_hide_show, "field 'll_hide_show'", LinearLayout.class);
        target.rl_title_onclick = Utils.findRequiredViewAsType(source, R.id.rl_title_onclick, "field 'rl_title_onclick'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_close_search = Utils.findRequiredViewAsType(source, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        // The class passed here is the same RefreshLayout type declared for the refreshLayout field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // Bound as NoDataView so the fragment can reach its icon and text children directly.
        target.noView = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'noView'", NoDataView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Assigns the six @BindView fields of AttentionFragment from the inflated view, each looked up by
 * its R.id and cast to the field's declared type.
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

public class AttentionFragment_ViewBinding implements Unbinder {
    public AttentionFragment_ViewBinding(AttentionFragment fragment, View view) {
        // findRequiredViewAsType fails when the id is absent or the view has another type, and it
        // uses the quoted field name in that error. A layout that drops or retypes one of these
        // views therefore fails at bind time.
        fragment.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        fragment.ll_no_view = Utils.findRequiredViewAsType(view, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
        fragment.iv_black = Utils.findRequiredViewAsType(view, R.id.iv_black, "field 'iv_black'", ImageView.class);
        fragment.tv_no_view_title = Utils.findRequiredViewAsType(view, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
        fragment.tv_no_view_tips = Utils.findRequiredViewAsType(view, R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
    }
}

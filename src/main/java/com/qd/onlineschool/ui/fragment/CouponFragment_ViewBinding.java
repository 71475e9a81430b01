/*
 * Assigns the ten @BindView fields of CouponFragment from the inflated view: three section lists,
 * their three container layouts and the four empty-state views.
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

public class CouponFragment_ViewBinding implements Unbinder {
    public CouponFragment_ViewBinding(CouponFragment fragment, View view) {
        // Each lookup is by R.id, with a cast to the field's type. findRequiredViewAsType fails,
        // naming the quoted field, when the view is missing or of another type, so every id here
        // must exist with that type in the layout being bound.
        fragment.recycler_reduced = Utils.findRequiredViewAsType(view, R.id.recycler_reduced, "field 'recycler_reduced'", RecyclerView.class);
        fragment.recycler_discount = Utils.findRequiredViewAsType(view, R.id.recycler_discount, "field 'recycler_discount'", RecyclerView.class);
        fragment.recycler_give = Utils.findRequiredViewAsType(view, R.id.recycler_give, "field 'recycler_give'", RecyclerView.class);
        fragment.ll_reduce = Utils.findRequiredViewAsType(view, R.id.ll_reduce, "field 'll_reduce'", LinearLayout.class);
        fragment.ll_discount = Utils.findRequiredViewAsType(view, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
        fragment.ll_give = Utils.findRequiredViewAsType(view, R.id.ll_give, "field 'll_give'", LinearLayout.class);
        // These four empty-state ids are the same ones AttentionFragment binds, so both fragments
        // rely on one shared set of ids.
        fragment.ll_no_view = Utils.findRequiredViewAsType(view, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
        fragment.iv_black = Utils.findRequiredViewAsType(view, R.id.iv_black, "field 'iv_black'", ImageView.class);
        fragment.tv_no_view_title = Utils.findRequiredViewAsType(view, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
        fragment.tv_no_view_tips = Utils.findRequiredViewAsType(view, R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
    }
}

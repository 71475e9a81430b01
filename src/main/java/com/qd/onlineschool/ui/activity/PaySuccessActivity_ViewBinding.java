/*
 * Connects PaySuccessActivity's sixteen annotated view fields to views in a given hierarchy by
 * resource id, casting each to the field's declared type. The constructor has to run before any
 * activity code reads those fields, such as the recycler setup in g(), or they are still null.
 * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has a different
 * type, and the description string passed in names the field in that error.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {


    /**
     * Assigns the fields in declaration order; the ids come from the imported R class, so they
     * must match the ids in the inflated layout, or the lookup for that field throws.
     */
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View view) {
        target.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.iv_more = Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(view, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_study = Utils.findRequiredViewAsType(view, R.id.tv_study, "field 'tv_study'", TextView.class);
        target.tv_buy = Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rl_select_time = Utils.findRequiredViewAsType(view, R.id.rl_select_time, "field 'rl_select_time'", RelativeLayout.class);
        target.ll_nest = Utils.findRequiredViewAsType(view, R.id.ll_nest, "field 'll_nest'", LinearLayout.class);
        target.ll_price = Utils.findRequiredViewAsType(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.ll_class = Utils.findRequiredViewAsType(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
        target.rl_class = Utils.findRequiredViewAsType(view, R.id.rl_class, "field 'rl_class'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the bound fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}

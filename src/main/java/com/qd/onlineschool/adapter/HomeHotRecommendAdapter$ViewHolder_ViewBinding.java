/*
 * Fills the six view fields of HomeHotRecommendAdapter.ViewHolder from a row view, the cover as a
 * MyImageView and the rest as TextViews.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.MyImageView;

public class HomeHotRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeHotRecommendAdapter$ViewHolder_ViewBinding(HomeHotRecommendAdapter.ViewHolder holder, View view) {
        // Every lookup throws with the quoted field name when its id is missing or the view has
        // another type, so item_home_hot_recommend must hold all six ids.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_style = Utils.findRequiredViewAsType(view, R.id.tv_style, "field 'tv_style'", TextView.class);
        holder.tv_student = Utils.findRequiredViewAsType(view, R.id.tv_student, "field 'tv_student'", TextView.class);
        holder.tv_hours = Utils.findRequiredViewAsType(view, R.id.tv_hours, "field 'tv_hours'", TextView.class);
        holder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", MyImageView.class);
    }
}

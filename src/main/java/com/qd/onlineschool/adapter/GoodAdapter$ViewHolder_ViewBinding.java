/*
 * Fills the five view fields of GoodAdapter.ViewHolder from one row view, looking each up by id
 * and expected type through ButterKnife's Utils.findRequiredViewAsType.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.shadow.My1ImageView;

public class GoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GoodAdapter$ViewHolder_ViewBinding(GoodAdapter.ViewHolder holder, View view) {
        // Each lookup throws with the quoted field name in its message when the id is missing or
        // the view has another type, so item_good must contain all five ids.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        holder.tv_points = Utils.findRequiredViewAsType(view, R.id.tv_points, "field 'tv_points'", TextView.class);
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", My1ImageView.class);
    }
}

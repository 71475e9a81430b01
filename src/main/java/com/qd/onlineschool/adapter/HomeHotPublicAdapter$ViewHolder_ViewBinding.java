/*
 * Fills the seven view fields of HomeHotPublicAdapter.ViewHolder from a row view, including the
 * MyImageView cover and a plain ImageView icon.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.MyImageView;

public class HomeHotPublicAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeHotPublicAdapter$ViewHolder_ViewBinding(HomeHotPublicAdapter.ViewHolder holder, View view) {
        // Each lookup throws with the quoted field name if its id is absent or the view type
        // differs, so item_home_hot_public must define all seven ids.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        holder.tv_teacher = Utils.findRequiredViewAsType(view, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        holder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_student = Utils.findRequiredViewAsType(view, R.id.tv_student, "field 'tv_student'", TextView.class);
        holder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", MyImageView.class);
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

/*
 * Resolves the fourteen views of a StaffAdapter.ViewHolder from one inflated row. Each
 * Utils.findRequiredViewAsType call finds the id and casts the view to the given widget class. A
 * missing or mistyped view raises IllegalStateException naming the quoted field, so the layout
 * must define every id below.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class StaffAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StaffAdapter$ViewHolder_ViewBinding(StaffAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_title_name = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        viewHolder.iv_attention = Utils.findRequiredViewAsType(view, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
        viewHolder.tv_attention = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        viewHolder.tv_station = Utils.findRequiredViewAsType(view, R.id.tv_station, "field 'tv_station'", TextView.class);
        viewHolder.tv_age = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tv_age'", TextView.class);
        viewHolder.tv_course = Utils.findRequiredViewAsType(view, R.id.tv_course, "field 'tv_course'", TextView.class);
        viewHolder.tv_intro = Utils.findRequiredViewAsType(view, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        viewHolder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // In StaffAdapter, ll_attention gets the follow click stream, while the four rows after it
        // are hidden when their station, age, intro or course text is empty.
        viewHolder.ll_attention = Utils.findRequiredViewAsType(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
        viewHolder.ll_station = Utils.findRequiredViewAsType(view, R.id.ll_station, "field 'll_station'", LinearLayout.class);
        viewHolder.ll_age = Utils.findRequiredViewAsType(view, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        viewHolder.ll_intro = Utils.findRequiredViewAsType(view, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
        viewHolder.ll_course = Utils.findRequiredViewAsType(view, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    }
}

/*
 * Resolves the eight views of a StaffMainAdapter.ViewHolder from one row.
 * Utils.findRequiredViewAsType casts each found view to the given class and throws
 * IllegalStateException naming the quoted field when an id is absent. The row layout must
 * therefore include ll_attention, even though StaffMainAdapter only ever hides it.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class StaffMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StaffMainAdapter$ViewHolder_ViewBinding(StaffMainAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_title_name = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        viewHolder.tv_station = Utils.findRequiredViewAsType(view, R.id.tv_station, "field 'tv_station'", TextView.class);
        viewHolder.tv_age = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tv_age'", TextView.class);
        viewHolder.tv_course = Utils.findRequiredViewAsType(view, R.id.tv_course, "field 'tv_course'", TextView.class);
        viewHolder.tv_intro = Utils.findRequiredViewAsType(view, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        viewHolder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewHolder.ll_attention = Utils.findRequiredViewAsType(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    }
}

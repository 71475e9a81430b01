/*
 * Fills ViewHolder1's title, size, time and icon fields from a chapter row, finding each by
 * resource id with ButterKnife's Utils.findRequiredViewAsType. That call throws if any id is
 * missing or is not of the expected class.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseChapterAdapter$ViewHolder1_ViewBinding implements Unbinder {
    public CourseChapterAdapter$ViewHolder1_ViewBinding(CourseChapterAdapter$ViewHolder1 viewHolder1, View view) {
        viewHolder1.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder1.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        viewHolder1.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The icon is looked up as an ImageView to match its field type; the other three are
        // TextViews.
        viewHolder1.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

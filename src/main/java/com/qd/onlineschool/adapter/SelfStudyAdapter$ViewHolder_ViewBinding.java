/*
 * Fills each view field of a SelfStudyAdapter.ViewHolder from the inflated item view.
 * Utils.findRequiredViewAsType finds each id and casts the view to the given widget class. The
 * quoted field text only appears in the IllegalStateException thrown when a view is missing or has
 * another type, so the row layout must contain all seven ids.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class SelfStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelfStudyAdapter$ViewHolder_ViewBinding(SelfStudyAdapter.ViewHolder viewHolder, View view) {
        // Assignments run in field order, so the first failed lookup ends the constructor and
        // leaves the later fields unset.
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_time = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_student = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_student, "field 'tv_student'", TextView.class);
        viewHolder.tv_content = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_content, "field 'tv_content'", TextView.class);
        viewHolder.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
        viewHolder.rl_count = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.rl_count, "field 'rl_count'", RelativeLayout.class);
        viewHolder.iv_image = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.iv_image, "field 'iv_image'", ImageView.class);
    }
}

/*
 * Assigns ViewHolder2's only field by finding R.id.tv_title in the row view; ButterKnife throws if
 * that id is absent or is not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseChapterAdapter$ViewHolder2_ViewBinding implements Unbinder {
    public CourseChapterAdapter$ViewHolder2_ViewBinding(CourseChapterAdapter$ViewHolder2 viewHolder2, View view) {
        viewHolder2.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }
}

/*
 * Fills the seven view fields of CourseAdapter.ViewHolder, looking up each one by its resource id
 * in the course row through ButterKnife's Utils.findRequiredViewAsType. A missing id or a view of
 * another class makes that call throw, so construction fails rather than leaving a field null.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_style = Utils.findRequiredViewAsType(view, R.id.tv_style, "field 'tv_style'", TextView.class);
        viewHolder.tv_student = Utils.findRequiredViewAsType(view, R.id.tv_student, "field 'tv_student'", TextView.class);
        viewHolder.tv_hours = Utils.findRequiredViewAsType(view, R.id.tv_hours, "field 'tv_hours'", TextView.class);
        viewHolder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        // iv_image is the only ImageView among these fields; it receives the cover picture in
        // CourseAdapter.
        viewHolder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewHolder.tv_course_package = Utils.findRequiredViewAsType(view, R.id.tv_course_package, "field 'tv_course_package'", TextView.class);
    }
}

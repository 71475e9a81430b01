/*
 * Fills CourseChildSelectAdapter.ViewHolder's title label and edit box by resource id via
 * ButterKnife's Utils.findRequiredViewAsType, which throws if either id is missing or has another
 * view class.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class CourseChildSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CourseChildSelectAdapter$ViewHolder_ViewBinding(CourseChildSelectAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.et_info = Utils.findRequiredViewAsType(view, R.id.et_info, "field 'et_info'", EditText.class);
    }
}

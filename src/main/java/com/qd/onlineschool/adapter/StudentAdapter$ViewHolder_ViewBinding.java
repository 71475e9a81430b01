/*
 * Assigns StudentAdapter.ViewHolder.tv_title the TextView found by id tv_title in the row, and
 * throws IllegalStateException when the id is missing.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class StudentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StudentAdapter$ViewHolder_ViewBinding(StudentAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }
}

/*
 * Sets the tv_title field of LabelAdapter.ViewHolder from a row view, throwing if the id is
 * missing or not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LabelAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LabelAdapter$ViewHolder_ViewBinding(LabelAdapter.ViewHolder holder, View view) {
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }
}

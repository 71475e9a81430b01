/*
 * Fills the four TextView fields of a language-test row: title, time, status and the action button
 * tv_go_tv. Each lookup is required, so a layout missing one of these ids throws while the holder
 * is built.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LanguageTestAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LanguageTestAdapter$ViewHolder_ViewBinding(LanguageTestAdapter.ViewHolder holder, View view) {
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        holder.tv_go_tv = Utils.findRequiredViewAsType(view, R.id.tv_go_tv, "field 'tv_go_tv'", TextView.class);
    }
}

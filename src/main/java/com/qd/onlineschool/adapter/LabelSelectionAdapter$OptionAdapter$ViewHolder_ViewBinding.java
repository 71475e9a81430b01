/*
 * Looks up the tv_option TextView in a newly built option row and stores it in the holder's field.
 * A layout without that id makes the lookup throw while the holder is built.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LabelSelectionAdapter$OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LabelSelectionAdapter$OptionAdapter$ViewHolder_ViewBinding(LabelSelectionAdapter.OptionAdapter.ViewHolder holder, View view) {
        holder.tv_option = Utils.findRequiredViewAsType(view, R.id.tv_option, "field 'tv_option'", TextView.class);
    }
}

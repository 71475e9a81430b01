/*
 * Looks up the tv_time TextView in a time-slot row and stores it in the holder, where the adapter
 * writes the slot text and its selected state.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class Language1V1TimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public Language1V1TimeAdapter$ViewHolder_ViewBinding(Language1V1TimeAdapter.ViewHolder holder, View view) {
        holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    }
}

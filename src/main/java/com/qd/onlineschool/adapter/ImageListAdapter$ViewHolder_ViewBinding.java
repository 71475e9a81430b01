/*
 * Sets the single My1ImageView field of ImageListAdapter.ViewHolder from a row view, throwing if
 * R.id.iv_icon is missing or has another type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.shadow.My1ImageView;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder holder, View view) {
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", My1ImageView.class);
    }
}

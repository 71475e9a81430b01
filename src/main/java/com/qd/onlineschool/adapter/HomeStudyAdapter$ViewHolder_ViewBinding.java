/*
 * Sets the title and icon fields of HomeStudyAdapter.ViewHolder from a row view by id and type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class HomeStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeStudyAdapter$ViewHolder_ViewBinding(HomeStudyAdapter.ViewHolder holder, View view) {
        // Both lookups throw with the quoted field name if item_home_study lacks the id or the
        // view type differs.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

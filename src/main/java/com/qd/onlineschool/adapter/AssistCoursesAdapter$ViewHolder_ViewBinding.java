/*
 * Binds tv_title, tv_hours, tv_price and iv_icon of an AssistCoursesAdapter.ViewHolder from the
 * item view by resource id; findRequiredViewAsType throws, naming the field, if an id is missing.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class AssistCoursesAdapter$ViewHolder_ViewBinding implements Unbinder{
    public AssistCoursesAdapter$ViewHolder_ViewBinding(AssistCoursesAdapter.ViewHolder aEmptyAdapter$ViewHolder, View view) {
        aEmptyAdapter$ViewHolder.tv_title= Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        aEmptyAdapter$ViewHolder.tv_hours = Utils.findRequiredViewAsType(view, R.id.tv_hours, "field 'tv_hours'", TextView.class);
        aEmptyAdapter$ViewHolder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        aEmptyAdapter$ViewHolder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }

    /**
     * Leaves the bound fields in place.
     */
    @Override
    public void unbind() {

    }
}

/*
 * Fills tv_title and iv_icon of an AEmptyAdapter$ViewHolder from the given view by resource id;
 * findRequiredViewAsType throws, naming the field, if either id is absent.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class AEmptyAdapter$ViewHolder_ViewBinding implements Unbinder{
    public AEmptyAdapter$ViewHolder_ViewBinding(AEmptyAdapter$ViewHolder aEmptyAdapter$ViewHolder, View view) {
        aEmptyAdapter$ViewHolder.tv_title= Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        aEmptyAdapter$ViewHolder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }

    /**
     * Does nothing; the bound fields stay set.
     */
    @Override
    public void unbind() {

    }
}

/*
 * Assigns the seven TextViews and one ImageView of an AttentionAdapter.ViewHolder by looking each
 * one up by resource id in the item view. findRequiredViewAsType throws with the quoted field name
 * when a view is missing, so the bound layout must contain all eight ids.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class AttentionAdapter$ViewHolder_ViewBinding implements Unbinder{
    public AttentionAdapter$ViewHolder_ViewBinding(AttentionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_title=Utils.findRequiredViewAsType(view, R.id.tv_title,"field 'tv_title'",TextView.class);
        viewHolder.tv_style=Utils.findRequiredViewAsType(view, R.id.tv_style,"field 'tv_style'",TextView.class);
        viewHolder.tv_student=Utils.findRequiredViewAsType(view, R.id.tv_student,"field 'tv_student'",TextView.class);
        viewHolder.tv_hours=Utils.findRequiredViewAsType(view, R.id.tv_hours,"field 'tv_hours'",TextView.class);
        viewHolder.tv_price=Utils.findRequiredViewAsType(view, R.id.tv_price,"field 'tv_price'",TextView.class);
        viewHolder.tv_sign_up=Utils.findRequiredViewAsType(view, R.id.tv_sign_up,"field 'tv_sign_up'",TextView.class);
        viewHolder.tv_time=Utils.findRequiredViewAsType(view, R.id.tv_time,"field 'tv_time'",TextView.class);
        viewHolder.iv_image=Utils.findRequiredViewAsType(view, R.id.iv_image,"field 'iv_image'",ImageView.class);
    }


    /**
     * Nothing is released; the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {

    }
}

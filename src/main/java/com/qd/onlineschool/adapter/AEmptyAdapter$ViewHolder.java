/*
 * Declares a RecyclerView holder with an icon image field and a title text field, both marked for
 * view binding.
 */
package com.qd.onlineschool.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class AEmptyAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView 
    ImageView iv_icon;

    @BindView 
    TextView tv_title;

    protected AEmptyAdapter$ViewHolder(){
        super(null);
    }
}

/*
 * Assigns the grid RecyclerView and the back ImageView from the given root view; each lookup
 * throws if its id is absent or the view has another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class SelfToolActivity_ViewBinding implements Unbinder {

    public SelfToolActivity_ViewBinding(SelfToolActivity target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

}

/*
 * Assigns the three @BindView fields of the class-selection screen from the given root view;
 * Utils.findRequiredViewAsType throws when an id is missing or the found view is of another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class SelectClassActivity_ViewBinding implements Unbinder {

    public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

}

/*
 * Binds TestActivity's two view fields from a source view by resource id, and ButterKnife fails if
 * either view is missing or has the wrong type. unbind does nothing, so the fields stay set.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class TestActivity_ViewBinding implements Unbinder {

    public TestActivity_ViewBinding(TestActivity target, View source) {
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}

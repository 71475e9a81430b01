package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class SelectClassActivity_ViewBinding implements Unbinder {

    public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recycler = a_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

}

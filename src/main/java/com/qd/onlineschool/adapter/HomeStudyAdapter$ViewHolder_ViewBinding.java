package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.onlineschool.R;

public class HomeStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeStudyAdapter$ViewHolder_ViewBinding(HomeStudyAdapter.ViewHolder holder, View view) {
        holder.tv_title = a_2.d(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.iv_icon = a_2.d(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}

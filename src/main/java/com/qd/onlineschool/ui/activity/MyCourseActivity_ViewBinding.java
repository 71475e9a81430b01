package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = a_2.d(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_class_type = a_2.d(source, 2131298113, "field 'tv_class_type'", TextView.class);
    target.recycler = a_2.d(source, 2131297660, "field 'recycler'", RecyclerView.class);
  }
}

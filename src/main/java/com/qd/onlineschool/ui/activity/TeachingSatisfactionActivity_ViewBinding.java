package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.baijiayun.live.ui.R;

public class TeachingSatisfactionActivity_ViewBinding implements Unbinder {
  public TeachingSatisfactionActivity_ViewBinding(TeachingSatisfactionActivity target,
      View source) {
    target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = a_2.d(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_desc = a_2.d(source, 2131298138, "field 'tv_desc'", TextView.class);
    target.tv_next = a_2.d(source, 2131298233, "field 'tv_next'", TextView.class);
    target.tv_teacher = a_2.d(source, 2131298356, "field 'tv_teacher'", TextView.class);
    target.recycler = a_2.d(source, 2131297660, "field 'recycler'", RecyclerView.class);
    target.seek_bar = a_2.d(source, 2131297858, "field 'seek_bar'", SeekBar.class);
    target.recycler_tip = a_2.d(source, 2131297678, "field 'recycler_tip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

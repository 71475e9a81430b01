package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class TeachingSatisfactionActivity_ViewBinding implements Unbinder {
  public TeachingSatisfactionActivity_ViewBinding(TeachingSatisfactionActivity target,
      View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298364, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, 2131298138, "field 'tv_desc'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, 2131298233, "field 'tv_next'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, 2131298356, "field 'tv_teacher'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131297660, "field 'recycler'", RecyclerView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, 2131297858, "field 'seek_bar'", SeekBar.class);
    target.recycler_tip = Utils.findRequiredViewAsType(source, 2131297678, "field 'recycler_tip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds a TeachingSatisfactionAdapter row: the question title TextView, the nested RecyclerView
 * for its options and the EditText for free text. Each is found by resource id in source and must
 * exist with that exact type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class TeachingSatisfactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TeachingSatisfactionAdapter$ViewHolder_ViewBinding(TeachingSatisfactionAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source,R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_suggest = Utils.findRequiredViewAsType(source,R.id.et_suggest, "field 'et_suggest'", EditText.class);
  }
}

/*
 * Binds the six views used by PublicCourseListFragment by id from the inflated layout into its
 * package-private fields. Utils.findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or has the wrong type, so layout and fields must match. unbind does
 * nothing, so the fields keep their views after unbinding.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PublicCourseListFragment_ViewBinding implements Unbinder {
  public PublicCourseListFragment_ViewBinding(PublicCourseListFragment target, View source) {
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_order_type_0 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_0, "field 'tv_order_type_0'", TextView.class);
    target.tv_order_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_2, "field 'tv_order_type_2'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.iv_no_live_data = Utils.findRequiredViewAsType(source, R.id.iv_no_live_data, "field 'iv_no_live_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binds the six views used by SearchResultFragment by id from the inflated layout into its
 * package-private fields. Utils.findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or has the wrong type. unbind is empty, so the bound fields are not
 * cleared.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * tv_no_view_tips is bound here even though SearchResultFragment never sets its text.
   */
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_no_view = Utils.findRequiredViewAsType(source, R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
    target.iv_black = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'iv_black'", ImageView.class);
    target.tv_no_view_title = Utils.findRequiredViewAsType(source, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
    target.tv_no_view_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

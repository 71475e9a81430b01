/*
 * Binds SearchResultActivity's six view fields, including the TabLayout and the NoSwipeViewPager,
 * by id from the given root view. findRequiredViewAsType throws if any id is missing or the view
 * is of another type. unbind is empty, so the fields stay set.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.widget.NoSwipeViewPager;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    // Views are looked up only inside source, so all six ids must be in the layout passed to this
    // constructor.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tl_style = Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSwipeViewPager.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}

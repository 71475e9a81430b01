/*
 * Assigns UrlAdapter.ViewHolder's tv_go_url from the item view by its id. findRequiredViewAsType
 * throws if that view is absent or not a TextView.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class UrlAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UrlAdapter$ViewHolder_ViewBinding(UrlAdapter.ViewHolder target, View source) {
    target.tv_go_url = Utils.findRequiredViewAsType(source, R.id.tv_go_url, "field 'tv_go_url'", TextView.class);
  }
}

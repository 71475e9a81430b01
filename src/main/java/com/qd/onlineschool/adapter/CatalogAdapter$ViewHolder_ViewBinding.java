/*
 * Assigns the nested RecyclerView and the package title TextView of a catalog row to
 * CatalogAdapter.ViewHolder, throwing from Utils.findRequiredViewAsType if item_catalog lacks
 * either id or holds another view type there.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class CatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatalogAdapter$ViewHolder_ViewBinding(CatalogAdapter.ViewHolder target, View source) {
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_course_package_title = Utils.findRequiredViewAsType(source, R.id.tv_course_package_title, "field 'tv_course_package_title'",
        TextView.class);
  }
}

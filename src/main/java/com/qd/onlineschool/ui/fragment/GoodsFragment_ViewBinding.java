/*
 * Binds the list, the refresh layout and the two sort tabs of the goods layout to GoodsFragment's
 * fields by id. Each lookup throws, naming the field, if its view is missing or has another type.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.qd.onlineschool.R;

public class GoodsFragment_ViewBinding implements Unbinder {
   public GoodsFragment_ViewBinding(GoodsFragment fragment, View view) {
      fragment.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
      fragment.tv_new = Utils.findRequiredViewAsType(view, R.id.tv_new, "field 'tv_new'", TextView.class);
      fragment.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
      fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
   }

   /**
    * Clears nothing; the bound fields stay set.
    */
   public void unbind() {
   }
}

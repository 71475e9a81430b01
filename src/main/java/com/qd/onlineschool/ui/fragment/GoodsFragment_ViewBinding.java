package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
   public GoodsFragment_ViewBinding(GoodsFragment fragment, View view) {
      fragment.recycler = Utils.findRequiredViewAsType(view, 2131297660, "field 'recycler'", RecyclerView.class);
      fragment.tv_new = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_new'", TextView.class);
      fragment.tv_price = Utils.findRequiredViewAsType(view, 2131298280, "field 'tv_price'", TextView.class);
      fragment.refreshLayout = Utils.findRequiredViewAsType(view, 2131297684, "field 'refreshLayout'", RefreshLayout.class);
   }

   /**
    * Empty, so the bound fields keep their views after unbinding.
    */
   public void unbind() {
   }
}

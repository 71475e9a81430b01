/*
 * Binds the seven views MessageActivity uses by looking up each id in the source view and checking
 * it against the field's type. The iv_back id is resolved through the R class imported at the top,
 * while the other six come from com.qd.onlineschool.R. The layout inflated as activity_message
 * must contain every one of these ids.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_no_view = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.ll_no_view, "field 'll_no_view'", LinearLayout.class);
    target.iv_black = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.iv_black, "field 'iv_black'", ImageView.class);
    target.tv_no_view_title = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
    target.tv_no_view_tips = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.tv_no_view_tips, "field 'tv_no_view_tips'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.qd.onlineschool.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }
}

/*
 * Fills the four view fields of a MessageAdapter.ViewHolder by looking up each id under the row
 * root and casting it to the field's widget type.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent or belongs to a view of
   * another type.
   */
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rw_url = Utils.findRequiredViewAsType(source, R.id.rw_url, "field 'rw_url'", RecyclerView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
  }
}

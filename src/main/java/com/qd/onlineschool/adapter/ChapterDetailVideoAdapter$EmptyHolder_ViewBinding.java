/*
 * Assigns the title TextView, found by id in the inflated row, to a
 * ChapterDetailVideoAdapter.EmptyHolder; the lookup throws if the row lacks that view, and unbind
 * does nothing.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class ChapterDetailVideoAdapter$EmptyHolder_ViewBinding implements Unbinder {
  public ChapterDetailVideoAdapter$EmptyHolder_ViewBinding(ChapterDetailVideoAdapter.EmptyHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Assigns VideoIntroAdapter.ViewHolder's tv_title and jz_video from the item view by id, casting
 * them to TextView and MyJzvdStd. A missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.MyJzvdStd;

public class VideoIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoIntroAdapter$ViewHolder_ViewBinding(VideoIntroAdapter.ViewHolder target,
      View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
  }
}

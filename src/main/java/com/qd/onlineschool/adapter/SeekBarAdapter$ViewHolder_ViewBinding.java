/*
 * Takes the number label and tip text of one scale step from source by id and stores them in
 * SeekBarAdapter.ViewHolder. Either view being missing, or of another class, makes the lookup
 * throw.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class SeekBarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SeekBarAdapter$ViewHolder_ViewBinding(SeekBarAdapter.ViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }
}

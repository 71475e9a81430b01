/*
 * Fills the three fields of a test-style row: the iv_icon ImageView and the tv_title and tv_tip
 * TextViews. A missing id, or a view of another type, makes the lookup throw while the holder is
 * built.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class LanguageTestingStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LanguageTestingStyleAdapter$ViewHolder_ViewBinding(LanguageTestingStyleAdapter.ViewHolder holder, View view) {
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_tip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }
}

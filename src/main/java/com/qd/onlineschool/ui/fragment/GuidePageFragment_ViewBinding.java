/*
 * Binds the guide page's image and enter button to GuidePageFragment's fields by id, throwing,
 * with the field named, if either is missing or has the wrong type.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.qd.onlineschool.R;
import butterknife.internal.Utils;

public class GuidePageFragment_ViewBinding implements Unbinder {
   public GuidePageFragment_ViewBinding(GuidePageFragment fragment, View view) {
      fragment.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
      fragment.tv_go = Utils.findRequiredViewAsType(view, R.id.tv_go, "field 'tv_go'", TextView.class);
   }

   public void unbind() {
   }
}

package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the guide page's image and enter button. unbind leaves both assigned.
 */
public class GuidePageFragment_ViewBinding implements Unbinder {
   public GuidePageFragment_ViewBinding(GuidePageFragment fragment, View view) {
      fragment.iv_image = Utils.findRequiredViewAsType(view, 2131297261, "field 'iv_image'", ImageView.class);
      fragment.tv_go = Utils.findRequiredViewAsType(view, 2131298162, "field 'tv_go'", TextView.class);
   }

   public void unbind() {
   }
}

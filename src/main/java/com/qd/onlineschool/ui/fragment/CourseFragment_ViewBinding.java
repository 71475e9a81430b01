/*
 * Copies the views of a course screen's layout into the matching fields of CourseFragment, once,
 * when the binding is constructed. Each lookup is by resource id and checked against the expected
 * widget type. Every id comes from the app's own R class except iv_back, which uses the imported R
 * class instead, so a layout change must keep both sets of ids in sync. unbind does nothing, so
 * the fields keep their views after it is called.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.widget.NoDataView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Runs every lookup in order; findRequiredViewAsType throws an exception whose message names the
   * field if an id is absent from the layout or its view has another type, so one missing view
   * stops the whole binding.
   */
  public CourseFragment_ViewBinding(CourseFragment fragment, View view) {
    fragment.iv_screen = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Unlike its neighbours, this id is resolved through the imported R class rather than
    // com.qd.onlineschool.R.
    fragment.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    fragment.tv_order_type_0 = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_order_type_0, "field 'tv_order_type_0'", TextView.class);
    fragment.tv_order_type_1 = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_order_type_1, "field 'tv_order_type_1'", TextView.class);
    fragment.tv_order_type_2 = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_order_type_2, "field 'tv_order_type_2'", TextView.class);
    fragment.tv_size = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.tv_size, "field 'tv_size'", TextView.class);
    fragment.recycler = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.recycler, "field 'recycler'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    fragment.rl_title_show = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.rl_title_show, "field 'rl_title_show'", RelativeLayout.class);
    fragment.rl_title_onclick = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.rl_title_onclick, "field 'rl_title_onclick'", RelativeLayout.class);
    fragment.et_search = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.et_search, "field 'et_search'", EditText.class);
    fragment.iv_close_search = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
    fragment.iv_search = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.iv_search, "field 'iv_search'", ImageView.class);
    fragment.ll_hide_show = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.ll_hide_show, "field 'll_hide_show'", LinearLayout.class);
    // The field is called noView while its id is no_view; the quoted text is the name used in the
    // error message.
    fragment.noView = Utils.findRequiredViewAsType(view, com.qd.onlineschool.R.id.no_view, "field 'noView'", NoDataView.class);
  }
  
  /**
   * Leaves every field set above untouched.
   */
  public void unbind() {}
}

/*
 * Fills the view fields of a CourseDetailsActivity by finding each ID in the given root view and
 * checking the view's type. Every lookup runs once, in the constructor, so the activity's fields
 * are set only after this object has been built with the inflated layout. Nothing resets them
 * later, because unbind leaves every field as it is. If any of these IDs is missing from the
 * layout, or holds a view of another type, construction throws and the error names the field.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * source must be the root view that contains every ID below. The quoted text such as "field
   * 'iv_back'" is used only in the exception message when a lookup fails, so it tells a maintainer
   * which field and ID to check. The lookups do not depend on each other, so their order only
   * decides which missing view is reported first.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tl_style = Utils.findRequiredViewAsType(source, R.id.tl_style, "field 'tl_style'", TabLayout.class);
    // Each LinearLayout section here is required: an ID that exists but belongs to another layout
    // class fails the type check at bind time, so no wrong cast can happen later.
    target.ll_active = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'll_active'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
    target.ll_directory = Utils.findRequiredViewAsType(source, R.id.ll_directory, "field 'll_directory'", LinearLayout.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.ll_student = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'll_student'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_style = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'll_style'", LinearLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    // The scroll container must be the androidx NestedScrollView or a subclass of it. A plain
    // ScrollView under this ID fails the type check.
    target.sv_details = Utils.findRequiredViewAsType(source, R.id.sv_details, "field 'sv_details'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_course_size = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'tv_course_size'", TextView.class);
    target.tv_course_style = Utils.findRequiredViewAsType(source, R.id.tv_course_style, "field 'tv_course_style'", TextView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_course_package = Utils.findRequiredViewAsType(source, R.id.tv_course_package, "field 'tv_course_package'", TextView.class);
    // Seven RecyclerViews are bound from here down to recycler_active. Each one still needs a
    // layout manager and an adapter set elsewhere before it displays any rows.
    target.recycler_catalog = Utils.findRequiredViewAsType(source, R.id.recycler_catalog, "field 'recycler_catalog'", RecyclerView.class);
    target.recycler_student = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'recycler_student'", RecyclerView.class);
    target.recycler_service = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recycler_service'", RecyclerView.class);
    target.recycler_class = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recycler_class'", RecyclerView.class);
    target.rv_video_intro = Utils.findRequiredViewAsType(source, R.id.rv_video_intro, "field 'rv_video_intro'", RecyclerView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.recycler_active = Utils.findRequiredViewAsType(source, R.id.recycler_active, "field 'recycler_active'", RecyclerView.class);
    // The view under jz_video must be a JzvdStd player or a subclass of it. Any other video view
    // with this ID makes construction throw.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    // Both WebViews are only located here. They show nothing until content or a URL is loaded into
    // them.
    target.wv_intro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wv_intro'", WebView.class);
    target.wv_teacher = Utils.findRequiredViewAsType(source, R.id.wv_teacher, "field 'wv_teacher'", WebView.class);
    target.rb_score = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rb_score'", RatingBar.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    // These three layouts are required just like the sections above, so any layout used with this
    // binding must include all of them.
    target.ll_comment_no_view = Utils.findRequiredViewAsType(source, R.id.ll_comment_no_view, "field 'll_comment_no_view'", LinearLayout.class);
    target.ll_class_no_view = Utils.findRequiredViewAsType(source, R.id.ll_class_no_view, "field 'll_class_no_view'", LinearLayout.class);
    target.ll_video_no_view = Utils.findRequiredViewAsType(source, R.id.ll_video_no_view, "field 'll_video_no_view'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here: the fields assigned in the constructor keep their view references
   * after unbind is called.
   */
  @Override
  public void unbind() {
  }
}

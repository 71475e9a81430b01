/*
 * Finds the twenty-two views PublicCourseDetailsActivity uses inside source and assigns each to
 * the activity field of the same name. Each lookup stops construction with an error naming the
 * field if the id is missing or the view has another type.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.baijiayun.live.ui.R;

public class PublicCourseDetailsActivity_ViewBinding implements Unbinder {
  public PublicCourseDetailsActivity_ViewBinding(PublicCourseDetailsActivity target, View source) {
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // iv_image and jz_video share the cover slot. bindCourse shows one of them and hides the
    // other, depending on whether CoverVideo is empty.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    target.tv_course_style = Utils.findRequiredViewAsType(source, R.id.tv_course_style, "field 'tv_course_style'", TextView.class);
    // tv_pay is the button whose throttled click handler is attached in initListener.
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // tv_day through tv_second receive the two-digit values written by refreshCountdown.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // tv_go's text and click action are assigned later, by bindCourse, onEnrollmentChecked or the
    // countdown's onStop.
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_info = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tv_status_info'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.recycler_student = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'recycler_student'", RecyclerView.class);
    target.rl_no_start = Utils.findRequiredViewAsType(source, R.id.rl_no_start, "field 'rl_no_start'", RelativeLayout.class);
    target.rl_go = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rl_go'", RelativeLayout.class);
    // Typed as JzvdStd so the activity can reach posterImageView and the widthRatio and
    // heightRatio fields.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    target.wv_intro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wv_intro'", WebView.class);
  }

  /**
   * Leaves every field assigned; nothing is cleared here.
   */
  @Override
  @UiThread
  public void unbind() {
  }
}

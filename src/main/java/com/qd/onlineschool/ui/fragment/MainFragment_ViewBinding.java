/*
 * Fills MainFragment's view fields by looking up each id in the inflated view and casting it to
 * the field's type. Every field uses a required lookup except banner, which may be missing from
 * the layout and is then left null.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.NoDataView;
import com.qd.onlineschool.widget.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Runs once per inflated view and assigns every view field that MainFragment uses later.
   */
  public MainFragment_ViewBinding(MainFragment mainFragment, View view) {
    // An optional lookup, so a layout without this id leaves banner null instead of failing, and
    // setupBanner would then dereference null.
    mainFragment.banner = Utils.findOptionalViewAsType(view, R.id.banner, "field 'banner'", Banner.class);

    // Required lookups throw if the id is absent or of the wrong type, naming the field in the
    // message, so a layout change shows up at bind time.
    mainFragment.noView = Utils.findRequiredViewAsType(view, R.id.noView, "field 'noView'", NoDataView.class);
    mainFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);

    mainFragment.tv_mark_time = Utils.findRequiredViewAsType(view, R.id.tv_mark_time, "field 'tv_mark_time'", TextView.class);
    mainFragment.iv_avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    mainFragment.iv_message = Utils.findRequiredViewAsType(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    mainFragment.iv_search = Utils.findRequiredViewAsType(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    mainFragment.rv_course = Utils.findRequiredViewAsType(view, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    mainFragment.rv_study = Utils.findRequiredViewAsType(view, R.id.rv_study, "field 'rv_study'", RecyclerView.class);
    mainFragment.rv_recommend = Utils.findRequiredViewAsType(view, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    mainFragment.tv_more_recommend = Utils.findRequiredViewAsType(view, R.id.tv_more_recommend, "field 'tv_more_recommend'", TextView.class);
    mainFragment.rv_hot_public = Utils.findRequiredViewAsType(view, R.id.rv_hot_public, "field 'rv_hot_public'", RecyclerView.class);
    mainFragment.ll_hot_course = Utils.findRequiredViewAsType(view, R.id.ll_hot_course, "field 'll_hot_course'", LinearLayout.class);
    mainFragment.rv_teacher = Utils.findRequiredViewAsType(view, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    mainFragment.sl_1v1 = Utils.findRequiredViewAsType(view, R.id.sl_1v1, "field 'sl_1v1'", ShadowLayout.class);
    mainFragment.sl_submit = Utils.findRequiredViewAsType(view, R.id.sl_submit, "field 'sl_submit'", ShadowLayout.class);
    mainFragment.sl_dryrun = Utils.findRequiredViewAsType(view, R.id.sl_dryrun, "field 'sl_dryrun'", ShadowLayout.class);
    mainFragment.tv_more = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    mainFragment.tv_more_teacher = Utils.findRequiredViewAsType(view, R.id.tv_more_teacher, "field 'tv_more_teacher'", TextView.class);
  }
}

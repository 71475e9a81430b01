/*
 * Lists three fixed language-testing options in a vertical RecyclerView through
 * LanguageTestingStyleAdapter, each a LanguageTestingStyleBean built from an icon, two texts and a
 * type. The types 1, 2 and 3 are the values LanguageTestingDetailsActivity checks to choose its
 * layout, dialog and page ID. The only other behavior is a back button that finishes the screen,
 * ignoring repeat taps within one second.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.LanguageTestingStyleAdapter;
import com.qd.onlineschool.model.LanguageTestingStyleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LanguageTestingStyleActivity extends e_2  {

  @BindView
  ImageView iv_back;

  @BindView
  RecyclerView recycler;

  private List<LanguageTestingStyleBean> styles = new ArrayList<>();
  LanguageTestingStyleAdapter adapter;

  private void onBackClick(Unit t) throws Throwable {
    finish();
  }

  @Override
  public Object f() {
    return null;
  }

  @Override
  public void g(Bundle bundle) {
    // Entries are added in display order, and the last argument is the type value. The list is
    // appended to, so running g again would show each option twice.
    styles.add(new LanguageTestingStyleBean(R.mipmap.type_submit_score, "提交已有成绩", "注：仅限于两个月内考试的同学", 1));
    styles.add(new LanguageTestingStyleBean(R.mipmap.grade_prepsmith, "Prepsmith全真模考系统", "注：仅限于雅思、托福、SAT、ACT", 2));
    styles.add(new LanguageTestingStyleBean(R.mipmap.a1v1_style, "真人1V1", "注：仅限于两个月内考试的同学", 3));

    recycler.setLayoutManager(new LinearLayoutManager(d));
    adapter = new LanguageTestingStyleAdapter(d);
    recycler.setAdapter(adapter);
    // setData runs after the adapter is attached and after all three entries exist, so the list
    // receives the full set in one call.
    adapter.setData(styles);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_language_testing_style;
  }

  @Override
  public void initListener() {
    RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
  }
}

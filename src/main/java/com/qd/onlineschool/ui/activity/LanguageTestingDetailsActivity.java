/*
 * Shows one language-testing option taken from the intent's "item" extra. Its type (1, 2 or 3)
 * picks the layout, button text, analytics events, learning-record page ID and the dialog that
 * opens. g uses style, which only getLayoutId assigns, so getLayoutId must run before g. Both
 * tv_next and rl_item lead to showTestPopup, which first routes a user who is not logged in to
 * LoginMainActivity. Each resume uploads a record with 222 and the current pageId.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LanguageTestingStyleBean;
import com.qd.onlineschool.dialog.CourseScoreDialog;
import com.qd.onlineschool.dialog.CourseSelectDialog;
import com.qd.onlineschool.dialog.TestPromptDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LanguageTestingDetailsActivity extends e_2  {

  @BindView
  ImageView iv_back;

  @BindView
  ImageView iv_icon;

  @BindView
  TextView tv_title;

  @BindView
  TextView tv_tip;

  @BindView
  TextView tv_next;

  @BindView
  RelativeLayout rl_item;

  CourseScoreDialog scoreDialog;
  CourseSelectDialog examDialog;

  LanguageTestingStyleBean style;

  /**
   * Starts at 236, the type 1 value. g changes it to 237 or 238 for types 2 and 3, and any other
   * type keeps 236.
   */
  int pageId = 236;

  private void onBackClick(Unit t) throws Throwable {
    finish();
  }

  private void onNextClick(Unit t) throws Throwable {
    showTestPopup();
  }

  private void onItemClick(Unit t) throws Throwable {
    showTestPopup();
  }

  private void showTestPopup() {
    if(!UserSession.getInstance().isLoggedIn()) {
      cn.droidlover.xdroidmvp.j.a_2 loginRouter = cn.droidlover.xdroidmvp.j.a_2.c(d);
      loginRouter.h(LoginMainActivity.class);
      loginRouter.d("type", 1);
      loginRouter.b();
      return;
    }

    // The type 1 and type 3 dialogs are kept in fields, and cancel is called on any earlier
    // instance before a new one is created. The type 2 dialog is local and is not kept. A type
    // other than 1 to 3 opens nothing and logs no event.
    if(style.type == 1) {
      if(scoreDialog != null) {
        scoreDialog.cancel();
        scoreDialog = null;
      }
      scoreDialog = new CourseScoreDialog(d);
      scoreDialog.show();
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_score_popup");
    } else if(style.type == 2) {
      TestPromptDialog testPrompt = new TestPromptDialog(d);
      testPrompt.show();
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_prepsmith_popup");
    } else if(style.type == 3) {
      if(examDialog != null) {
        examDialog.cancel();
        examDialog = null;
      }
      examDialog = new CourseSelectDialog(d);
      examDialog.show();
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_exam_popup");
    }
  }

  @Override
  public Object f() {
    return null;
  }

  @Override
  public void g(Bundle bundle) {
    iv_icon.setImageResource(style.icon);
    tv_tip.setText(style.tip);
    tv_title.setText(style.title);

    if(style.type == 1) {
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_score_show");
      tv_next.setText("提交成绩");
      pageId = 236;
    } else if(style.type == 2) {
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_prepsmith_show");
      tv_next.setText("参加考试");
      // wv_intro is found directly rather than through a bound field, and only on the type 2 path.
      // The page it loads comes from the app's assets folder.
      WebView wv_content = findViewById(R.id.wv_intro);
      wv_content.loadUrl("file:///android_asset/individual.html");
      pageId = 237;
    } else if(style.type == 3) {
      MobclickAgent.onEvent(LanguageTestingDetailsActivity.this, "test_exam_show");
      tv_next.setText("预约测试");
      pageId = 238;
    }
  }

  // The selected style is read here because it decides which layout is inflated
  @Override
  public int getLayoutId() {
    style = (LanguageTestingStyleBean) getIntent().getSerializableExtra("item");
    // A missing "item" extra leaves style null, so this check throws. Any type other than 1, 2 or
    // 3 falls back to the type 2 layout, but g then sets no button text and changes no pageId for
    // it.
    if(style.type == 1) {
      return com.qd.onlineschool.R.layout.activity_language_testing_details_1;
    } else if(style.type == 2) {
      return com.qd.onlineschool.R.layout.activity_language_testing_details_2;
    } else if(style.type == 3) {
      return com.qd.onlineschool.R.layout.activity_language_testing_details_3;
    }
    return com.qd.onlineschool.R.layout.activity_language_testing_details_2;
  }

  @Override
  public void initListener() {
    RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
    RxView.clicks(tv_next).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onNextClick(t));
    RxView.clicks(rl_item).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onItemClick(t));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Because g sets pageId before the first resume, the upload uses 236, 237 or 238 to match the
    // option shown.
    LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, pageId);
  }
}

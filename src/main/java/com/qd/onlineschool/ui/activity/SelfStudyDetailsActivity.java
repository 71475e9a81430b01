/*
 * Shows one self-study article and reports study progress through k(). g stamps the open time,
 * requests the detail, records a start and queues a message that records completion after five
 * seconds. showDetail fills the header views and renders the HTML body in a WebView. Both the back
 * icon and the system back key report the seconds spent, and onDestroy drops the queued message,
 * so a screen closed early never records completion.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.presenter.SelfStudyDetailsPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SelfStudyDetailsActivity extends e_2<SelfStudyDetailsPresenter> {

    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_time;
    @BindView
    TextView tv_student;
    @BindView
    TextView tv_content;

    @BindView
    TextView tv_count;

    @BindView
    WebView webview;

    @BindView
    ImageView iv_image;

    SelfStudyBean detail;
    String itemId;

    /**
     * Wall-clock milliseconds set in g; both back paths subtract it from the current time to get
     * whole seconds spent.
     */
    long startTime = 0;

    // Fires once, five seconds after the page was opened
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message code 100, the one queued in g, triggers recordStudyFinish; any other
            // code is ignored.
            if(msg.what == 100){
                k().recordStudyFinish(itemId);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_study_details;
    }

    @Override
    public SelfStudyDetailsPresenter f() {
        return new SelfStudyDetailsPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        itemId = getIntent().getStringExtra("id");
        k().loadSelfStudyDetail(itemId);
        k().recordStudyStart(itemId);
        timerHandler.sendEmptyMessageDelayed(100, 5000);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClicked);
    }

    /**
     * Wraps the body in a page whose viewport matches the device width and whose images scale down
     * to fit it with their aspect ratio kept; content is inserted as raw HTML.
     */
    private String wrapHtml(String content){
        String html = "<html><head>";
        html += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ";
        html += "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>";
        html += "</head><body>";
        html += content;
        html += "</body></html>";
        return html;
    }

    private void onBackClicked(Unit event) throws Throwable {
        long endTime = System.currentTimeMillis();
        // Integer division drops the fraction, so 65400 ms gives 65 seconds.
        long duration = (endTime - startTime) / 1000;
        k().recordStudyDuration(itemId, duration);
        finish();
    }

    /**
     * Mirrors onBackClicked for the system back key, so both exits report the duration before the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        long endTime = System.currentTimeMillis();
        long duration = (endTime - startTime) / 1000;
        k().recordStudyDuration(itemId, duration);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, including the five-second completion message
        // if the screen closes before it fires.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 224, 242);
    }

    public void showDetail(SelfStudyBean detail) {
        this.detail = detail;
        tv_title.setText(this.detail.Title);
        tv_time.setText(this.detail.AddTime);
        // Commas become " #" and one "#" is put in front, so "A,B" shows as "#A #B"; a null
        // ApplyStudentName would throw here.
        String name = this.detail.ApplyStudentName.replace(",", " #");
        tv_student.setText("#" + name);
        tv_content.setText("摘要: " + this.detail.Abstract);
        tv_count.setText("阅读量(" + this.detail.PageView + ")");
        cn.droidlover.xdroidmvp.e.b_2.a().a(iv_image, this.detail.CoverImg, null);

        // With a null base URL the page loads as about:blank, so relative resource paths inside
        // Content have no server to resolve against.
        webview.loadDataWithBaseURL(null, wrapHtml(this.detail.Content), "text/html", "utf-8", null);
    }
}

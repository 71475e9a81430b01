/*
 * Shows a web page inside the app. The title and url come from the launching intent, the title is
 * shown in the header, and two known titles also trigger a learning record upload. Link navigation
 * stays in the same WebView, and on destroy a ScoreEvent is posted and the WebView is torn down.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ScoreEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class PrepsmithActivity extends e_2 {
    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_title;
    @BindView
    WebView webView;

    private String title = "";
    private String url;
    /**
     * Returns null, where PersonalInfoActivity returns a new PersonalInfoPresenter; this class
     * extends the raw base type.
     */
    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
    /**
     * Sent with every in-page navigation through shouldOverrideUrlLoading. No shown code adds
     * entries, and the first loadUrl call is made without it.
     */
    private Map<String, String> extraHeaders = new HashMap<String, String>();
    @Override
    public void g(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        // Titles are compared ignoring case. A null title matches neither branch, so no upload
        // happens.
        if("Prepsmith".equalsIgnoreCase(title)){
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 253);
        }else if("作业回顾".equalsIgnoreCase(title)){
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 254);
        }
        Log.e("url",""+url);
        tv_title.setText(title);
        WebSettings webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
        // setMixedContentMode exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.loadUrl(url);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
    }
    private void onBackClick(Unit t) throws Throwable {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The event is posted before the WebView is destroyed and before super.onDestroy runs.
        cn.droidlover.xdroidmvp.d.a_2.a().b(new ScoreEvent());
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

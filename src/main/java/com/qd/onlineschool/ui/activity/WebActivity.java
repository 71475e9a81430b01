/*
 * Shows a title and a WebView for the page given by the intent extras "title", "url" and "type".
 * With type 1 the url is handed to a bundled pdf.html asset as its query string and a learning
 * record is uploaded. Any other type, including the default 0, loads the url directly. Links
 * followed inside the page load in the same WebView, which is destroyed along with the activity.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.helper.LearningRecordUploader;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class WebActivity extends e_2 {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(com.qd.onlineschool.R.id.tv_title)
    TextView tv_title;
    @BindView(com.qd.onlineschool.R.id.webView)
    WebView webView;
    private String title = "";

    private String url;

    private int type;

    @Override
    public void g(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type",0);
        tv_title.setText(title);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);  //支持缩放
        webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Loading the url here and returning true keeps navigation inside this WebView instead of
        // handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (type == 1){
            // The url is appended after ? without encoding, so it forms the query string of the
            // asset page.
            webView.loadUrl("file:///android_asset/pdf.html?" + url);
            LearningRecordUploader.getInstance().uploadLearningRecord(this.d, 225, 255);
        }else{
            webView.loadUrl(url);
        }
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_web;
    }


    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onBackClicked);
    }

    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity's own teardown runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * About screen: it shows the app version name, opens the user agreement, privacy policy and
 * introduction pages in WebActivity, and runs an update check when the version row is tapped. Each
 * row's clicks go through throttleFirst to a private handler. The version row calls checkVersion,
 * which sends the current version code to the version endpoint and hands a successful result to
 * AppUpdateChecker. Each onResume also uploads a learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.AppUpdateChecker;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.VersionBean;
import com.qd.onlineschool.network.ApiClient;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 关于我们
 */

public class AboutUsActivity extends e_2 {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_user_policy)
    RelativeLayout rl_user_policy;

    @BindView(R.id.rl_privacy_agreement)
    RelativeLayout rl_privacy_agreement;

    @BindView(R.id.rl_intro_cp)
    RelativeLayout rl_intro_cp;

    @BindView(R.id.rl_version)
    RelativeLayout rl_version;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void g(Bundle savedInstanceState) {

        // The label is built by prefixing the version name, so a version name 2.1.0 shows For
        // Android V2.1.0.
        tv_version.setText("For Android V" + AppUpdateChecker.getVersionName(d));
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void initListener() {

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens a page or starts an update check only once.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onBackClicked(event));

        RxView.clicks(rl_user_policy).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> openUserPolicy(event));

        RxView.clicks(rl_privacy_agreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> openPrivacyPolicy(event));

        RxView.clicks(rl_intro_cp).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> openIntroduction(event));

        RxView.clicks(rl_version).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onVersionClicked(event));
    }

    /**
     * 返回点击
     */
    private void onBackClicked(Unit event) throws Throwable {

        finish();
    }

    /**
     * 用户协议
     */
    private void openUserPolicy(Unit event) throws Throwable {

        // The three page handlers build the same route and differ only in the title and url
        // strings.
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(WebActivity.class);
        router.f("title", "用户协议");
        router.f("url", "https://m.school.example/mspecial/app/yhxy.html");
        router.b();
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy(Unit event) throws Throwable {

        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(WebActivity.class);
        router.f("title", "隐私政策");
        router.f("url", "https://m.school.example/mspecial/app/ysbh.html");
        router.b();
    }

    /**
     * 考培介绍
     */
    private void openIntroduction(Unit event) throws Throwable {

        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(WebActivity.class);
        router.f("title", "考培介绍");
        router.f("url", "https://m.school.example/mspecial/app/about.html");
        router.b();
    }

    /**
     * 版本更新
     */
    private void onVersionClicked(Unit event) throws Throwable {

        checkVersion();
    }

    /**
     * 版本更新检测
     */
    private void checkVersion() {

        // The installed version code is sent with the request alongside the fixed first argument
        // 2.
        final int currentVersion = AppUpdateChecker.getVersionCode(d);

        ApiClient.getService()
                .getVersion(2, currentVersion)
                .h(g_2.b())
                .h(g_2.h())
                .h(h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<VersionBean>>() {

                    @Override
                    protected void c(d_2 e) {
                    }

                    @Override
                    public void onNext(OKResponse<VersionBean> response) {
                        // Responses with succ false are dropped without any message; only a
                        // successful one reaches checkUpdate, with the true flag passed from this
                        // screen.
                        if (response.succ) {
                            AppUpdateChecker.getInstance().checkUpdate(AboutUsActivity.this.d, response.results, true);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so returning to this screen uploads again with
        // the fixed arguments 225 and 272.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 272);
    }

}

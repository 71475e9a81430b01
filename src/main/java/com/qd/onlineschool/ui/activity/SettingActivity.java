/*
 * Builds a settings screen that shows whether the system allows this app's notifications and how
 * large the cache is, and wires throttled click handlers for back, log out, clearing the cache
 * behind a confirmation dialog, opening the system details page for this app, and opening
 * AboutUsActivity. The notification icon and cache size are read when the screen is set up and
 * read again in onActivityResult, because the user may change notification permission or storage
 * on the system page. Logging out resets the stored user and token before passing a
 * ReservationEvent on and closing the screen.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.CacheUtils;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.dialog.MessageDialog;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SettingActivity extends e_2 {

    @BindView
    ImageView iv_select;
    @BindView
    ImageView iv_back;
    @BindView
    RelativeLayout rl_about_us;
    @BindView
    RelativeLayout rl_clear;
    @BindView
    TextView tv_size;

    @BindView
    TextView tv_login_out;

    /**
     * Holds the most recent confirmation dialog; a new tap cancels and replaces it, so only one is
     * kept.
     */
    private MessageDialog confirmDialog;


    //退出登录
    private void onLogoutClicked(Unit unit) throws Throwable {
        //清空登陆信息
        UserSession.getInstance().setUser(null);
        //清空登录状态
        UserSession.getInstance().setToken("");
        // The event is passed on only after user and token are reset, so anything reacting to it
        // sees the logged-out session.
        cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
        finish();
    }


    //清理缓存
    private void onClearCacheClicked(Unit unit) throws Throwable {
        // A second tap after the one-second throttle would otherwise open a second dialog over the
        // first.
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
        confirmDialog = new MessageDialog(d, "", "您的全部图片，语音，视频将被清除，确定要删除吗？");
        confirmDialog.setOnConfirmListener(new MessageDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CacheUtils.clearAllCache(d);
                // The size is read again after clearing, so the label shows what is left rather
                // than the old total.
                tv_size.setText(CacheUtils.getTotalCacheSize(d));

            }
        });
        confirmDialog.show();
    }

    //跳转到app设置界面
    private void onOpenAppSettingsClicked(Unit unit) throws Throwable {
        Intent intent = new Intent();
        // This is the string value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the package
        // URI built from this app's package name selects its own details page.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Request code 0 is never checked: onActivityResult refreshes the screen on any return,
        // whatever the code or result.
        startActivityForResult(intent, 0);
    }

    private void onAboutUsClicked(Unit unit) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 api = cn.droidlover.xdroidmvp.j.a_2.c(d);
        api.h(AboutUsActivity.class);
        api.b();
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // The icon's selected state mirrors NotificationManagerCompat.from(d).areNotificationsEnabled() and is read again in onActivityResult,
        // since the user can change things on the settings page.
        if (NotificationManagerCompat.from(d).areNotificationsEnabled()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
        tv_size.setText(CacheUtils.getTotalCacheSize(d));

        // The row is only hidden here and never shown again, so logout is offered only when a
        // session exists at setup.
        if (!UserSession.getInstance().isLoggedIn()) {
            tv_login_out.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // Each throttleFirst passes the first click and drops the rest for one second, so a double
        // tap runs a handler once; the Disposable of each subscription is not kept, hence the
        // CheckResult suppression.
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onBackClicked(unit)));
        RxView.clicks(tv_login_out)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onLogoutClicked(unit)));
        RxView.clicks(rl_clear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onClearCacheClicked(unit)));

        RxView.clicks(iv_select)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onOpenAppSettingsClicked(unit)));
        RxView.clicks(rl_about_us)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onAboutUsClicked(unit)));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NotificationManagerCompat.from(d).areNotificationsEnabled()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
        // Cache size is refreshed too, since storage may have been cleared on the system page.
        tv_size.setText(CacheUtils.getTotalCacheSize(d));

    }


    //返回
    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 271);

    }
}

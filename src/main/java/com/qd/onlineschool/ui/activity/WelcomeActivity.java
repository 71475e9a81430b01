/*
 * Runs the launch screen. Behind an optional agreement dialog, it either shows four guide pages or
 * requests ad content, swaps the splash image for an ad area after one second and counts down from
 * five. Leaving goes to MainActivity when UserSession holds a user, otherwise to
 * LoginMainActivity, and then finishes this screen. Analytics, push, and the player and live SDKs
 * are initialized only inside the dialog's onAgree callback. onDestroy cancels both the delayed
 * Runnable and the CountdownTimer, and a TimeEvent also finishes the screen.
 */
package com.qd.onlineschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.e.d_2;
import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.TimeEvent;
import com.qd.onlineschool.helper.CountdownTimer;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.presenter.WelcomePresenter;
import com.qd.onlineschool.push.PushInitializer;
import com.qd.onlineschool.ui.fragment.GuidePageFragment;
import com.qd.onlineschool.dialog.AgreementDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class WelcomeActivity extends e_2<WelcomePresenter> {

    @BindView(R.id.iv_wel)
    ImageView iv_wel;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Starts at 5 and is decremented by each tick; it is the number shown on the skip label.
     */
    private int countdownSeconds = 5;
    /**
     * onDestroy clears every callback posted to this handler.
     */
    private Handler handler = new Handler();
    private CountdownTimer countdownTimer;

    /**
     * Sets both post-to-main flags before start, because the callbacks update tv_time and launch
     * activities.
     */
    private void startCountdown() {
        countdownTimer = new CountdownTimer(this);
        countdownTimer.postTickToMain = true;
        countdownTimer.postStopToMain = true;
        countdownTimer.start(countdownSeconds, 1, new CountdownTimer.CountdownListener() {

            @Override
            public void onTick() {
                // The post-decrement shows the value before subtracting, so successive ticks read
                // 5, 4, 3 and so on.
                tv_time.setText("跳过 " + countdownSeconds--);
            }

            @Override
            public void onStart() {
                tv_time.setText("跳过 " + countdownSeconds);
            }

            @Override
            public void onStop() {
                // Cancels here as well as in onDestroy, then takes the same route as
                // onSkipClicked.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                if (UserSession.getInstance().getUser() != null) {
                    openMain();
                } else {
                    cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                    router.h(LoginMainActivity.class);
                    router.b();
                }
                finish();
            }
        });

    }

    @Override
    public void g(Bundle savedInstanceState) {
        LearningRecordUploader.getInstance().uploadLearningRecord(this.d, 222, 227);
        // Any TimeEvent delivered to this callback closes the launch screen.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<TimeEvent>() {
            @Override
            public void onEvent(TimeEvent event) {
                finish();
            }
        });
        // Both flags are read with true passed as the second argument. isShowIntro decides whether
        // the agreement dialog gates startup, and isFirst decides whether guide pages replace the
        // ad.
        boolean isShowIntro = cn.droidlover.xdroidmvp.c.a_2.c(d).b("isShowIntro", true);
        boolean isFirst = cn.droidlover.xdroidmvp.c.a_2.c(d).b("isFirst", true);
        if (isShowIntro) {
            AgreementDialog dialog = new AgreementDialog(d);
            dialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // All third-party initialization happens here, so it runs only after the user
                    // agrees; the else branch below skips it entirely.
                    UMConfigure.init(WelcomeActivity.this.d, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    PushInitializer.initPush(getApplicationContext());
                    // 初始化 SDK
                    new BJYPlayerSDK.Builder(getApplication())
                            .setDevelopMode(false)
                            .setCustomDomain("YOUR_BJY_CUSTOM_DOMAIN")
                            .setEncrypt(true)
                            .build();
                    //直播
                    LiveSDK.init(getApplication());
                    LiveSDK.customEnvironmentPrefix = "YOUR_BJY_CUSTOM_DOMAIN";
                    PushAgent mPushAgent = PushAgent.getInstance(d);
                    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
                        @Override
                        public void dealWithCustomAction(Context context, UMessage msg) {
                            //通知的点击事件会走到这里
                            Log.e("aaa", "1");
                            super.dealWithCustomAction(context, msg);

                        }

                        @Override
                        public void launchApp(Context context, UMessage msg) {
                            //可重写此方法，自定义通知点击打开应用后的打开页面
                            Log.e("aaa", "1");
                            super.launchApp(context, msg);
                            if (msg != null) {
                                // Only the first entry the map yields is used: its value is
                                // forwarded to MainActivity under "value", and the loop then
                                // breaks.
                                Map<String, String> map = msg.extra;
                                if (map != null) {
                                    for (Map.Entry<String, String> entry : map.entrySet()) {
                                        String key = entry.getKey();
                                        Object value = entry.getValue();
                                        Log.e("key", key.toString());
                                        Log.e("value", value.toString());
                                        Intent mintent = new Intent(context, MainActivity.class);
                                        mintent.putExtra("value", "" + value.toString());
                                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        WelcomeActivity.this.startActivity(mintent);
                                        break;
                                    }
                                }

                            }
                        }

                        @Override
                        public void openActivity(Context context, UMessage msg) {
                            //可重写此方法，自定义通知打开指定的activity
                            Log.e("aaa", "1");
                            super.openActivity(context, msg);
                        }

                        @Override
                        public void openUrl(Context context, UMessage msg) {
                            //可重写此方法，自定义通知打开指定的url
                            super.openUrl(context, msg);
                            Log.e("aaa", "1");
                        }
                    };

                    mPushAgent.setNotificationClickHandler(notificationClickHandler);
                    //显示欢迎页
                    if (isFirst) {
                        showGuidePages();
                    } else {
                        // Ad content is requested before the one-second delay, and showAd fills
                        // iv_ad whenever it is called.
                        k().loadPageInfo(11);
                        // After 1000 ms the splash image is hidden, the ad area is shown and the
                        // countdown starts; onDestroy removes this Runnable if the screen closes
                        // first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_wel.setVisibility(View.GONE);
                                rl_ad.setVisibility(View.VISIBLE);
                                startCountdown();
                            }
                        }, 1000);
                    }
                }
            });
            dialog.show();
        } else {
            // Same branching as inside onAgree, for launches where the dialog is not shown.
            if (isFirst) {
                showGuidePages();
            } else {
                k().loadPageInfo(11);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_wel.setVisibility(View.GONE);
                        rl_ad.setVisibility(View.VISIBLE);
                        startCountdown();
                    }
                }, 1000);
            }
        }

    }

    /**
     * Makes the pager visible in place of the splash image and fills it with four
     * GuidePageFragment pages numbered 1 to 4.
     */
    public void showGuidePages() {
        vp.setVisibility(View.VISIBLE);
        iv_wel.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuidePageFragment.newInstance(R.mipmap.welcome_1, 1));
        fragments.add(GuidePageFragment.newInstance(R.mipmap.welcome_2, 2));
        fragments.add(GuidePageFragment.newInstance(R.mipmap.welcome_3, 3));
        fragments.add(GuidePageFragment.newInstance(R.mipmap.welcome_4, 4));
        c mFragmentListAdapter = new c(getSupportFragmentManager(), fragments, null);
        vp.setAdapter(mFragmentListAdapter);
    }

    @Override
    public WelcomePresenter f() {
        return new WelcomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public void initListener() {
        RxView.clicks(tv_time).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSkipClicked);
    }

    /**
     * Skips the rest of the countdown without cancelling countdownTimer here; onDestroy cancels it
     * after finish.
     */
    private void onSkipClicked(Unit unit) throws Throwable {
        if (UserSession.getInstance().getUser() != null) {
            openMain();
        } else {
            cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
            router.h(LoginMainActivity.class);
            router.b();
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending Runnable, so the delayed ad switch cannot run after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise it loads only the first item's ImageArrays
     * into iv_ad and sets the ad's click handler.
     */
    public void showAd(List<PageInfoBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            cn.droidlover.xdroidmvp.e.b_2.a().d(d, dataList.get(0).ImageArrays, null, new d_2() {
                @Override
                public void a(Drawable drawable) {
                    iv_ad.setImageDrawable(drawable);
                }
            });
            // Ad clicks are throttled to one per second, like the other buttons.
            RxView.clicks(iv_ad).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> onAdClicked(dataList, unit));
        }
    }

    /**
     * Cancels the countdown, opens MainActivity carrying the first item under "ad", and finishes.
     */
    private void onAdClicked(List<PageInfoBean> dataList, Unit unit) throws Throwable {
        PageInfoBean bean = dataList.get(0);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        openMainWithAd(bean);
        finish();
    }

    public void openMain() {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(MainActivity.class);
        router.b();
    }

    /**
     * Same route as openMain, but adds the bean as the "ad" extra.
     */
    public void openMainWithAd(PageInfoBean bean) {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(MainActivity.class);
        router.e("ad", bean);
        router.b();
    }

}

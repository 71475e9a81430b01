/*
 * Sets up process-wide state at start-up. onCreate stores the application context and a WeChat API
 * handle in static fields read by getAppContext and getWxApi. It passes a fixed set of answers to
 * g_2.i and installs default pull-to-refresh header and footer creators. Analytics, push, the
 * video player and live SDKs and notification-click handling are set up only when the stored
 * isShowIntro flag is false. getHelper builds its helper on first request and reuses it after
 * that.
 */
package com.qd.onlineschool;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.e_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.qd.onlineschool.push.PushInitializer;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import i.d.a.f_2;

import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Set in onCreate; getAppContext returns null if called before that.
     */
    private static Context appContext;
    private f_2 helper;
    private static IWXAPI wxApi;

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static Context getAppContext(){return  appContext;}

    /**
     * Casts the context's application context to App, so it throws ClassCastException if the
     * process Application is another class; the helper is built on the first call and the same
     * object is returned after that.
     */
    public static f_2 getHelper(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.helper == null) {
            app.helper = app.createHelper();
        }
        return app.helper;
    }

    /**
     * Runs PushInitializer.initPush on a new thread so onCreate returns without waiting for it.
     */
    private void startPushRegistration() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushInitializer.initPush(getApplicationContext());
            }
        }).start();
    }

    private f_2 createHelper() {
        return new f_2(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        f.h.a_2.l(this);
        appContext=this;

        // 网络请求组件的初始化
        g_2.i(new e_2() {
            @Override
            public cn.droidlover.xdroidmvp.i.f_2 c() {
                return null;
            }

            @Override
            public CookieJar a() {
                return null;
            }

            @Override
            public Interceptor[] d() {
                return new Interceptor[0];
            }

            @Override
            public long i() {
                return 0;
            }

            @Override
            public void e(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean g() {
                return true;
            }

            @Override
            public boolean f() {
                return false;
            }

            @Override
            public long b() {
                return 0;
            }

            @Override
            public boolean h(d_2 error) {
                return false;
            }
        });
        // These creators are registered as static defaults, so SmartRefreshLayouts created after
        // this point get a ClassicsHeader and a ClassicsFooter with a title size of 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            return header;
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setTextSizeTitle(20.0F);
            return footer;
        });

        // Defaults to true when nothing is stored, so if the flag was never saved, the SDK block
        // below is skipped on this start.
        boolean isShowIntro = cn.droidlover.xdroidmvp.c.a_2.c(appContext).b("isShowIntro", true);

        // Created and registered before the flag check, so getWxApi returns this handle whether or
        // not the block below runs.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Only a false flag reaches Umeng, push registration, the player and live SDKs and the
        // click handler; when the flag is true, this method sets up none of them.
        if (!isShowIntro) {
            //注册友盟
            UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            startPushRegistration();
            UMConfigure.setLogEnabled(false);
            //云视加载初始化
            // Create an instance of SDK
            new BJYPlayerSDK.Builder(App.this)
                    //设置开发模式[true：测试模式，false：正式模式]
                    .setDevelopMode(false)
                    //自定义域名
                    .setCustomDomain("YOUR_CUSTOM_DOMAIN")
                    //加密传输视频地址
                    .setEncrypt(true)
                    .build();
            LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_DOMAIN";
            LiveSDK.init(this);
            // Each override calls its super method, so Umeng's default click handling still runs;
            // launchApp also opens MainActivity.
            PushAgent.getInstance(appContext).setNotificationClickHandler(new UmengNotificationClickHandler(){

                @Override
                public void dealWithCustomAction(Context context, UMessage msg) {
                    Log.e("aaa","1");
                    super.dealWithCustomAction(context, msg);
                }

                @Override
                public void launchApp(Context context, UMessage msg) {
                    Log.e("aaa","1");
                    super.launchApp(context, msg);


                    // A null message or null extras skips the loop. Only the first extras entry
                    // starts MainActivity.
                    if (msg!=null&&msg.extra!=null){
                        for (Map.Entry<String,String> entry:msg.extra.entrySet()){
                            Object key =entry.getKey();
                            Object value=entry.getValue();
                            Log.e("key",key.toString());
                            Log.e("value",value.toString());
                            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                            // Application rather than an Activity; extras {type: course} produce
                            // an intent whose value extra is course.
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.putExtra("value",""+value.toString());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.this.startActivity(intent);
                            break;
                        }
                    }
                }

                @Override
                public void openActivity(Context context, UMessage msg) {
                    Log.e("aaa","1");
                    super.openActivity(context, msg);
                }

                @Override
                public void openUrl(Context context, UMessage msg) {
                    super.openUrl(context, msg);
                    Log.e("aaa","1");
                }
            });
        }


    }
}

/*
 * Registers the device with Umeng's PushAgent, logging the device token on success, and then, in
 * the main process only, registers the vendor push channels through each vendor's register class.
 * The PushAgent registration and the vendor registrations are independent calls; the vendor ones
 * do not wait for the token callback.
 */
package com.qd.onlineschool.push;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushInitializer {

    public static void initPush(final Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {

                // The token is only logged here; it is not stored or passed on.
                Log.e("aaa","注册成功：deviceToken：--> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // Vendor channels are registered only when the current process is the main one, while the
        // PushAgent registration above runs in every process that calls initPush.
        if (UMUtils.isMainProgress(context)) {
            registerVendorChannels(context);
        }
    }

    private static void registerVendorChannels(Context context) {
        MiPushRegistar.register(context, "填写您在小米后台APP对应的xiaomi id", "填写您在小米后台APP对应的xiaomi key");
        // HuaWeiRegister takes an Application, so the application context is cast; like
        // VivoRegister it gets no id or key strings.
        HuaWeiRegister.register((Application) context.getApplicationContext());

        MeizuRegister.register(context, "填写您在魅族后台APP对应的app id", "填写您在魅族后台APP对应的app key");
        OppoRegister.register(context, "填写您在OPPO后台APP对应的app key", "填写您在OPPO后台APP对应的app secret");
        VivoRegister.register(context);
    }
}

package com.qd.onlineschool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qd.onlineschool.App;
import com.qd.onlineschool.event.WxPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's replies to sign-in and mini-program requests and posts each one as a WxPayEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that WeChat did not send carries no reply, so the screen just closes.
        if (!App.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!App.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        cn.droidlover.xdroidmvp.d.a_2.a().b(new WxPayEvent(resp));
        finish();
    }
}

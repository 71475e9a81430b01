/*
 * Requests a verification code for a phone number and reacts to the server reply. sendCode sends
 * the phone, the fixed value 3 and unionId through ApiClient, passes the request through three h
 * calls and subscribes an a_2 callback whose two overrides handle the d_2 outcome and the
 * BaseModel reply.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.ui.activity.LoginPhoneActivity;

public class LoginPhonePresenter extends g_2<LoginPhoneActivity> {
    public void sendCode(String phone, String unionId) {
        ApiClient.getService().getVerificationCode(phone, 3, unionId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<BaseModel>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            LoginPhonePresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPhonePresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // The server's msg is passed on for every reply, succ or not; only a succ
                        // reply then goes on to openCheckCode.
                        LoginPhonePresenter.this.e().m().a(model.msg);

                        if (model.succ) {
                            LoginPhonePresenter.this.e().openCheckCode();
                        }
                    }
                });
    }
}

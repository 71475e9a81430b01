/*
 * Requests an SMS verification code for RegisterActivity and moves the user on to code entry once
 * the server reports success.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.RegisterActivity;

public class RegisterPresenter extends XPresent<RegisterActivity> {

    public void sendSmsCode(String phone, String areaCode){
        // Uses the same getVerificationCode call, with the same fixed second argument 3, as
        // CheckCodePresenter.requestCheckCode.
        ApiClient.getService().getVerificationCode(phone,
                        3,
                        areaCode)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        // The server message is toasted before succ is checked, so a refusal
                        // explains itself; navigateToCheckCode runs only on success.
                        getV().getToastHelper().show(response.msg);
                        if (response.succ){
                            getV().navigateToCheckCode();
                        }
                    }
                });
    }
}

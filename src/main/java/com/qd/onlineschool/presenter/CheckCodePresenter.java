/*
 * Drives the phone verification and sign-in steps of CheckCodeActivity. Verifying a code, logging
 * in with a password and registering all end by calling loadUserInfo, which stores the returned
 * user in the UserSession singleton and posts a ReservationEvent on the bus. None of these sign-in
 * paths calls the screen directly on success. Login and registration first store the token they
 * receive in the session, while verification reuses the token already stored there.
 * requestCheckCode stands apart: it asks for a new code and restarts the activity's countdown when
 * the server accepts.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CheckCodeActivity;
import com.qd.onlineschool.helper.UserSession;

public class CheckCodePresenter extends XPresent<CheckCodeActivity> {
    /**
     * 验证验证码
     *
     * @param phone    手机号
     * @param vertCode 验证码
     * @param areaCode 手机号区号
     */
    public void verifyCheckCode(String phone, String vertCode, String areaCode) {
        // The current session token is sent along with the phone number, code and area code.
        ApiClient.getService().postChangeAccount(UserSession.getInstance().getToken(), phone, vertCode, areaCode)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse>() {

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        if (response.succ) {
                            // On success the profile is fetched again with the same session token,
                            // so the stored user is replaced by the server's current copy.
                            loadUserInfo(UserSession.getInstance().getToken());
                        } else {
                            getV().getToastHelper().show(response.msg);
                        }
                    }
                });
    }

    /**
     * 重新请求验证码
     */
    public void requestCheckCode(String phone, String areaCode) {
        // The second argument is the fixed value 3, the same value RegisterPresenter sends; the
        // area code goes last.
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
                        // The toast text comes from response.results and is shown before succ is
                        // checked; only an accepted request restarts the countdown.
                        getV().getToastHelper().show(response.results);
                        if (response.succ) {
                            getV().restartCountdown();
                        }
                    }
                });
    }

    /**
     * 获取用户基本资料信息
     */
    public void loadUserInfo(String token) {
        // The caller passes the token in: login and registration pass the one they just received,
        // and verification passes the session's.
        ApiClient.getService().getUserInfo(token)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<UserInfo>>() {
                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // The user is stored before ReservationEvent is posted, so a listener
                            // that reads UserSession when the event arrives finds the new profile.
                            UserSession.getInstance().setUser(response.results);
                            BusProvider.getBus().b(new ReservationEvent());
                        } else {
                            getV().getToastHelper().show(response.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 密码登陆
     */
    public void loginWithPassword(String account, String pwd, String areaCode) {
        ApiClient.getService().postLogin(account, pwd, areaCode, 2)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<LoginBean>>() {

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ){
                            // The token is saved to the session before the profile request, so it
                            // stays stored even if loading the user then fails.
                            UserSession.getInstance().setToken(response.results.token);
                            loadUserInfo(response.results.token);
                        }else {
                            getV().getToastHelper().show(response.msg);
                        }

                    }
                });
    }

    /**
     * 注册
     */
    public void register(String account, String area, String pwd, int type, String name, String union) {
        // The literal "Android" is sent along with the caller's values; type and union pass
        // through unchanged.
        ApiClient.getService().postRelevanceAccount(account, area, pwd, type, name, union, "Android")
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<LoginBean>>() {

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ){
                            // The ending matches loginWithPassword: the token is saved first, then
                            // the user is loaded with it.
                            UserSession.getInstance().setToken(response.results.token);
                            loadUserInfo(response.results.token);
                        }else {
                            getV().getToastHelper().show(response.msg);
                        }
                    }
                });
    }

}

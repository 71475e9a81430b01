/*
 * Handles a password reset and a register-then-log-in flow. resetPassword posts the phone, both
 * passwords and the code. login posts the registration fields with the fixed text "Android",
 * stores the returned token in UserSession and immediately calls fetchUserInfo with it.
 * fetchUserInfo stores the user, posts a ReservationEvent through
 * cn.droidlover.xdroidmvp.d.a_2.a().b and calls onClose, so onClose is reached only after both
 * requests succeed.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.SetPasswordActivity;

public class SetPasswordPresenter extends g_2<SetPasswordActivity> {

    public void resetPassword(String phone, String newPwd, String confirmPwd, String code) {
        // newPwd and confirmPwd are both sent as given; they are not compared here.
        ApiClient.getService().postChangePassword(phone, newPwd, confirmPwd, code)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            SetPasswordPresenter.this.e().m().a("无网络连接");
                        } else {
                            SetPasswordPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        // The server's msg is shown on both outcomes; on success gotoLogin runs
                        // before it.
                        if (response.succ) {
                            SetPasswordPresenter.this.e().gotoLogin();
                        }
                        SetPasswordPresenter.this.e().m().a(response.msg);
                    }
                });
    }

    public void login(String phone, String verifyCode, String password, String intentData) {
        // Despite the method name, this calls postRegister, with "Android" as a fixed last
        // argument.
        ApiClient.getService()
                .postRegister(phone, verifyCode, password, intentData, "Android")
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<LoginBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            SetPasswordPresenter.this.e().m().a("无网络连接");
                        } else {
                            SetPasswordPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ) {
                            // The token is saved before fetchUserInfo runs, so it stays in
                            // UserSession even if the user-info request then fails.
                            UserSession.getInstance().setToken(response.results.token);
                            fetchUserInfo(response.results.token);
                        } else {
                            SetPasswordPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Takes the token as a parameter instead of reading UserSession, so login can pass the fresh
     * token directly.
     */
    public void fetchUserInfo(String token) {
        ApiClient.getService().getUserInfo(token)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<UserInfo>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            SetPasswordPresenter.this.e().m().a("无网络连接");
                        } else {
                            SetPasswordPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // Order matters: the user is stored first, then the ReservationEvent
                            // is posted, then onClose runs; none of this happens when succ is
                            // false.
                            UserSession.getInstance().setUser(response.results);
                            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                            SetPasswordPresenter.this.e().onClose();
                        } else {
                            SetPasswordPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }
}

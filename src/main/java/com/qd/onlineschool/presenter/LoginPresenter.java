/*
 * Drives the sign-in flows and the profile load that follows them. loginWithWeChat exchanges a
 * WeChat code for an openid and unionid, which it hands to loginByOpenId; loginByUnionId and
 * loginByPhone are the other entry points. Each of the three login methods, on a succ reply,
 * stores the returned token in the UserSession singleton and then calls fetchUserInfo, which
 * stores the user and hands on a ReservationEvent. A failed open-id or union-id login calls an
 * openLoginPhone method on e() instead of showing the reply's msg.
 */
package com.qd.onlineschool.presenter;

import android.app.Activity;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.model.WxBean;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.helper.UserSession;

public class LoginPresenter extends g_2<LoginMainActivity> {
    public LoginPresenter(Activity activity) {

    }

    public void loginWithWeChat(String code) {
        // The fixed "authorization_code" string goes with the code as the fourth argument; on a
        // d_2 outcome only a message is shown, so loginByOpenId is never reached.
        ApiClient.getService().getWxAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<WxBean>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            LoginPresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WxBean bean) {
                        // bean.openid and bean.unionid are handed on unchecked, so a field left
                        // null is forwarded as null.
                        loginByOpenId(bean.openid, bean.unionid);
                    }
                });
    }

    /**
     * The token comes in as a parameter rather than from UserSession, so callers can pass the
     * value they have just received; the login methods still store it first, so other presenters
     * that read getToken() see it.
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
                            LoginPresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // The user is stored before the ReservationEvent is handed to
                            // cn.droidlover.xdroidmvp.d.a_2.a().b, so by the time the event is
                            // handed on, UserSession already holds the new user.
                            UserSession.getInstance().setUser(response.results);
                            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                        } else {
                            // A non-succ reply shows only response.msg; the token stored by the
                            // login step stays in UserSession.
                            LoginPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Sends phone, code and openId with the fixed value 1; unlike the other two logins, a non-succ
     * reply here only shows response.msg.
     */
    public void loginByPhone(String phone, String code, String openId) {
        ApiClient.getService().postLoginByPassword(phone, code, openId, 1)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<LoginBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            LoginPresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ) {
                            // setToken runs before fetchUserInfo, so the session keeps the token
                            // even if the profile request then fails.
                            UserSession.getInstance().setToken(response.results.token);

                            fetchUserInfo(response.results.token);
                        } else {
                            LoginPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Sends unionId with the fixed value 3; a non-succ reply shows no message and instead calls
     * openLoginPhone with 4 and the same unionId.
     */
    public void loginByUnionId(String unionId) {
        ApiClient.getService().postQqLogin(unionId, 3)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<LoginBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            LoginPresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ) {
                            UserSession.getInstance().setToken(response.results.token);

                            fetchUserInfo(response.results.token);
                        } else {
                            LoginPresenter.this.e().openLoginPhone(4, unionId);
                        }
                    }
                });
    }

    public void loginByOpenId(String openId, String unionId) {
        // Sends openId, unionId and the fixed value 4; a succ reply takes the same
        // token-then-profile path as loginByUnionId.
        ApiClient.getService().postWxLogin(openId, unionId, 4)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<LoginBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            LoginPresenter.this.e().m().a("无网络连接");
                        } else {
                            LoginPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<LoginBean> response) {
                        if (response.succ) {
                            UserSession.getInstance().setToken(response.results.token);

                            fetchUserInfo(response.results.token);
                        } else {
                            // Both ids are passed on with the fixed value 5, and the reply's msg
                            // is not shown.
                            LoginPresenter.this.e().openLoginPhoneWithUnionId(5, openId, unionId);
                        }
                    }
                });
    }
}

/*
 * Loads a page of messages, marks single messages as read and re-fetches the user profile for a
 * MessageActivity, using the token held in the UserSession singleton. A succ markAsRead leads into
 * refreshUserInfo, which stores the new user and hands on a ReservationEvent, so the stored user
 * is reloaded after each successful mark.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.model.MessageBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.ui.activity.MessageActivity;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class MessagePresenter extends g_2<MessageActivity> {
    /**
     * page is forwarded to getMessages unchanged; both outcomes call finishRefresh, so it runs
     * whether the request fails or succeeds.
     */
    public void loadMessages(int page) {
        ApiClient.getService().getMessages(UserSession.getInstance().getToken(), page)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<List<MessageBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            MessagePresenter.this.e().m().a("无网络连接");
                        } else {
                            MessagePresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                        MessagePresenter.this.e().finishRefresh();
                    }

                    @Override
                    public void onNext(OKResponse<List<MessageBean>> response) {
                        // finishRefresh runs before the succ check, so a non-succ reply ends the
                        // refresh with no message and leaves the shown list untouched.
                        MessagePresenter.this.e().finishRefresh();
                        if (response.succ) {
                            MessagePresenter.this.e().showMessages(response.results);
                        }
                    }
                });
    }

    public void refreshUserInfo() {
        ApiClient.getService().getUserInfo(UserSession.getInstance().getToken())
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<UserInfo>>() {
                    // Here the d_2 outcome does nothing, with no message and no retry, so a failed
                    // reload leaves the stored user as it was.
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // The user is stored before the ReservationEvent is handed on, so the
                            // event follows the new data.
                            UserSession.getInstance().setUser(response.results);
                            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                        } else {
                            MessagePresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * messageId is sent with the session token to putMessage; the reply is read as a raw
     * OKResponse and only its succ flag is used.
     */
    public void markAsRead(String messageId) {
        ApiClient.getService().putMessage(UserSession.getInstance().getToken(), messageId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            MessagePresenter.this.e().m().a("无网络连接");
                        } else {
                            MessagePresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        if (response.succ) {
                            refreshUserInfo();
                        }
                    }
                });
    }
}

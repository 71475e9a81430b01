/*
 * Loads and saves the signed-in user's profile and loads page info for a MainFragment. Requests
 * read the token from the UserSession singleton; a succ profile reply replaces the stored user and
 * calls refreshUserInfo, while a 401 reply clears both user and token and hands on a
 * ReservationEvent instead. saveUserInfo runs loadUserInfo again after a succ save, so the session
 * ends up holding the server's copy. Unlike the activity presenters, these chains pass e().c() and
 * route messages through e().k().
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.ui.fragment.MainFragment;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class MainPresenter extends g_2<MainFragment> {

    public void loadUserInfo() {
        ApiClient.getService().getUserInfo(UserSession.getInstance().getToken())
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<UserInfo>>() {
                    @Override
                    protected void c(d_2 error) {
                        // A d_2 outcome still calls refreshUserInfo, so the view redraws from
                        // whatever user UserSession already holds; no message is shown.
                        MainPresenter.this.e().refreshUserInfo();
                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            UserSession.getInstance().setUser(response.results);
                            MainPresenter.this.e().refreshUserInfo();
                        } else {
                            // 401: session expired, clear the local login state
                            if (response.code == 401) {
                                // The user is cleared before the token and the event is handed on
                                // last, so by then the session is fully cleared; refreshUserInfo
                                // is not called on this branch.
                                UserSession.getInstance().setUser(null);
                                UserSession.getInstance().setToken("");
                                cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                            }
                            else
                            {
                                MainPresenter.this.e().refreshUserInfo();
                            }
                        }
                    }
                });
    }

    public void loadPageInfo(int type) {
        ApiClient.getService().getPageInfo(type)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(e().c())
                .W(new a_2<OKResponse<List<PageInfoBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            // A d_2 with a() of 1 shows the no-data state instead of a message;
                            // any other error shows a message and leaves that state as it was.
                            MainPresenter.this.e().setNoDataVisible(true);
                        } else {
                            MainPresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<PageInfoBean>> response) {
                        // The no-data state is hidden for every reply, even a non-succ one, which
                        // then leaves the page list unchanged.
                        MainPresenter.this.e().setNoDataVisible(false);
                        if (response.succ) {
                            MainPresenter.this.e().setPageInfoList(response.results);
                        }
                    }
                });
    }

    public void saveUserInfo(UserInfo user) {
        // Arguments are positional: the token followed by 16 UserInfo fields in exactly this order
        // must line up with updateUserInfo's parameters, and user must not be null or the field
        // reads throw NullPointerException.
        ApiClient.getService().updateUserInfo(UserSession.getInstance().getToken(),
                user.HeadUrl,
                user.NickName,
                user.MobileNumber,
                user.Integral,
                user.RealName,
                user.EnglishName,
                user.Sex,
                user.Birthday,
                user.Region,
                user.School,
                user.Grade,
                user.TestSubjects,
                user.TargetScore,
                user.PlanExamTime,
                user.NoReadMessageCount,
                user.IsPushMessage)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<BaseModel>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            MainPresenter.this.e().k().a("无网络连接");
                        } else {
                            MainPresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseModel ms) {
                        // ms.msg is shown whether or not the save succeeded; only a succ reply
                        // triggers a fresh loadUserInfo.
                        MainPresenter.this.e().k().a(ms.msg);
                        if (ms.succ) {
                            loadUserInfo();
                        }
                    }
                });
    }
}

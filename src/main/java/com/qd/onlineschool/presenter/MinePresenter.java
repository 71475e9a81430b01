/*
 * Loads task-center entries between klassBegin and klassEnd, and the user profile, for a
 * MineFragment, both with the token from the UserSession singleton. loadUserInfo skips the network
 * when the session is not logged in and only asks the view to update.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TaskCenterBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.ui.fragment.MineFragment;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class MinePresenter extends g_2<MineFragment> {
    public void loadTasks(String klassBegin, String klassEnd) {
        // klassBegin and klassEnd are passed as strings unchanged; a non-succ reply shows nothing
        // and leaves the tasks as they were.
        ApiClient.getService().getTaskCenter(UserSession.getInstance().getToken(), klassBegin, klassEnd)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<List<TaskCenterBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            MinePresenter.this.e().k().a("无网络连接");
                        } else {
                            MinePresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<TaskCenterBean>> response) {
                        if (response.succ) {
                            MinePresenter.this.e().showTodayTasks(response.results);
                        }
                    }
                });
    }

    public void loadUserInfo() {
        // Without a login no request is made, yet updateUserInfo still runs.
        if (!UserSession.getInstance().isLoggedIn()) {
            e().updateUserInfo();
            return;
        }
        ApiClient.getService().getUserInfo(UserSession.getInstance().getToken())
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<UserInfo>>() {
                    // The d_2 outcome is ignored here, so a failed reload keeps the stored user
                    // and does not call updateUserInfo.
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // setUser runs before updateUserInfo, which takes no argument.
                            UserSession.getInstance().setUser(response.results);
                            MinePresenter.this.e().updateUserInfo();
                        } else {
                            MinePresenter.this.e().k().a(response.msg);
                        }
                    }
                });
    }
}

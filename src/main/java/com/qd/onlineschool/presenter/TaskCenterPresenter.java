/*
 * Requests the task list for a start day and an end day with the session token through
 * getTaskCenter. When succ is true, the result goes to e().setTasks. The chain applies the two g_2
 * calls and e().h() before W.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TaskCenterBean;
import com.qd.onlineschool.ui.activity.TaskCenterActivity;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class TaskCenterPresenter extends g_2<TaskCenterActivity> {
    /**
     * startDay and endDay are sent exactly as given, after the token and in that order; this
     * method checks neither their format nor their order.
     */
    public void loadTasks(String startDay, String endDay) {
        ApiClient.getService()
                .getTaskCenter(UserSession.getInstance().getToken(), startDay, endDay)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<TaskCenterBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<TaskCenterBean>>>h())
                .h(e().h())
                .W(new a_2<OKResponse<List<TaskCenterBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 gives 无网络连接. Any other value gives 请求错误 plus getMessage().
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<TaskCenterBean>> data) {
                        // A response with succ false leaves setTasks uncalled.
                        if (data.succ) {
                            e().setTasks(data.results);
                        }
                    }
                });
    }
}

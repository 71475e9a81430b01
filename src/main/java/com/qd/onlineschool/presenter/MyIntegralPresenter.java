/*
 * Fetches the current user's points records and task list for the points screen, and lets the user
 * claim points for a task. Each method sends a request through ApiClient.getService() with the
 * token from UserSession, chains the shared transformers, and subscribes a handler that passes
 * successful results to MyIntegralActivity. A successful claim in redeem calls reload on the
 * activity, so the screen is refreshed after the points change.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.IntegralBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TaskBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.MyIntegralActivity;

import java.util.List;

public class MyIntegralPresenter extends g_2<MyIntegralActivity>{

    /**
     * Requests only the first page of points records, with a page size of 30, so records past the
     * thirtieth are never fetched by this method. A response whose succ is false is dropped
     * without any message, unlike redeem.
     */
    public void loadIntegrals() {
        ApiClient.getService().getIntegralList(UserSession.getInstance().getToken(), 1, 30)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(e().h())
                .W(new a_2<OKResponse<List<IntegralBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // When error.a() returns 1 the user sees "no network connection"; any
                        // other value shows "request error" followed by the exception message.
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<IntegralBean>> response) {
                        if (response.succ) {
                            e().showReportData(response.results);
                        }
                    }
                });
    }

    /**
     * Same request shape as loadIntegrals, page 1 with 30 entries, but the results go to
     * showTaskList instead.
     */
    public void loadTasks(){
        ApiClient.getService().getMyTasks(UserSession.getInstance().getToken(), 1, 30)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(e().h())
                .W(new a_2<OKResponse<List<TaskBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<TaskBean>> response) {
                        if (response.succ) {
                            e().showTaskList(response.results);
                        }
                    }
                });
    }

    /**
     * Sends the claim for taskID without the progress transformer that the two loaders apply.
     */
    public void redeem(int taskID) {
        ApiClient.getService().putIntegral(UserSession.getInstance().getToken(), taskID)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        // The server message is shown before succ is checked, so both an accepted
                        // and a refused claim report their outcome to the user.
                        e().m().a(response.msg);
                        if (response.succ) {
                            // Only a successful claim triggers reload on the activity; a refused
                            // one leaves the screen as it was.
                            e().reload();
                        }
                    }
                });
    }
}

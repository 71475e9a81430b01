/*
 * Requests the learn reports for one course with the session token through getLearnReport. When
 * succ is true, the result list goes to e().showReports. The chain applies the two g_2 calls and
 * e().h() before W.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.LearnReportBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.activity.LearnReportListActivity;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class LearnReportPresenter extends g_2<LearnReportListActivity> {

    /**
     * No login check comes before the call; the token is read straight from UserSession.
     */
    public void loadLearnReports(String courseId) {
        ApiClient.getService()
                .getLearnReport(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<LearnReportBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<LearnReportBean>>>h())
                .h(e().h())
                .W(new a_2<OKResponse<List<LearnReportBean>>>() {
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
                    public void onNext(OKResponse<List<LearnReportBean>> data) {
                        // When succ is false, showReports is not called and nothing is passed to
                        // e().m().
                        if (data.succ) {
                            e().showReports(data.results);
                        }
                    }
                });
    }
}

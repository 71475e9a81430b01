/*
 * Loads one self-study exam by id and records study events for it. loadSelfStudyDetail adds a
 * ProgressTransformers step, built from e().loadingDialog, to the usual chain and passes
 * successful results to showDetail. The three record methods fire and forget: their callbacks are
 * empty, so neither success nor failure produces any feedback. recordStudyStart and
 * recordStudyDuration both call postHistory with 49 and the id, differing only in the last value,
 * 0 versus the given duration.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;

public class SelfStudyDetailsPresenter extends g_2<SelfStudyDetailsActivity> {

    public void loadSelfStudyDetail(String id) {
        // getSelfStudyExam is called without a session token; a response with succ false is
        // ignored without a message.
        ApiClient.getService().getSelfStudyExam(id)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .h(ProgressTransformers.progressTransformer(e().loadingDialog))
                .W(new a_2<OKResponse<SelfStudyBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            SelfStudyDetailsPresenter.this.e().m().a("无网络连接");
                        } else {
                            SelfStudyDetailsPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<SelfStudyBean> response) {
                        if (response.succ) {
                            SelfStudyDetailsPresenter.this.e().showDetail(response.results);
                        }
                    }
                });
    }

    public void recordStudyStart(String id) {
        // The start is recorded as a duration of 0 (the long literal 0l) for this id, alongside
        // the fixed 49.
        ApiClient.getService()
                .postHistory(UserSession.getInstance().getToken(), 49, id, 0l)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    // Both handlers are empty, so a failed record is neither reported nor retried.
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse okResponse) {

                    }
                });
    }

    public void recordStudyDuration(String id, long duration) {
        // Unlike recordStudyStart, this chain omits the e().h() step and goes straight from the
        // two g_2 steps to subscription.
        ApiClient.getService()
                .postHistory(UserSession.getInstance().getToken(), 49, id, duration)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse okResponse) {

                    }
                });
    }

    /**
     * Uses putMyTask with 5 rather than postHistory, and sends no duration.
     */
    public void recordStudyFinish(String id) {
        // As in the other record methods, both callbacks below do nothing.
        ApiClient.getService()
                .putMyTask(UserSession.getInstance().getToken(), 5, id)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse okResponse) {

                    }
                });
    }

}

/*
 * Loads one page of self-study exams using the given filters and keyword with a fixed page size of
 * 10. On success it passes the results, the page index and the server's count to showResults. Both
 * callbacks call finishRefresh first, so refreshing ends whether the request fails, succeeds or
 * returns succ false.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.SelfStudyFragment;

import java.util.List;

public class SelfStudyPresenter extends g_2<SelfStudyFragment> {

    public void loadSelfStudyList(int index, int typeId, int grade, int kind, int isHot, int isRecommend, int subjectId, String keyword) {
        // The page size is always 10; index passes through unchanged and is also handed back to
        // showResults, so the caller learns which page arrived.
        ApiClient.getService().getSelfStudyExamList(index, 10, typeId, grade, kind, isHot, isRecommend, subjectId, keyword)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().loadingDialog))
                .h(e().c())
                .W(new a_2<OKResponse<List<SelfStudyBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        SelfStudyPresenter.this.e().finishRefresh();
                        // Only code 1 turns the no-data view on; other errors show the message but
                        // do not call toggleNoDataView.
                        if (error.a() == 1) {
                            SelfStudyPresenter.this.e().k().a("无网络连接");
                            SelfStudyPresenter.this.e().toggleNoDataView(true);
                        } else {
                            SelfStudyPresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<SelfStudyBean>> response) {
                        SelfStudyPresenter.this.e().finishRefresh();
                        // Any response, even one with succ false, turns the no-data view off
                        // before succ is checked; a failed response therefore hides it without
                        // showing any results.
                        SelfStudyPresenter.this.e().toggleNoDataView(false);
                        if (response.succ) {
                            SelfStudyPresenter.this.e().showResults(response.results, index, response.count);
                        }
                    }
                });
    }
}

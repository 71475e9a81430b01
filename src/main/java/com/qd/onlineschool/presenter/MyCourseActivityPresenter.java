/*
 * Loads the catalogue of one course for a MyCourseActivity: courseId and topCatalogueId go with
 * the UserSession token to getCatalogue, and the CourseBean.Catalogues result of a succ reply is
 * handed to showCatalogues.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.activity.MyCourseActivity;
import com.qd.onlineschool.helper.UserSession;

public class MyCourseActivityPresenter extends g_2<MyCourseActivity> {
    public void loadCatalogues(String courseId, String topCatalogueId) {
        ApiClient.getService().getCatalogue(UserSession.getInstance().getToken(), courseId, topCatalogueId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<CourseBean.Catalogues>>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            MyCourseActivityPresenter.this.e().m().a("无网络连接");
                        } else {
                            MyCourseActivityPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean.Catalogues> response) {
                        // A non-succ reply is dropped without a message, unlike a d_2 outcome,
                        // which always shows one of the two texts; the shown catalogue then stays
                        // as it was.
                        if (response.succ) {
                            MyCourseActivityPresenter.this.e().showCatalogues(response.results);
                        }
                    }
                });
    }
}

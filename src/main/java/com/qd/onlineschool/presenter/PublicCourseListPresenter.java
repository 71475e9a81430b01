/*
 * Loads one page of open courses for PublicCourseListFragment, using the given filters and keyword
 * and no session token. The page number and the server's total count go back to the fragment with
 * the results.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.PublicCourseListFragment;

import java.util.List;

public class PublicCourseListPresenter extends XPresent<PublicCourseListFragment> {

    /**
     * 加载课程列表，每页10条
     */
    public void loadCourseList(final int page, int positions, int orderType, int subject, int sortType, String keyword) {
        ApiClient.getService().getOpenCourseList(page, 10, positions, orderType, subject, sortType, keyword)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<List<CourseBean>>>() {

                    @Override
                    protected void onFail(NetError e) {
                        // Both callbacks end the refresh indicator first, so a failed or rejected
                        // load never leaves it running.
                        getV().finishRefresh();
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CourseBean>> response) {
                        getV().finishRefresh();
                        if (response.succ) {
                            // response.count is passed alongside the page number; a reply with
                            // succ false shows nothing beyond ending the refresh.
                            getV().showCourses(response.results, page, response.count);
                        }
                    }
                });
    }
}

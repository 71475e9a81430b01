/*
 * Serves a MyCourseFragment's course list: it pages through study tasks, removes an open course
 * and fetches a test report, each with the token from the UserSession singleton. A succ removal
 * calls reloadData rather than editing the list itself. The two loading methods call stopRefresh
 * first on both outcomes, so it runs even when the reply is an error or non-succ.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.fragment.MyCourseFragment;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class MyCoursePresenter extends g_2<MyCourseFragment> {
    public void removeCourse(String courseId) {
        // courseId is sent to deleteOpenCourse; the CourseBean result is not read, and only succ
        // decides whether reloadData runs, while a non-succ reply shows no message.
        ApiClient.getService().deleteOpenCourse(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<CourseBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // error type 1: no network connection
                        if (error.a() == 1) {
                            MyCoursePresenter.this.e().k().a("无网络连接");
                        } else {
                            MyCoursePresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            MyCoursePresenter.this.e().reloadData();
                        }
                    }
                });
    }

    public void loadTestReport(String catalogueId) {
        // catalogueId goes to getSmithMockExam, and the String result of a succ reply is passed
        // unchanged to openTestReport.
        ApiClient.getService().getSmithMockExam(UserSession.getInstance().getToken(), catalogueId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<String>>() {
                    @Override
                    protected void c(d_2 error) {
                        MyCoursePresenter.this.e().stopRefresh();
                        if (error.a() == 1) {
                            MyCoursePresenter.this.e().k().a("无网络连接");
                        } else {
                            MyCoursePresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<String> response) {
                        MyCoursePresenter.this.e().stopRefresh();
                        if (response.succ) {
                            MyCoursePresenter.this.e().openTestReport(response.results);
                        }
                    }
                });
    }

    public void loadCourses(int pageIndex, int saleType) {
        // The page size is fixed at 10; pageIndex and saleType are forwarded as given.
        ApiClient.getService().getStudyTasks(UserSession.getInstance().getToken(), pageIndex, 10, saleType)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<List<CourseBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        MyCoursePresenter.this.e().stopRefresh();
                        if (error.a() == 1) {
                            MyCoursePresenter.this.e().k().a("无网络连接");
                        } else {
                            MyCoursePresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CourseBean>> response) {
                        MyCoursePresenter.this.e().stopRefresh();
                        if (response.succ) {
                            // pageIndex is captured by the callback and handed back with the
                            // results, so the view learns which page they belong to; for example,
                            // loadCourses(2, 1) ends with showCourses(results, 2).
                            MyCoursePresenter.this.e().showCourses(response.results, pageIndex);
                        }
                    }
                });
    }
}

/*
 * Serves the public course details screen: it loads one course, books the user onto it and checks
 * whether the user has bought it. loadCourseDetail is the only request here sent without the
 * token, and the only one with the progress transformer. favoriteCourse checks UserSession first
 * and, for a user who is not logged in, reports false to onEnrollmentChecked at once without a
 * request.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;

public class PublicCourseDetailsPresenter extends g_2<PublicCourseDetailsActivity> {
    public void loadCourseDetail(String courseId) {
        // getOpenCourseById receives only the course id; on success the CourseBean goes to
        // bindCourse, otherwise the server message is shown.
        ApiClient.getService().getOpenCourseById(courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(e().h())
                .W(new a_2<OKResponse<CourseBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            e().bindCourse(response.results);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Sends the postOpenCourse request. Only a successful response has an effect, through
     * showBookingSuccess. A response with succ unset shows nothing.
     */
    public void checkEnrollment(String courseId) {
        // The token is sent with the course id; the CourseBean in the response is not read.
        ApiClient.getService().postOpenCourse(UserSession.getInstance().getToken(),
                courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<CourseBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            e().showBookingSuccess();
                        }
                    }
                });
    }

    /**
     * Reports through onEnrollmentChecked whether getBuyCourseStatus succeeded for this course;
     * the third argument is fixed at 183.
     */
    public void favoriteCourse(String courseID) {
        if(UserSession.getInstance().isLoggedIn()) {
            ApiClient.getService().getBuyCourseStatus(UserSession.getInstance().getToken(),
                    courseID, 183)
                    .h(cn.droidlover.xdroidmvp.i.g_2.b())
                    .h(cn.droidlover.xdroidmvp.i.g_2.h())
                    .h(e().h())
                    .W(new a_2<OKResponse<String>>() {
                        @Override
                        protected void c(d_2 error) {
                            if (error.a() == 1) {
                                e().m().a("无网络连接");
                            } else {
                                e().m().a("请求错误" + error.getMessage());
                            }
                        }

                        @Override
                        public void onNext(OKResponse<String> response) {

                            // The succ flag is passed straight on, so a refused response reports
                            // false rather than a message. A failed request does not call
                            // onEnrollmentChecked and only shows the error text.
                            e().onEnrollmentChecked(response.succ);
                        }
                    });
        }else{
            // A user who is not logged in gets false without any request, so callers receive an
            // answer whether or not there is a session.
            e().onEnrollmentChecked(false);
        }
    }
}

/*
 * Backs the course order-confirmation screen: it loads a course with the token (loadCourse) or
 * without it (loadCourseById), loads coupons for a course, creates or fetches an order, and
 * confirms payment. Both course loaders feed setCourse and both order calls feed handleOrder, so
 * the screen receives the same kinds of data from either path. All six methods share the same
 * three h(...) steps and the same error-code handling. submitCourseOrder differs in passing its
 * own id argument, not the response, to openPaySuccess.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CourseConfirmOrderActivity;

import java.util.List;

public class CourseConfirmOrderPresenter extends g_2<CourseConfirmOrderActivity> {

    /**
     * 获取购买课程
     */
    public void loadCourse(String courseId) {
        // Sends the token together with courseId; unlike loadCourseById, a response with succ
        // false shows its msg.
        ApiClient.getService().getCourse(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<CourseBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Code 1 gives the no-network text; other codes give "request error" plus
                        // the error message.
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().setCourse(response.results);
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    public void loadCourseCoupons(String courseId) {
        // The third argument to getCouponsForCourse is always 0 here, whatever the course.
        ApiClient.getService().getCouponsForCourse(UserSession.getInstance().getToken(), courseId, 0)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<List<CouponBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CouponBean>> response) {
                        // Coupons with succ false are dropped without any message, so setCoupons
                        // is called only on success.
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().setCoupons(response.results);
                        }
                    }
                });
    }

    public void loadCourseById(String id) {
        // Loads the course without a token; a response with succ false is ignored silently, unlike
        // loadCourse, which shows its msg.
        ApiClient.getService().getOpenCourseById(id)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<CourseBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().setCourse(response.results);
                        }
                    }
                });
    }

    public void createCourseOrder(String courseId, String couponId, String studyType) {
        // courseId, couponId and studyType go to postCourseOrder unchanged after the token; on
        // success the OrderBean goes to handleOrder.
        ApiClient.getService().postCourseOrder(UserSession.getInstance().getToken(), courseId, couponId, studyType)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<OrderBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<OrderBean> response) {
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().handleOrder(response.results);
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    public void loadOrderDetail(String orderId) {
        // Despite fetching by orderId, this posts through postOpenCourseOrder with the token, and
        // its result goes through the same handleOrder call as createCourseOrder.
        ApiClient.getService().postOpenCourseOrder(UserSession.getInstance().getToken(), orderId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<OrderBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<OrderBean> response) {
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().handleOrder(response.results);
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    public void submitCourseOrder(String id, String couponId) {
        // id and couponId go to getOrderCallBack unchanged, after the session token.
        ApiClient.getService().getOrderCallBack(UserSession.getInstance().getToken(), id, couponId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<OrderBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Same split as the other handlers: code 1 gives the no-network text,
                        // other codes give "request error" plus the message.
                        if (error.a() == 1) {
                            CourseConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<OrderBean> response) {
                        // openPaySuccess gets the id captured from the enclosing method, not
                        // anything from response.results, so the returned OrderBean goes unused
                        // here.
                        if (response.succ) {
                            CourseConfirmOrderPresenter.this.e().openPaySuccess(id);
                        } else {
                            CourseConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }
}

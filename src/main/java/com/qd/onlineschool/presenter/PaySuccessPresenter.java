/*
 * Drives the screen shown after payment: it loads the paid order's details and a course's class
 * list, lets the user join a class and submits a chosen time for an order. Every request carries
 * the UserSession token, and every handler shows the server message when succ is false. joinClass
 * and completeOrder update the view only on success: joinClass calls reloadCourseClasses so the
 * class list is fetched again, and completeOrder passes the submitted time to setTime. None of
 * these requests applies the progress transformer.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PaySuccessActivity;

import java.util.List;

public class PaySuccessPresenter extends g_2<PaySuccessActivity> {

    public void loadOrderDetail(String orderId) {
        // Sends the order id with the fixed string "0" as third argument to getOrderCallBack; a
        // successful OrderBean goes to showOrderInfo.
        ApiClient.getService().getOrderCallBack(UserSession.getInstance().getToken(), orderId, "0")
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<OrderBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<OrderBean> response) {
                        if (response.succ) {
                            e().showOrderInfo(response.results);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }

    public void loadCourseClasses(String courseId) {
        // The third argument to getCourseClasses is fixed at 0; the returned list of
        // CourseBean.CourseClasses goes to setClassList.
        ApiClient.getService().getCourseClasses(UserSession.getInstance().getToken(), courseId, 0)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<List<CourseBean.CourseClasses>>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CourseBean.CourseClasses>> response) {
                        if (response.succ) {
                            e().setClassList(response.results);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Both branches of the response handler show response.msg, so the user sees the server's
     * answer whichever way it goes; only success reloads the class list.
     */
    public void joinClass(String courseId, String classId) {
        ApiClient.getService().postChoiceClass(UserSession.getInstance().getToken(), courseId, classId)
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
                        if (response.succ) {
                            e().m().a(response.msg);
                            e().reloadCourseClasses();
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * time is final so the handler can give setTime the same value that was sent. setTime runs
     * only after the server accepts the request, so a refused request leaves the view's time
     * unchanged.
     */
    public void completeOrder(String orderId, String classId, final String time) {
        ApiClient.getService().postChoiceClassRemind(UserSession.getInstance().getToken(), orderId, classId, time)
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
                        if (response.succ) {
                            e().m().a(response.msg);
                            e().setTime(time);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }
}

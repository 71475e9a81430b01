/*
 * Backs SelectClassActivity: loadCourse fetches one course by id for display, and selectClass
 * submits the chosen course and type, then returns home on success. Both requests carry the
 * session token and show network failures as toasts. The two calls are independent; nothing here
 * checks that a course was loaded before one is selected.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.SelectClassActivity;
import com.qd.onlineschool.helper.UserSession;

public class SelectClassPresenter extends XPresent<SelectClassActivity> {

    /**
     * @param id 课程id
     */
    public void loadCourse(String id) {
        // Only a successful reply reaches showCourse; succ false is ignored without a toast.
        ApiClient.getService().getCourse(UserSession.getInstance().getToken(), id)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<CourseBean>>() {
                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<CourseBean> response) {
                        if (response.succ) {
                            getV().showCourse(response.results);
                        }
                    }
                });
    }

    /**
     * @param courseId   课程id
     * @param courseType 课程类型
     */
    public void selectClass(String courseId, String courseType) {
        // courseId and courseType are sent as strings exactly as the caller gives them.
        ApiClient.getService().postChoiceClass(UserSession.getInstance().getToken(), courseId, courseType)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse>() {
                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        // The server message is shown in both branches; on success returnHome is
                        // called after the toast.
                        if (response.succ) {
                            getV().getToastHelper().show(response.msg);
                            getV().returnHome();
                        } else {
                            getV().getToastHelper().show(response.msg);
                        }
                    }
                });
    }
}

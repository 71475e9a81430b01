/*
 * Loads one teacher record by id with the session token through getEicStaff and passes it to
 * e().bindTeacher when succ is true. A progressTransformer on e().activity runs ahead of e().h().
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;

public class TeacherDetailPresenter extends g_2<TeacherDetailActivity> {
    public void loadTeacherDetail(String teacherId) {
        ApiClient.getService()
                .getEicStaff(UserSession.getInstance().getToken(), teacherId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<TeacherBean>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<TeacherBean>>h())
                .h(ProgressTransformers.<OKResponse<TeacherBean>>progressTransformer(e().activity))
                .h(e().h())
                .W(new a_2<OKResponse<TeacherBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Unlike the other handlers, this c does not check error.a(). Every d_2
                        // gives 请求错误 plus getMessage(), including the a() value of 1 that other
                        // presenters map to 无网络连接.
                        e().m().a("请求错误" + error.getMessage());
                    }

                    @Override
                    public void onNext(OKResponse<TeacherBean> data) {
                        // A response with succ false makes no call on e().
                        if (data.succ) {
                            e().bindTeacher(data.results);
                        }
                    }
                });
    }
}

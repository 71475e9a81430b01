/*
 * Serves TeacherFragment with two requests: a filtered, paged teacher list and a branch-school
 * list. Both chains apply the two g_2 calls, a progressTransformer on e().activity and e().c()
 * before W. List results go to showTeachers with the requested page and the response's count.
 * Branch schools go to setBranchSchools.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.BranchSchoolBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.ui.fragment.TeacherFragment;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class TeacherPresenter extends g_2<TeacherFragment> {
    /**
     * pageIndex is final so the callback hands back the index it requested. The token, pageIndex,
     * a fixed 10 and the filters are sent in that order.
     */
    public void loadTeachers(final int pageIndex, int gradeId, int subId, int teaType, String keyword) {
        ApiClient.getService()
                .getEicStaffList(UserSession.getInstance().getToken(), pageIndex, 10, gradeId, subId, teaType, keyword)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<TeacherBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<TeacherBean>>>h())
                .h(ProgressTransformers.<OKResponse<List<TeacherBean>>>progressTransformer(e().activity))
                .h(e().c())
                .W(new a_2<OKResponse<List<TeacherBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 calls setNoNetworkVisible(true) rather than passing text.
                        // onNext calls setNoNetworkVisible(false) before checking succ, so any
                        // response clears it.
                        if (error.a() == 1) {
                            e().setNoNetworkVisible(true);
                        } else {
                            e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<TeacherBean>> data) {
                        e().setNoNetworkVisible(false);
                        if (data.succ) {
                            e().showTeachers(data.results, pageIndex, data.count);
                        }
                    }
                });
    }


    /**
     * Sends no token and takes no arguments.
     */
    public void loadBranchSchools() {
        ApiClient.getService()
                .getBranchSchools()
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<BranchSchoolBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<BranchSchoolBean>>>h())
                .h(ProgressTransformers.<OKResponse<List<BranchSchoolBean>>>progressTransformer(e().activity))
                .h(e().c())
                .W(new a_2<OKResponse<List<BranchSchoolBean>>>() {
                    @Override
                    protected void c(d_2 error) {

                    }

                    @Override
                    public void onNext(OKResponse<List<BranchSchoolBean>> response) {
                        // Only a succ response reaches setBranchSchools.
                        if (response.succ) {
                            e().setBranchSchools(response.results);
                        }
                    }
                });
    }
}

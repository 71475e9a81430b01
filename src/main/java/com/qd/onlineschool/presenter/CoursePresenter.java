/*
 * Fetches one page of courses from getCourseList using the filter arguments and keyword. A succ
 * response goes to e().showCourses together with the requested page index and the response's
 * count. The chain adds a progressTransformer on e().activity and ends with e().c() before W.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.fragment.CourseFragment;
import com.qd.onlineschool.helper.ProgressTransformers;

import java.util.List;

public class CoursePresenter extends g_2<CourseFragment> {

    /**
     * pageIndex is final so the callback can pass the same index it requested back to showCourses.
     * The arguments are sent in order, with a fixed 10 placed right after pageIndex.
     */
    public void loadCourses(final int pageIndex, int sourceId, int levelId, int sourceType, int sourceTypeId, int type, int subId, String courseCode, String keyword) {
        ApiClient.getService()
                .getCourseList(pageIndex, 10, sourceId, levelId, sourceType, sourceTypeId, type,subId, courseCode, keyword)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<CourseBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<CourseBean>>>h())
                .h(ProgressTransformers.<OKResponse<List<CourseBean>>>progressTransformer(e().activity))
                .h(e().c())
                .W(new a_2<OKResponse<List<CourseBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 calls showNetworkError(true) instead of passing text.
                        // Because onNext calls showNetworkError(false) before checking succ, any
                        // response clears it, even one with succ false.
                        if (error.a() == 1) {
                            e().showNetworkError(true);
                        } else {
                            e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CourseBean>> data) {
                        e().showNetworkError(false);
                        if (data.succ) {
                           e().showCourses(data.results, pageIndex, data.count);
                        }
                    }
                });
    }

}

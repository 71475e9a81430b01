/*
 * Sends the course page's network requests through ApiClient.getService() and passes each outcome
 * to a method on e(). Every chain applies the two cn.droidlover.xdroidmvp.i.g_2 calls and e().h()
 * through h before W receives an anonymous a_2 subclass. The two course loads also apply a
 * progressTransformer on e().activity. The only shared state read here is UserSession's token and
 * login flag. Some callbacks start further work: a successful redeem or class choice calls
 * e().loadCourseDetail(), and a successful coupon claim runs loadCoupons again.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class CourseDetailsPresenter extends g_2<CourseDetailsActivity> {

    /**
     * With no login, no request is made and e().onPurchaseChanged(false, null) is called directly.
     * The override c passes those same values, so a logged-out user and the d_2 path both reach
     * the page as one state.
     */
    public void checkCollected(final String courseId) {
        if (UserSession.getInstance().isLoggedIn()) {
            ApiClient.getService()
                    .getBuyCourseStatus(UserSession.getInstance().getToken(), courseId, 48)
                    .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<String>>b())
                    .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<String>>h())
                    .h(e().h())
                    .W(new a_2<OKResponse<String>>() {
                        @Override
                        protected void c(d_2 error) {
                            e().onPurchaseChanged(false, null);
                        }

                        @Override
                        public void onNext(OKResponse<String> data) {
                            // succ and results are forwarded without checking, so a response with
                            // succ false still delivers whatever results string it carries.
                            e().onPurchaseChanged(data.succ, data.results);
                        }
                    });
        } else {
            e().onPurchaseChanged(false, null);
        }
    }

    /**
     * Unlike checkCollected, this does not check isLoggedIn first, so the request is sent with
     * whatever getToken returns.
     */
    public void updateCollectState(final String courseId) {
        ApiClient.getService()
                .getCollectionStatus(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<Boolean>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<Boolean>>h())
                .h(e().h())
                .W(new a_2<OKResponse<Boolean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() value of 1 gives the fixed text 无网络连接 (no network connection).
                        // Any other value gives 请求错误 (request error) followed by getMessage(). The
                        // other handlers below use the same branch.
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<Boolean> data) {
                        // When succ is false, setAttentionState is not called and no message is
                        // passed on.
                        if (data.succ) {
                            e().setAttentionState(data.results);
                        }
                    }
                });
    }

    /**
     * Only this and loadCourseByIds add the progressTransformer. When succ is false, the server's
     * msg goes to e().m().a instead of being dropped.
     */
    public void loadCourseDetail(String courseId) {
        ApiClient.getService()
                .getCourse(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<CourseBean>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<CourseBean>>h())
                .h(ProgressTransformers.<OKResponse<CourseBean>>progressTransformer(e().activity))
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
                    public void onNext(OKResponse<CourseBean> data) {
                        if (data.succ) {
                            e().renderCourse(data.results);
                        } else {
                            e().m().a(data.msg);
                        }
                    }
                });
    }


    /**
     * Same handling as loadCourseDetail, but it asks getCourseInClass with both ids; both methods
     * feed the same e().renderCourse call.
     */
    public void loadCourseByIds(String courseId, String classId) {
        ApiClient.getService()
                .getCourseInClass(UserSession.getInstance().getToken(), courseId, classId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<CourseBean>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<CourseBean>>h())
                .h(ProgressTransformers.<OKResponse<CourseBean>>progressTransformer(e().activity))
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
                    public void onNext(OKResponse<CourseBean> data) {
                        if (data.succ) {
                            e().renderCourse(data.results);
                        } else {
                            e().m().a(data.msg);
                        }
                    }
                });
    }

    /**
     * claimCoupon also calls this method, so the coupon list is fetched again after each
     * successful claim.
     */
    public void loadCoupons(String courseId) {
        ApiClient.getService()
                .getCourseCoupons(UserSession.getInstance().getToken(), courseId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<CouponBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<CouponBean>>>h())
                .h(e().h())
                .W(new a_2<OKResponse<List<CouponBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CouponBean>> data) {
                        if (data.succ) {
                            e().showCoupons(data.results);
                        }
                    }
                });
    }


    public void redeemCoupon(String code, String courseId) {
        ApiClient.getService()
                .postRedeemCode(UserSession.getInstance().getToken(), code)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>h())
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
                    public void onNext(OKResponse data) {
                        // On success the msg is passed first and e().loadCourseDetail() is called
                        // after it. On failure only the msg is passed.
                        if (data.succ) {
                            e().m().a(data.msg);
                            e().loadCourseDetail();
                        } else {
                            e().m().a(data.msg);
                        }
                    }
                });
    }


    public void joinClass(String courseId, String classId) {
        ApiClient.getService()
                .postChoiceClass(UserSession.getInstance().getToken(), courseId, classId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>h())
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
                    public void onNext(OKResponse data) {
                        // Unlike redeemCoupon, msg is passed before succ is checked, so it goes
                        // out in both outcomes. Only success adds the e().loadCourseDetail() call.
                        e().m().a(data.msg);
                        if (data.succ) {
                            e().loadCourseDetail();
                        }
                    }
                });
    }

    /**
     * Posts teacherId with the fixed value 1 to postCollection. Only a succ response reaches
     * showFollowSuccess; a failed one makes no call on e().
     */
    public void confirmCourseAction(String teacherId) {
        ApiClient.getService()
                .postCollection(UserSession.getInstance().getToken(), 1, teacherId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>h())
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
                    public void onNext(OKResponse data) {
                        if (data.succ) {
                            e().showFollowSuccess();
                        }
                    }
                });
    }

    /**
     * courseId is captured by the anonymous a_2 so that a successful claim can call
     * loadCoupons(courseId). A failed response passes msg to e().m().a instead.
     */
    public void claimCoupon(final String courseId, String couponId) {
        ApiClient.getService()
                .postCourseCoupon(UserSession.getInstance().getToken(), courseId, couponId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>h())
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
                            loadCoupons(courseId);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }
}

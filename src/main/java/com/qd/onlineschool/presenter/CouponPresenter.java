/*
 * Fetches the coupon list for one type with the session token and hands it to showCoupons on
 * success. The chain matches the other presenters except that its third h(...) step takes e().c()
 * instead of e().h(), and messages go through e().k().a instead of e().m().a.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.CouponFragment;

import java.util.List;

public class CouponPresenter extends g_2<CouponFragment> {

    public void loadCoupons(int type) {
        // type goes to getCoupons unchanged, together with the session token.
        ApiClient.getService().getCoupons(UserSession.getInstance().getToken(), type)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<List<CouponBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Code 1 gives the no-network text; any other code shows "request error"
                        // followed by the error message.
                        if (error.a() == 1) {
                            CouponPresenter.this.e().k().a("无网络连接");
                        } else {
                            CouponPresenter.this.e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CouponBean>> response) {
                        // A response with succ false produces no message and no showCoupons call.
                        if (response.succ) {
                            CouponPresenter.this.e().showCoupons(response.results);
                        }
                    }
                });
    }
}

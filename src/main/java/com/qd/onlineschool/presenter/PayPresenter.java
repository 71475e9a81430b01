/*
 * Asks the server for the payment data of an existing order and hands it to PayActivity to start
 * the payment. requestPayment sends the order id and paymentMethod with the UserSession token; on
 * success the returned string and the same paymentMethod go to startPayment, otherwise the server
 * message is shown.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PayActivity;

public class PayPresenter extends g_2<PayActivity> {
    /**
     * paymentMethod is final so the response handler can forward to startPayment the same value
     * that was sent in the request. The third argument to getCourseOrder is fixed at 0 here.
     */
    public void requestPayment(String orderId, final int paymentMethod) {
        ApiClient.getService().getCourseOrder(UserSession.getInstance().getToken(),
                orderId, 0, paymentMethod)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(ProgressTransformers.progressTransformer(e().d))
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
                        if (response.succ) {
                            // The results string is passed on unchanged; reading it is left to
                            // startPayment.
                            e().startPayment(response.results, paymentMethod);
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }
}

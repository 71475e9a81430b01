/*
 * Drives the order-confirmation screen with three network calls: delivery addresses for the
 * session token, one good's detail by id, and posting a goods order. Each call starts from
 * ApiClient.getService(), passes through the same three h(...) steps and subscribes an a_2
 * callback whose c and onNext branches route outcomes to methods reached through e(). Results
 * reach showAddress, showGood or openSuccess only when the response's succ flag is set. No state
 * is kept between calls; loadAddresses and submitOrder read the token from UserSession at the
 * moment they run.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.ConfirmOrderActivity;

import java.util.List;

public class ConfirmOrderPresenter extends g_2<ConfirmOrderActivity> {

    /**
     * 获取收货地址列表
     */
    public void loadAddresses() {
        ApiClient.getService().getDeliveryAddresses(UserSession.getInstance().getToken())
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<List<AddressBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Error code 1 gives the no-network text; every other code gives "request
                        // error" joined with the error's own message, so a null message appears as
                        // the text "null".
                        if (error.a() == 1) {
                            ConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            ConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<AddressBean>> response) {
                        // When succ is false, the server's msg text goes to the same e().m().a
                        // call that the error branch uses.
                        if (response.succ) {
                            ConfirmOrderPresenter.this.e().showAddress(response.results);
                        } else {
                            ConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取购买商品
     */
    public void loadGoodDetail(String goodId) {
        // No session token is sent here, unlike loadAddresses and submitOrder.
        ApiClient.getService().getGoodsById(goodId)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<GoodBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            ConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            ConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<GoodBean> response) {
                        // Unlike loadAddresses, a response with succ false is dropped silently: no
                        // message is shown and showGood is not called.
                        if (response.succ) {
                            ConfirmOrderPresenter.this.e().showGood(response.results);
                        }
                    }
                });
    }

    public void submitOrder(String id, int count, int dialogLayout) {
        // id, count and dialogLayout go to postGoodsOrder unchanged and in that order, after the
        // session token.
        ApiClient.getService().postGoodsOrder(UserSession.getInstance().getToken(), id, count, dialogLayout)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<OrderBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            ConfirmOrderPresenter.this.e().m().a("无网络连接");
                        } else {
                            ConfirmOrderPresenter.this.e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<OrderBean> response) {
                        if (response.succ) {
                            // openSuccess receives the OrderBean carried in results; a failed
                            // response shows msg instead.
                            ConfirmOrderPresenter.this.e().openSuccess(response.results);
                        } else {
                            ConfirmOrderPresenter.this.e().m().a(response.msg);
                        }
                    }
                });
    }
}

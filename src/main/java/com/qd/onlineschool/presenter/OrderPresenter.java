/*
 * Loads one page of the user's orders for OrderFragment and cancels an order, both authenticated
 * with the UserSession token. Every handler calls stopRefresh first, on success and on failure
 * alike, so the fragment's refresh state is ended however the request finishes. A successful
 * cancel calls reloadData so the list is built again from the server.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.OrderFragment;

import java.util.List;

public class OrderPresenter extends g_2<OrderFragment> {


    /**
     * The page size is fixed at 10. page and orderStatus are final so the anonymous handler can
     * use them after the response arrives: page goes to showOrders along with the results, and
     * orderStatus decides whether the total count is updated.
     */
    public void loadOrders(final int page, int courseType, final int orderStatus) {
        ApiClient.getService().getOrders(UserSession.getInstance().getToken(),
                page, 10, courseType, orderStatus)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse<List<OrderBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // Stopping the refresh before reporting the error keeps a failed load from
                        // leaving the refresh state running.
                        e().stopRefresh();
                        if (error.a() == 1) {
                            e().k().a("无网络连接");
                        } else {
                            e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<OrderBean>> response) {
                        e().stopRefresh();
                        if (response.succ) {
                            e().showOrders(response.results, page);


                            // Only the request with orderStatus 0 updates the total through
                            // setAllCount; other status filters leave it untouched. Example:
                            // loadOrders(1, t, 0) sets the count from response.count, while
                            // loadOrders(1, t, 2) does not.
                            if(orderStatus == 0){
                                e().setAllCount(response.count);
                            }
                        }

                    }
                });
    }

    /**
     * Sends deleteOrder for the given id; on failure only the error text is shown and nothing is
     * reloaded.
     */
    public void cancelOrder(String orderID) {
        ApiClient.getService().deleteOrder(UserSession.getInstance().getToken(), orderID)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().c())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        e().stopRefresh();
                        if (error.a() == 1) {
                            e().k().a("无网络连接");
                        } else {
                            e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        e().stopRefresh();
                        // A refused cancel, with succ false, shows no message and does not reload.
                        if (response.succ) {
                            e().reloadData();
                        }
                    }
                });
    }
}

/*
 * Fetches the current user's delivery addresses with the session token and hands them to
 * AddressActivity for display. Network failures and rejected replies are both turned into toasts.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.AddressActivity;
import com.qd.onlineschool.helper.UserSession;

import java.util.List;

public class AddressPresenter extends XPresent<AddressActivity> {

    /**
     * 加载地址列表
     */
    public void loadAddressList() {
        // Only the token is sent, so which addresses come back depends on the logged-in session.
        ApiClient.getService().getDeliveryAddresses(UserSession.getInstance().getToken())
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<List<AddressBean>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Error type 1 gets the no-network text; any other type shows the error's
                        // message.
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<AddressBean>> response) {
                        // Only a successful reply reaches showAddresses; otherwise the server's
                        // message is toasted and the view's list is not touched.
                        if (response.succ) {
                            getV().showAddresses(response.results);
                        } else {
                            getV().getToastHelper().show(response.msg);
                        }
                    }
                });
    }
}

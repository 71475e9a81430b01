/*
 * Sends the address form of AddressEditActivity to the server as one of three token-authenticated
 * requests: create, delete or update a delivery address. Each method reads the current token from
 * the UserSession singleton and runs its request through the same call chain, bound to the view
 * through bindToLifecycle(). All three handle the outcome the same way: failures become a toast,
 * any server reply shows its message, and the screen closes through closeWithEvent() only when the
 * reply reports success. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.AddressEditActivity;
import com.qd.onlineschool.helper.UserSession;

public class AddressEditPresenter extends XPresent<AddressEditActivity> {

    /**
     * 保存地址
     *
     * @param name      姓名
     * @param phone     电话
     * @param region    地址
     * @param address   地址
     * @param isDefault 是否默认地址
     */
    public void saveAddress(String name, String phone, String region, String address, boolean isDefault) {
        // No address id is sent here; updateAddress differs only by passing an id to
        // putDeliveryAddress along with the same fields.
        ApiClient.getService().postDeliveryAddress(UserSession.getInstance().getToken(), name, phone, region, address, isDefault)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Error type 1 is reported as no network connection; every other type
                        // shows the error's own message after a fixed prefix.
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        // The message is shown before succ is checked, so a rejected save still
                        // tells the user why and leaves the form open for correction.
                        getV().getToastHelper().show(response.msg);
                        if (response.succ) {
                            getV().closeWithEvent();
                        }
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param addressId 地址id
     */
    public void deleteAddress(String addressId) {
        // Only the token and the address id are sent; the reply is handled by the same code as in
        // saveAddress.
        ApiClient.getService().deleteDeliveryAddress(UserSession.getInstance().getToken(), addressId)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse>() {

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        getV().getToastHelper().show(response.msg);
                        if (response.succ) {
                            getV().closeWithEvent();
                        }
                    }
                });
    }

    /**
     * 修改地址信息
     *
     * @param id        地址id
     * @param name      姓名
     * @param phone     电话
     * @param region    城市
     * @param address   详细地址
     * @param isDefault 是否默认地址
     */
    public void updateAddress(String id, String name, String phone, String region, String address, boolean isDefault) {
        // The address id picks the entry to change; the remaining fields are sent in the same
        // order as in saveAddress.
        ApiClient.getService().putDeliveryAddress(UserSession.getInstance().getToken(), id, name, phone, region, address, isDefault)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse>() {

                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        getV().getToastHelper().show(response.msg);
                        if (response.succ) {
                            // A successful update closes the screen through the same
                            // closeWithEvent() call that save and delete use.
                            getV().closeWithEvent();
                        }
                    }
                });
    }
}

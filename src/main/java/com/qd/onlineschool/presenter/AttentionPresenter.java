/*
 * Manages the followed items shown by AttentionFragment: it loads them page by page and removes
 * one by id, with the session token on both calls. A successful removal does not update the
 * fragment directly; it posts a ShareEvent on the bus for listeners to act on. A page load ends
 * the fragment's refresh indicator in both the failure path and the reply path before anything
 * else is shown.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.event.ShareEvent;
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.AttentionFragment;
import com.qd.onlineschool.helper.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AttentionPresenter extends XPresent<AttentionFragment> {
    /**
     * 关注或取消关注
     */
    public void toggleAttention(int id) {
        // Sends deleteCollection for this id; a reply with succ false is ignored, with no toast.
        ApiClient.getService().deleteCollection(UserSession.getInstance().getToken(), id)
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
                        if (response.succ) {
                            BusProvider.getBus().b(new ShareEvent());
                        }
                    }
                });
    }

    /**
     * 获取关注列表，每页10条
     */
    public void loadAttentionList(int page, int type) {
        // Page size is fixed at 10; page and type pass through unchanged, and page is handed back
        // to showAttentionList together with the results.
        ApiClient.getService().getCollectionList(UserSession.getInstance().getToken(), page, 10, type)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<List<AttentionBean>>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().finishRefresh();
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                            // With no network the view still receives an empty list for this page,
                            // while other errors only toast and never call showAttentionList.
                            getV().showAttentionList(new ArrayList<>(), page);
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<AttentionBean>> response) {
                        getV().finishRefresh();
                        // A reply with succ false only ends the refresh; nothing is shown and no
                        // toast appears.
                        if (response.succ) {
                            getV().showAttentionList(response.results, page);
                        }
                    }
                });
    }
}

/*
 * Fetches page information of the given type for SearchActivity and shows the returned list as hot
 * tags. No session token is needed.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.SearchActivity;

import java.util.List;

public class SearchPresenter extends XPresent<SearchActivity> {

    /**
     * 获取热门标签
     */
    public void loadPageInfo(int type) {
        ApiClient.getService().getPageInfo(type)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<List<PageInfoBean>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Failures only toast; there is no fallback list, so the tag area keeps
                        // whatever it showed before.
                        if (e.getType() == 1){
                            getV().getToastHelper().show("无网络连接");
                        }else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<PageInfoBean>> response) {
                        // A reply with succ false is dropped silently, with neither a toast nor a
                        // call to showHotTags.
                        if (response.succ) {
                            getV().showHotTags(response.results);
                        }
                    }
                });
    }
}

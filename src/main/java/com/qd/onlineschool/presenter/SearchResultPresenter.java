/*
 * Runs a keyword search for SearchResultFragment one page of 10 results at a time, within the
 * given range, and hands each successful page to the fragment.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.SearchResultBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.SearchResultFragment;

import java.util.List;

public class SearchResultPresenter extends XPresent<SearchResultFragment> {

    /**
     * 获取搜索结果，每页10条
     *
     * @param keyword 关键字
     * @param page    页码
     * @param range   范围
     */
    public void loadSearchResults(String keyword, int page, int range) {
        // No session token is sent, and the page size is fixed at 10.
        ApiClient.getService().searchContent(keyword, page, 10, range)
                .h(XApi.b())
                .h(XApi.h())
                .h(getV().bindToLifecycle())
                .W(new ApiSubscriber<OKResponse<List<SearchResultBean>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        if (e.getType() == 1) {
                            getV().getToastHelper().show("无网络连接");
                        } else {
                            getV().getToastHelper().show("请求错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<SearchResultBean>> response) {
                        if (response.succ) {
                            // The page number is not passed to showResults, and neither callback
                            // makes a refresh call; a reply with succ false shows nothing.
                            getV().showResults(response.results);
                        }
                    }
                });
    }
}

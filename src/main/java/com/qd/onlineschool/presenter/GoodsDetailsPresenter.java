/*
 * Loads one good by id through getGoodsById and passes its results to e().showGood when succ is
 * true. No session token is sent. The chain applies the two g_2 calls and e().h() before W.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.activity.GoodsDetailsActivity;

public class GoodsDetailsPresenter extends g_2<GoodsDetailsActivity> {
    public void loadGoodsDetail(String goodsId) {
        ApiClient.getService()
                .getGoodsById(goodsId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<GoodBean>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<GoodBean>>h())
                .h(e().h())
                .W(new a_2<OKResponse<GoodBean>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 gives the 无网络连接 text. Any other value gives 请求错误 plus
                        // getMessage().
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<GoodBean> data) {
                        // A response with succ false makes no call on e().
                        if (data.succ) {
                            e().showGood(data.results);
                        }
                    }
                });
    }
}

/*
 * Fetches a page of goods with getGoodsList and hands the results to e().showGoods along with the
 * type that was requested. The chain applies the two g_2 calls and e().c() before W. No session
 * token is sent.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.fragment.GoodsFragment;

import java.util.List;

public class GoodsPresenter extends g_2<GoodsFragment> {
    /**
     * Arguments go out as type, a fixed 10, pageIndex, goodsTypeId and an empty string. type is
     * final because the callback passes it back to showGoods.
     */
    public void loadGoods(final int type, final int pageIndex, int goodsTypeId) {
        ApiClient.getService()
                .getGoodsList(type, 10,  pageIndex,goodsTypeId,"")
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<GoodBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<GoodBean>>>h())
                .h(e().c())
                .W(new a_2<OKResponse<List<GoodBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // finishRefresh runs first in both c and onNext. It is therefore called
                        // after a d_2, after a succ response and after a failed one.
                        e().finishRefresh();
                        if (error.a() == 1) {
                            e().k().a("无网络连接");
                        } else {
                            e().k().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<GoodBean>> data) {
                        e().finishRefresh();
                        if (data.succ) {
                            e().showGoods(data.results, type);
                        }
                    }
                });
    }
}

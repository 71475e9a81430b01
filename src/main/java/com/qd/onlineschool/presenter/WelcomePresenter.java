/*
 * Fetches page-info entries for an ad id through getPageInfo, with no token, and passes the list
 * to e().showAd when succ is true. The chain applies the two g_2 calls and e().h() before W.
 */
package com.qd.onlineschool.presenter;

import android.util.Log;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.ui.activity.WelcomeActivity;

import java.util.List;

public class WelcomePresenter extends g_2<WelcomeActivity> {

    public void loadPageInfo(final int adId) {
        ApiClient.getService()
                .getPageInfo(adId)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<PageInfoBean>>>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse<List<PageInfoBean>>>h())
                .h(e().h())
                .W(new a_2<OKResponse<List<PageInfoBean>>>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 gives 无网络连接 with no log entry.
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            // For any other value, the message is written to the Android error log
                            // under the tag 请求错误 before the same text goes to e().m().a.
                            Log.e("请求错误", error.getMessage());
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<PageInfoBean>> data) {
                        // A response with succ false leaves showAd uncalled.
                        if (data.succ) {
                            e().showAd(data.results);
                        }
                    }
                });
    }
}

/*
 * Event wrapping one BaseResp response object; the no-argument constructor leaves it null.
 */
package com.qd.onlineschool.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxPayEvent extends cn.droidlover.xdroidmvp.d.b_2 {
    public BaseResp response;

    public WxPayEvent() {
    }

    public WxPayEvent(BaseResp response) {
        this.response = response;
    }
}

package com.qd.onlineschool.model;

import cn.droidlover.xdroidmvp.i.b_2;

/**
 * The reply envelope of the app's server. A reply with succ false is no error here: it reaches
 * onNext, where the callers read succ, code and msg.
 */
public class OKResponse<T> implements b_2 {

    public boolean succ;
    public T results;
    public String msg;
    public int count;
    public int code;

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getErrorMsg() {
        return msg;
    }
}

package com.qd.onlineschool.model;

import cn.droidlover.xdroidmvp.i.b_2;

/**
 * A reply of the app's server whose results is a plain text. A reply with succ false is no error
 * here: it reaches onNext, where the callers read succ and msg.
 */
public class BaseModel implements b_2 {

    public boolean succ;
    public String results;
    public String msg;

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

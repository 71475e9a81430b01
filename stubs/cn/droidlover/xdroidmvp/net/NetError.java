// Stands for XDroidMvp's NetError (not served), under its real name: the error every subscriber gets.
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.i.d_2;

public class NetError extends d_2 {

    public NetError(String message, Throwable cause, int type) {
        super(message, cause, type);
    }

    public int getType() {
        return a();
    }
}

// Stands for XDroidMvp's ApiSubscriber (not served), under its real name: the same subscriber, failures come to onFail.
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

public abstract class ApiSubscriber<T> extends a_2<T> {

    protected abstract void onFail(NetError error);

    @Override
    protected final void c(d_2 error) {
        onFail((NetError) error);
    }
}

// Stands for XDroidMvp's XPresent (not served), under its real name: the same presenter base as cn.droidlover.xdroidmvp.h.g_2.
package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.h.g_2;

public class XPresent<V> extends g_2<V> {

    public V getV() {
        return e();
    }
}

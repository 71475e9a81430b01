// Stands for XDroidMvp's BusProvider (not served): the same bus as cn.droidlover.xdroidmvp.d.a_2.
package cn.droidlover.xdroidmvp.event;

import cn.droidlover.xdroidmvp.d.a_2;

public final class BusProvider {

    private BusProvider() {
    }

    public static a_2 getBus() {
        return a_2.a();
    }
}

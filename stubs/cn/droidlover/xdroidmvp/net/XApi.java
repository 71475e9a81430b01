// Stands for XDroidMvp's XApi (not served), under its real name: the same transformers as cn.droidlover.xdroidmvp.i.g_2.
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.i.g_2;

public class XApi extends g_2 {

    private XApi() {
    }
}

// Stand-in for Umeng push's Huawei channel: no vendor push service is reachable here; it records that the app registered.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    private static boolean registered;

    public static void register(Application application) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}

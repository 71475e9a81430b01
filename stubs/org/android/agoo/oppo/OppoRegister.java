// Stand-in for Umeng push's OPPO channel: no vendor push service is reachable here; it records that the app registered.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    private static boolean registered;

    public static void register(Context context, String appKey, String appSecret) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}

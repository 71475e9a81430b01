// Stand-in for Umeng push's vivo channel: no vendor push service is reachable here; it records that the app registered.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    private static boolean registered;

    public static void register(Context context) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}

// Stand-in for the Baijiayun live SDK's entry point: records its setup; rooms open in StandInRoomActivity.
package com.baijiayun.livecore;

import android.content.Context;

public class LiveSDK {
    public static String customEnvironmentPrefix;

    private static Context context;

    public static void init(Context context) {
        LiveSDK.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}

// Stand-in for the Baijiayun live SDK's entry point: init does nothing here; rooms open in StandInRoomActivity.
package com.baijiayun.livecore;

import android.content.Context;

public class LiveSDK {
    public static String customEnvironmentPrefix;

    public static void init(Context context) {
    }
}

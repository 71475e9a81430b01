// Stand-in for the Baijiayun live room UI: entering a room opens StandInRoomActivity, whose exit asks the registered listener.
package com.baijiayun.live.ui;

import android.app.Activity;
import android.content.Context;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDKWithUI {
    private static LPRoomExitListener roomExitListener;

    public interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback callback);
    }

    public interface LPRoomExitCallback {
        void exit();
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
        roomExitListener = listener;
    }

    public static LPRoomExitListener getRoomExitListener() {
        return roomExitListener;
    }

    /**
     * Opens StandInRoomActivity in place of the Baijiayun live room, so no room connection is
     * made.
     */
    public static void enterRoom(Activity activity, LPSignEnterRoomModel model) {
        StandInRoomActivity.open(activity, StandInRoomActivity.KIND_LIVE, String.valueOf(model.roomId), model.sign,
                model.userName, model.userNumber, model.userAvatar);
    }
}

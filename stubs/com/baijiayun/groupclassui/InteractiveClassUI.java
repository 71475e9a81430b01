// Stand-in for the Baijiayun interactive (group) class UI: entering a room opens StandInRoomActivity.
package com.baijiayun.groupclassui;

import android.app.Activity;

import com.baijiayun.live.ui.StandInRoomActivity;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class InteractiveClassUI {
    public static void enterRoom(Activity activity, LPSignEnterRoomModel model) {
        StandInRoomActivity.open(activity, StandInRoomActivity.KIND_INTERACTIVE, String.valueOf(model.roomId), model.sign,
                model.userName, model.userNumber, model.userAvatar);
    }
}

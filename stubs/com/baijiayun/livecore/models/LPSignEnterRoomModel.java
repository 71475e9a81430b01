// Stand-in for the Baijiayun live SDK's room entry request: the room, the user and the sign handed over.
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPSignEnterRoomModel {
    public final long roomId;
    public final String userName;
    public final String userNumber;
    public final String userAvatar;
    public final String sign;

    public LPSignEnterRoomModel(long roomId, String userName, String userNumber, String userAvatar, int groupId,
                                LPConstants.LPUserType userType, String sign) {
        this.roomId = roomId;
        this.userName = userName;
        this.userNumber = userNumber;
        this.userAvatar = userAvatar;
        this.sign = sign;
    }
}

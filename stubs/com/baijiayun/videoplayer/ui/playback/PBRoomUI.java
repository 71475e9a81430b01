// Stand-in for the Baijiayun playback and video player UI: playing opens StandInRoomActivity with the video or room id and token.
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.live.ui.StandInRoomActivity;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /**
     * No video plays here; StandInRoomActivity only shows the video id, token and viewer.
     */
    public static void startPlayVideo(Context context, long videoId, String token, VideoPlayerConfig config) {
        open(context, StandInRoomActivity.KIND_VIDEO, String.valueOf(videoId), token, config);
    }

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId, VideoPlayerConfig config,
                                   OnEnterPBRoomFailedListener listener) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token)) {
            listener.onEnterPBRoomFailed("room id or token is empty");
            return;
        }
        open(context, StandInRoomActivity.KIND_PLAYBACK, roomId, token, config);
    }

    private static void open(Context context, String kind, String id, String token, VideoPlayerConfig config) {
        StandInRoomActivity.open(context, kind, id, token, config == null ? null : config.userName,
                config == null ? null : config.userIdentity, null);
    }
}

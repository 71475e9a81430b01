/*
 * Starts classroom sessions for the current student. Live and interactive classes open after a
 * server request returns an entry token, and recorded playback opens with a token the caller
 * already holds. joinClass, playRecordedVideo and openPlaybackRoom each upload a learning record
 * through LearningRecordUploader with fixed codes; joinClass does so only once its token request
 * succeeds. The student's nickname, number, head URL and request token are read from UserSession
 * at call time. Logged-in viewers of recordings also get a watch log through reportStudyRecord.
 * Callers reach the methods through one lazily created instance.
 */
package com.qd.onlineschool.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;

public class LiveRoomLauncher {
    /**
     * Shared instance, created on the first getInstance call and returned on every later call; the
     * class keeps no other state.
     */
    private static LiveRoomLauncher instance;

    /**
     * Enters a live-class room as a student with the token returned to joinClass; roomId must be a
     * decimal long string, otherwise Long.parseLong throws NumberFormatException before the SDK is
     * reached.
     */
    private void enterLiveRoom(Activity activity, String roomId, String token) {
        // The exit listener is set before entering, again on every call, and it calls exit() as
        // soon as onRoomExit fires.
        LiveSDKWithUI.setRoomExitListener(new LiveSDKWithUI.LPRoomExitListener() {
            @Override
            public void onRoomExit(Context context, LiveSDKWithUI.LPRoomExitCallback lpRoomExitCallback) {
                lpRoomExitCallback.exit();
            }
        });
        LiveSDKWithUI.enterRoom(activity, new LPSignEnterRoomModel(Long.parseLong(roomId),
                UserSession.getInstance().getUser().NickName, UserSession.getInstance().getUser().Number + "",
                UserSession.getInstance().getUser().HeadUrl, 0, LPConstants.LPUserType.Student, token));
    }

    /**
     * Uses the same student identity, room id parsing and token as enterLiveRoom, but opens the
     * interactive-class UI and sets no exit listener.
     */
    private void enterInteractiveRoom(Activity activity, String roomId, String token) {
        InteractiveClassUI.enterRoom(activity, new LPSignEnterRoomModel(Long.parseLong(roomId),
                UserSession.getInstance().getUser().NickName, UserSession.getInstance().getUser().Number + "",
                UserSession.getInstance().getUser().HeadUrl, 0, LPConstants.LPUserType.Student, token));
    }

    public static LiveRoomLauncher getInstance() {
        if (instance == null) {
            instance = new LiveRoomLauncher();
        }
        return instance;
    }


    /**
     * Posts a watch log under the session token; type is 2 when called from playRecordedVideo and
     * 3 from openPlaybackRoom, and the last argument is always the fixed value 2, whatever the
     * type. Neither overridden callback does anything with the result.
     */
    public void reportStudyRecord(String classId, String courseTitle, String videoId, int type) {
        ApiClient.getService().postWatchLog(UserSession.getInstance().getToken(), type, classId, courseTitle, videoId, 2)
                .h(g_2.b()).h(g_2.h())
                .W(new a_2<OKResponse>() {

                    @Override
                    protected void c(d_2 eee) {

                    }

                    @Override
                    public void onNext(OKResponse loginBeanBaseData) {

                    }
                });
    }

    /**
     * @param videoId           直播间id
     * @param mode              1直播类 2互动类
     */
    public void joinClass(Activity context, String courseId, int courseType, String videoId, int mode) {
        // Requests the entry token for this course and room first; the room opens only from
        // onNext, after the response arrives.
        ApiClient.getService().getBjySign(UserSession.getInstance().getToken(), courseId, courseType, videoId)
                .h(g_2.b()).h(g_2.h())
                .W(new a_2<OKResponse<String>>() {

                    @Override
                    protected void c(d_2 eee) {
                        // This toast comes only from the c override; a response whose succ is
                        // false shows nothing and opens no room.
                        Toast.makeText(context, "进入课堂失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OKResponse<String> resp) {
                        if (resp.succ) {
                            // The learning record (codes 225, 259) is uploaded only on a
                            // successful response, before the room is opened.
                            LearningRecordUploader.getInstance().uploadLearningRecord(context, 225, 259);
                            // Only mode 1 picks the live room; 2 or any other value, such as 0,
                            // goes to the interactive room, with resp.results as the token.
                            if (mode == 1)
                                enterLiveRoom(context, videoId, resp.results);
                            else
                                enterInteractiveRoom(context, videoId, resp.results);
                        }
                    }
                });
    }

    public void playRecordedVideo(Activity context, String classId, String courseTitle, String videoId, String videoToken) {
        // Uploaded before the login check, so guests trigger this record (codes 225, 260) too.
        LearningRecordUploader.getInstance().uploadLearningRecord(context, 225, 260);
        if (UserSession.getInstance().isLoggedIn()) {
            // videoId must parse as a long. A logged-in user plays with a config built from
            // nickname and number, and the watch log of type 2 is sent after playback has been
            // started.
            PBRoomUI.startPlayVideo(context, Long.parseLong(videoId), videoToken, new VideoPlayerConfig(UserSession.getInstance().getUser().NickName, UserSession.getInstance().getUser().Number + ""));
            reportStudyRecord(classId, courseTitle, videoId, 2);
        } else {
            // A guest plays with a null config and sends no watch log.
            PBRoomUI.startPlayVideo(context, Long.parseLong(videoId), videoToken, null);
        }
    }

    /**
     * Guests enter with a null config, and no study record is reported for them. For a user the
     * study record is sent before entry. Entry failures are ignored.
     */
    public void openPlaybackRoom(Context context, String classId, String courseTitle, String videoId, String videoToken) {
        // Uploaded before the login check, with codes 225 and 258, so it also runs for guests.
        LearningRecordUploader.getInstance().uploadLearningRecord(context, 225, 258);
        VideoPlayerConfig config = null;
        if (UserSession.getInstance().isLoggedIn()) {
            reportStudyRecord(classId, courseTitle, videoId, 3);
            config = new VideoPlayerConfig(UserSession.getInstance().getUser().NickName, UserSession.getInstance().getUser().Number + "");
        }
        // Unlike playRecordedVideo, videoId is passed on as a string without parsing, together
        // with a fixed "-1" argument.
        PBRoomUI.enterPBRoom(context, videoId, videoToken, "-1", config, new PBRoomUI.OnEnterPBRoomFailedListener() {
            @Override
            public void onEnterPBRoomFailed(String msg) {
            }
        });
    }
}

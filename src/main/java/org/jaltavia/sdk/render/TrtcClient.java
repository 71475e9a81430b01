/*
 * Adapts the TRTC engine to the BRTCAdaptee API. Most public calls are posted to mainHandler and
 * forwarded to the TRTCCloudWrapper engine, while TrtcCloudEventListener turns engine callbacks
 * into BRTCListener calls. The client also reports joins, leaves, publish and subscribe changes,
 * device toggles and per-stream statistics as events over a VloudDataChannel, which enterRoom
 * creates and onExitRoom closes. remoteStreams holds one StreamViewHolder per int user id, the
 * local user included. The mute maps and the published flag let the local and per-user mute
 * methods decide which event, if any, to send. Instances come only from create, and enterRoom must
 * run before anything that sends an event.
 */
package org.jaltavia.sdk.render;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import i.f.a.i_2;
import i.f.a.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.boom.webrtc.sdk.VloudClient;
import org.boom.webrtc.sdk.VloudDataChannel;
import org.boom.webrtc.sdk.util.CpuUtil;
import org.boom.webrtc.sdk.util.WifiUtil;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.BRTCAdaptee;
import org.jaltavia.sdk.adapter.BRTCRoomConfig;
import org.jaltavia.sdk.adapter.BRTCVideoWrapper;
import org.jaltavia.sdk.adapter.MirrorRotationMode;
import org.jaltavia.sdk.adapter.utils.Callbacks;
import org.jaltavia.sdk.log.LogConfig;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.json.JSONException;
import org.json.JSONObject;

public class TrtcClient extends BRTCAdaptee {

    /**
     * Created and connected in enterRoom; closed, destroyed and set to null in onExitRoom.
     * sendEvent and convertStatistics write to it directly, so both need it non-null.
     */
    private VloudDataChannel dataChannel;
    private String channelId;
    private int mediaPort;
    private int signalPort;
    private int pollIntervalMs;
    /**
     * Keyed by the int user id from toIntUserId. Despite the name, it also holds the local user's
     * holder, which enterRoom and startLocalPreview put there. RemoteViewBindTask reads it from
     * the same package.
     */
    Map<Integer, StreamViewHolder> remoteStreams;
    /**
     * Compared as a string against "7.5" in convertStatistics to decide whether remote
     * jitterBufferDelay is kept.
     */
    private String sdkVersion = "8.8.10260";

    private BRTCListener listener;
    /**
     * Global remote mute flags. muteRemoteAudio and muteRemoteVideo OR them with the per-user
     * request, so the engine keeps a user muted while the global flag is set.
     */
    private boolean allRemoteVideoMuted = false;
    private boolean allRemoteAudioMuted = false;
    private int retryCount;

    /**
     * Set from the brtc.app.config entry in setExtraParameters and copied into every statistics
     * event.
     */
    private String comments;
    /**
     * Last per-user mute request for each medium. Each per-user mute method reads the other
     * medium's map to choose between subscribe and unsubscribe, and a missing key counts as muted.
     */
    private Map<Integer, Boolean> remoteVideoMuted = new HashMap<>();
    private Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    /**
     * Per-user value last acted on. When a new request equals it, the method returns before
     * sending the same subscribe or unsubscribe event again.
     */
    private Map<Integer, Boolean> videoSubscribeBaseline = new HashMap<>();
    private Map<Integer, Boolean> audioSubscribeBaseline = new HashMap<>();
    /**
     * Keyed by the string user id from onUserVideoAvailable. A user never reported there counts as
     * unavailable for the video stutter flag.
     */
    private Map<String, Boolean> remoteVideoAvailable = new HashMap<>();
    /**
     * Both local media start muted and published starts false. The first unmute of either medium
     * therefore sends publish, and unpublish is sent only once both are muted again.
     */
    private boolean localVideoMuted = true;
    private boolean localAudioMuted = true;
    private boolean published = false;
    /**
     * Rate-limit window for sendCustomCmdMsg: the start time of the current one-second window (0
     * means no window yet) and the bytes accepted in it.
     */
    private long windowStartMillis;
    private long windowBytes;
    private String roomId;
    private String callId;
    /**
     * Last config passed to setEncoderParam. muteLocalVideo creates a default one if none was set,
     * and publish events report its resolution, frame rate, bitrate and codec.
     */
    private BRTCSendVideoConfig sendVideoConfig;
    /**
     * Gates most logging. setExtraParameters can switch it through trtc.global.config, native_log,
     * enable.
     */
    boolean logEnabled = true;

    /**
     * Small-stream config kept by enableSmallVideoStream, so that muteLocalVideo(false) can
     * re-enable the small stream after a mute turned it off. Null means no small stream is wanted.
     */
    private BRTCSendVideoConfig pendingVideoConfig;


    /**
     * Sets only the flags passed non-null on the stream for uid and leaves the others as they
     * were. Each caller passes null for every flag it does not mean to change;
     * onUserAudioAvailable, for example, passes only audio.
     */
    private void updateStreamFlags(
            int uid,
            Boolean video,
            Boolean audio,
            Boolean mutedVideo,
            Boolean mutedAudio
    ) {
        BRTCStream stream = findStream(uid);
        if (stream == null) {
            String key = toStringUserId(uid);
            stream = new BRTCStream(key, key);
        }
        if (video != null) stream.setHasVideo(video);
        if (audio != null) stream.setHasAudio(audio);
        if (mutedVideo != null) stream.setMuteVideo(mutedVideo);
        if (mutedAudio != null) stream.setMuteAudio(mutedAudio);
    }

    /**
     * Wraps the payload with the current roomId and callId through buildEvent and writes it to
     * dataChannel. Every caller passes the same current time for what and when, and 1 for arg1.
     */
    private void sendEvent(String type, o_2 vloud, long what, long when, int arg1) {
        dataChannel.send(buildEvent(type, vloud, roomId, callId, what, when, arg1));
    }

    /**
     * Copies the TRTC totals into a new BRTCStatistics. As a side effect it sends one stats event
     * per local entry (flow push) and one per remote entry (flow pull) over dataChannel. The stats
     * structure is built once with placeholder values and reused. Each loop pass overwrites its
     * framerate, bitrate, resolution and extend entries before sending, so those values in each
     * event belong to the current entry.
     */
    private BRTCStatistics convertStatistics(TRTCStatistics statistics) {
        BRTCStatistics trtcStatistics = new BRTCStatistics();
        trtcStatistics.appCpu = statistics.appCpu;
        trtcStatistics.rtt = statistics.rtt;
        // An upLoss of exactly 100 is logged and not copied, so upLoss keeps the value a new
        // BRTCStatistics starts with; 99 would be copied as is.
        if (statistics.upLoss != 100) {
            trtcStatistics.upLoss = statistics.upLoss;
        } else {
            if (logEnabled)
                LogUtil.e("TXRTC", "tx upLoss: " + statistics.upLoss);
        }

        trtcStatistics.downLoss = statistics.downLoss;

        trtcStatistics.sendBytes = statistics.sendBytes;
        trtcStatistics.receiveBytes = statistics.receiveBytes;

        trtcStatistics.localArray = new ArrayList<>();
        trtcStatistics.remoteArray = new ArrayList<>();


        // Template entries. Only rtt, appCpu and the system CPU figure carry real values here; the
        // rest are fixed zeros or empty strings.
        o_2 stats = new o_2();

        i_2 transports = new i_2();
        o_2 transport = new o_2();
        transport.r("ip", "");
        transport.r("type", "");
        transport.r("localIp", "");
        transport.r("localCandidateType", "");
        transport.r("remoteCandidateType", "");
        transport.r("networkType", "");
        transport.q("rtt", trtcStatistics.rtt);
        transports.o(transport);

        o_2 cpu = new o_2();
        cpu.q("appCpu", trtcStatistics.appCpu);
        cpu.q("systemCpu", CpuUtil.getSystemCpuUsage());

        o_2 audio = new o_2();
        audio.q("upload", 0);
        audio.q("download", 0);

        o_2 video = new o_2();
        video.q("upload", 0);
        video.q("download", 0);

        o_2 packetLoss = new o_2();
        packetLoss.o("audio", audio);
        packetLoss.o("video", video);


        o_2 audioQuality = new o_2();
        audioQuality.q("jitter", 0);
        audioQuality.q("interruptionCount", 0);
        audioQuality.q("interruptionDuration", 0);

        o_2 videoQuality = new o_2();
        videoQuality.q("jitter", 0);
        videoQuality.q("interruptionCount", 0);
        videoQuality.q("interruptionDuration", 0);

        o_2 quality = new o_2();
        quality.o("audio", audioQuality);
        quality.o("video", videoQuality);

        o_2 audioStats = new o_2();
        audioStats.q("packetsSent", 0);
        audioStats.q("packetsReceived", 0);
        audioStats.q("bytesSent", 0);
        audioStats.q("bytesReceived", 0);
        audioStats.q("framesEncoded", 0);
        audioStats.q("framesDecoded", 0);
        audioStats.q("framesSent", 0);

        o_2 videoStats = new o_2();
        videoStats.q("packetsSent", 0);
        videoStats.q("packetsReceived", 0);
        videoStats.q("bytesSent", 0);
        videoStats.q("bytesReceived", 0);
        videoStats.q("framesEncoded", 0);
        videoStats.q("framesDecoded", 0);
        videoStats.q("framesSent", 0);


        o_2 statsJson = new o_2();
        statsJson.o("audio", audioStats);
        statsJson.o("video", videoStats);

        o_2 bandwidth = new o_2();
        bandwidth.q("download", 0);
        bandwidth.q("upload", 0);

        stats.o("transport", transports);
        stats.o("cpu", cpu);
        stats.q("audioLevel", 0);
        stats.o("packetLoss", packetLoss);
        stats.o("quality", quality);
        stats.o("statistics", statsJson);
        stats.o("bandwidth", bandwidth);

        // Each local entry is converted and added to localArray, then reported as its own push
        // event. That event names this client's id as both stream and user and leaves remote
        // empty.
        if (statistics.localArray.isEmpty() == false) {
            for (TRTCStatistics.TRTCLocalStatistics localStatistics : statistics.localArray) {
                BRTCStatistics.BRTCLocalStatistics brtcLocalStatistics = new BRTCStatistics.BRTCLocalStatistics();

                brtcLocalStatistics.width = localStatistics.width;
                brtcLocalStatistics.height = localStatistics.height;
                brtcLocalStatistics.frameRate = localStatistics.frameRate;
                brtcLocalStatistics.videoBitrate = localStatistics.videoBitrate;
                brtcLocalStatistics.audioSampleRate = localStatistics.audioSampleRate;
                brtcLocalStatistics.audioBitrate = localStatistics.audioBitrate;
                brtcLocalStatistics.streamType = localStatistics.streamType;

                trtcStatistics.localArray.add(brtcLocalStatistics);


                o_2 localAudio = new o_2();
                localAudio.q("upload", brtcLocalStatistics.audioBitrate);
                localAudio.q("download", 0);

                o_2 localVideo = new o_2();
                localVideo.q("upload", brtcLocalStatistics.videoBitrate);
                localVideo.q("download", 0);

                o_2 localBitrate = new o_2();
                localBitrate.o("audio", localAudio);
                localBitrate.o("video", localVideo);

                o_2 localResolution = new o_2();
                localResolution.q("width", brtcLocalStatistics.width);
                localResolution.q("height", brtcLocalStatistics.height);


                // These keys on the shared stats structure, and extend below, are replaced on
                // every pass, so nothing from a previous entry carries into this event.
                stats.q("framerate", brtcLocalStatistics.frameRate);
                stats.o("bitrate", localBitrate);
                stats.o("resolution", localResolution);

                o_2 localData = new o_2();
                localData.q("width", localStatistics.width);
                localData.q("height", localStatistics.height);
                localData.q("frameRate", localStatistics.frameRate);
                localData.q("videoBitrate", localStatistics.videoBitrate);
                localData.q("audioSampleRate", localStatistics.audioSampleRate);
                localData.q("audioBitrate", localStatistics.audioBitrate);
                localData.q("streamType", localStatistics.streamType);

                // audioCaptureState goes only into the extend data; BRTCLocalStatistics gets no
                // copy of it.
                localData.q("audioCaptureState", localStatistics.audioCaptureState);

                o_2 extend2 = new o_2();
                extend2.o("local", localData);

                o_2 extend = new o_2();
                extend.o("trtc", extend2);
                stats.o("extend", extend);


                o_2 eventData = new o_2();
                eventData.r("type", "stats");
                eventData.r("stream", toStringUserId(user.getUserId()));
                eventData.q("ts", System.currentTimeMillis());
                eventData.o("stats", stats);
                eventData.r("user", toStringUserId(user.getUserId()));
                eventData.r("room", roomId);
                eventData.r("remote", "");
                eventData.r("flow", "push");
                eventData.r("platform", "Android");
                eventData.r("version", "0.4.16");
                eventData.q("webrtcType", 1);
                eventData.r("callId", callId);
                eventData.q("audio_stutter", 0);
                eventData.q("video_stutter", 0);
                eventData.q("mem", CpuUtil.getMemUsage(context));
                eventData.q("wifi_strength", WifiUtil.getInstance(context).getWifiStrength());
                eventData.r("comments", comments);

                // Push events carry the upload loss and a zero download loss; the pull events
                // below do the reverse.
                eventData.q("upLossRate", trtcStatistics.upLoss);
                eventData.q("downLossRate", 0);

                eventData.q("downLink", 0);
                eventData.q("blockOp", 0);

                if (logEnabled)
                    LogUtil.d("TXRTC", "TRTCToBRTCStatistics(): statistics:" + json.s(eventData));
                dataChannel.send(json.s(eventData));
            }
        }

        // Each remote entry becomes a pull event whose stream and remote fields are that remote
        // user's id, while user stays the local id.
        if (statistics.remoteArray.isEmpty() == false) {
            for (TRTCStatistics.TRTCRemoteStatistics remoteStatistics : statistics.remoteArray) {
                BRTCStatistics.BRTCRemoteStatistics brtcRemoteStatistics = new BRTCStatistics.BRTCRemoteStatistics();

                brtcRemoteStatistics.userId = remoteStatistics.userId;
                brtcRemoteStatistics.finalLoss = remoteStatistics.finalLoss;
                brtcRemoteStatistics.width = remoteStatistics.width;
                brtcRemoteStatistics.height = remoteStatistics.height;
                brtcRemoteStatistics.frameRate = remoteStatistics.frameRate;

                brtcRemoteStatistics.videoBitrate = remoteStatistics.videoBitrate;
                brtcRemoteStatistics.audioSampleRate = remoteStatistics.audioSampleRate;
                brtcRemoteStatistics.audioBitrate = remoteStatistics.audioBitrate;
                brtcRemoteStatistics.jitterBufferDelay = remoteStatistics.jitterBufferDelay;
                // This is a lexicographic String comparison. The current "8.8.10260" compares
                // greater than "7.5" because '8' > '7', so the delay is kept. A null or lower
                // version such as "7.4" sets only the BRTC copy to -1; the extend data below
                // always takes the raw TRTC value.
                if (null == sdkVersion || sdkVersion.compareTo("7.5") < 0) {
                    brtcRemoteStatistics.jitterBufferDelay = -1;
                }
                brtcRemoteStatistics.streamType = remoteStatistics.streamType;

                trtcStatistics.remoteArray.add(brtcRemoteStatistics);

                o_2 remoteAudio = new o_2();
                remoteAudio.q("upload", 0);
                remoteAudio.q("download", brtcRemoteStatistics.audioBitrate);

                o_2 remoteVideo = new o_2();
                remoteVideo.q("upload", 0);
                remoteVideo.q("download", brtcRemoteStatistics.videoBitrate);

                o_2 remoteBitrate = new o_2();
                remoteBitrate.o("audio", remoteAudio);
                remoteBitrate.o("video", remoteVideo);

                o_2 remoteResolution = new o_2();
                remoteResolution.q("width", brtcRemoteStatistics.width);
                remoteResolution.q("height", brtcRemoteStatistics.height);


                stats.q("framerate", brtcRemoteStatistics.frameRate);
                stats.o("bitrate", remoteBitrate);
                stats.o("resolution", remoteResolution);

                o_2 remoteData = new o_2();
                remoteData.r("userId", remoteStatistics.userId);
                remoteData.q("finalLoss", remoteStatistics.finalLoss);
                remoteData.q("width", remoteStatistics.width);
                remoteData.q("height", remoteStatistics.height);
                remoteData.q("frameRate", remoteStatistics.frameRate);
                remoteData.q("videoBitrate", remoteStatistics.videoBitrate);
                remoteData.q("audioSampleRate", remoteStatistics.audioSampleRate);
                remoteData.q("audioBitrate", remoteStatistics.audioBitrate);
                remoteData.q("streamType", remoteStatistics.streamType);

                remoteData.q("jitterBufferDelay", remoteStatistics.jitterBufferDelay);
                remoteData.q("point2PointDelay", remoteStatistics.point2PointDelay);
                remoteData.q("audioTotalBlockTime", remoteStatistics.audioTotalBlockTime);
                remoteData.q("audioBlockRate", remoteStatistics.audioBlockRate);
                remoteData.q("videoTotalBlockTime", remoteStatistics.videoTotalBlockTime);
                remoteData.q("videoBlockRate", remoteStatistics.videoBlockRate);

                o_2 extend2 = new o_2();
                extend2.o("remote", remoteData);

                o_2 extend = new o_2();
                extend.o("trtc", extend2);
                stats.o("extend", extend);


                o_2 eventData = new o_2();
                eventData.r("type", "stats");
                eventData.r("stream", remoteStatistics.userId);
                eventData.q("ts", System.currentTimeMillis());
                eventData.o("stats", stats);
                eventData.r("user", toStringUserId(user.getUserId()));
                eventData.r("room", roomId);
                eventData.r("remote", remoteStatistics.userId);
                eventData.r("flow", "pull");
                eventData.r("platform", "Android");
                eventData.r("version", "0.4.16");
                eventData.q("webrtcType", 1);
                eventData.r("callId", callId);
                eventData.q("audio_stutter", 0);
                // A user absent from remoteVideoAvailable counts as not available, which makes the
                // flag 0 whatever the frame rate.
                eventData.q("video_stutter", videoStutterFlag(this.remoteVideoAvailable.containsKey(remoteStatistics.userId) ? this.remoteVideoAvailable.get(remoteStatistics.userId) : false, brtcRemoteStatistics.frameRate));
                eventData.q("mem", CpuUtil.getMemUsage(context));
                eventData.q("wifi_strength", WifiUtil.getInstance(context).getWifiStrength());
                eventData.r("comments", comments);

                eventData.q("upLossRate", 0);
                eventData.q("downLossRate", trtcStatistics.downLoss);


                eventData.q("downLink", 0);
                eventData.q("blockOp", 0);
                dataChannel.send(json.s(eventData));
            }
        }

        return trtcStatistics;
    }

    /**
     * Returns 1 only when video is available and the frame rate is at or below
     * videoStatsThreshold. With the default threshold of 2, available video at 2 fps gives 1 and
     * at 15 fps gives 0; unavailable video always gives 0.
     */
    private int videoStutterFlag(boolean videoAvailable, int frameRate) {
        return frameRate <= this.videoStatsThreshold && videoAvailable ? 1 : 0;
    }

    /**
     * Defaults to 2 and is replaced in enterRoom from BRTCRoomConfig.videoStatsThreshold.
     */
    private int videoStatsThreshold = 2;

    /**
     * The only way to build a client. The private constructor creates the engine and the listener
     * object, and startListening then registers that listener with the engine.
     */
    public static TrtcClient create(BRTCRoomConfig config) {
        TrtcClient trtcClient = new TrtcClient(config);

        trtcClient.startListening();

        return trtcClient;
    }

    /**
     * Builds the engine wrapper over the inherited context. VloudClient logging is limited to
     * errors before initClient runs, and the holder map starts empty.
     */
    private TrtcClient(BRTCRoomConfig brtcRoomConfig) {
        super(brtcRoomConfig, "TBRTC");

        BRTCDef.BRTCLogLevel logLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelVerbose;

        engine = new TRTCCloudWrapper(context);

        trtcListener = new TrtcCloudEventListener();

        VloudClient.setLoggingLevel(Logging.Severity.LS_ERROR);
        VloudClient.initClient(context);

        remoteStreams = new HashMap<>();
    }


    /**
     * Returns null when no holder exists for the id. The local mute methods pass its result
     * straight to updateMuteState, so the local holder must already be registered by enterRoom.
     */
    private BRTCStream findStream(int userId) {
        StreamViewHolder holder = remoteStreams.get(userId);
        return holder != null ? holder.getStream() : null;
    }


    private void startListening() {
        engine.setListener(trtcListener);
    }

    /**
     * Set in the constructor and set to null by the task that destroy posts. startLocalAudio,
     * stopLocalAudio, setGSensorMode and the getters check it for null first.
     */
    TRTCCloudWrapper engine;
    private TrtcCloudEventListener trtcListener;


    private void applyRotation(BRTCDef.BRTCVideoRotation rotation) {
        engine.setEncoderRotation(rotation);
    }

    private void applyWatermarkImage(Bitmap watermark, int streamType) {
        engine.setWatermarkImage(watermark, streamType);
    }


    /**
     * Builds a TXVideoCanvas over the wrapper's parent layout, attaches the wrapper's view to it
     * and stores it on the wrapper, where the later main-handler steps fetch it with getCanvas. A
     * null view is ignored. Both local and remote binding run this on workHandler.
     */
    final void bindVideoView(BRTCVideoView videoView) {
        if (videoView == null) {
            return;
        }
        BRTCVideoWrapper wrapper = (BRTCVideoWrapper) videoView;
        TXVideoCanvas canvas = new TXVideoCanvas(wrapper.getParentLayout());
        canvas.attachContainer(wrapper.getView());
        wrapper.setCanvas(canvas);
    }

    /**
     * A stream counts as living while either audio or video is unmuted, and the engine role is
     * switched only when that changes. Example: with both muted (not living), unmuting audio makes
     * the stream living and calls switchRole(true); unmuting video next leaves it living and calls
     * nothing.
     */
    private void updateMuteState(BRTCStream stream, boolean audio, boolean muted) {
        if (audio) {
            stream.setMuteAudio(muted);
        } else {
            stream.setMuteVideo(muted);
        }
        boolean wasLiving = stream.isLiving();
        stream.setLiving(!stream.isMuteAudio() || !stream.isMuteVideo());
        if (wasLiving != stream.isLiving()) {
            engine.switchRole(stream.isLiving());
        }
    }

    /**
     * Registered with the engine by startListening. Most callbacks log when logEnabled is set and
     * forward to the BRTCListener in listener; presence and availability callbacks first filter
     * ids through Callbacks.isValidUserId.
     */
    public class TrtcCloudEventListener extends TRTCCloudListener {
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onAudioRouteChanged(): newRoute:" + newRoute + ", oldRoute:" + oldRoute);
        }

        @Override
        public void onCameraDidReady() {
            if (logEnabled)
                LogUtil.d("TXRTC", "onCameraDidReady():");
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onConnectOtherRoom(): userId:" + userId + ", errCode:" + errCode + ", errMsg" + errMsg);
        }

        @Override
        public void onConnectionLost() {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onConnectionLost():");
            listener.onConnectionLost();
        }

        @Override
        public void onConnectionRecovery() {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onConnectionRecovery():");
            listener.onConnectionRecovery();
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onDisConnectOtherRoom(): errCode:" + errCode + ", errMsg:" + errMsg);
        }

        /**
         * The joinRoom event goes out on the data channel enterRoom opened, before the app is
         * told.
         */
        @Override
        public void onEnterRoom(long elapsed) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onEnterRoom(): result:" + elapsed);
            sendEvent("joinRoom", buildJoinRoom(),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            listener.onEnterRoom(elapsed);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (logEnabled)
                LogUtil.e("TXRTC-Listener", "onError(): errCode:" + errCode + ", errMsg:" + errMsg);
            // For error code -1308 the screen share is stopped before the error is passed on. The
            // app receives only the code, with an empty message and null extra info.
            if (errCode == -1308) {
                engine.stopScreenShare();
            }
            listener.onError(errCode, "", null);
        }

        @Override
        public void onExitRoom(int reason) {
            // The app is notified first. The reason code then becomes the leaveRoom label: 0 is
            // Quit, 1 is Evicted, 2 is room_close, and any other value keeps Quit. The event must
            // go out before the channel is closed and nulled below, since sendEvent writes to it.
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onExitRoom(): reason:" + reason);
            listener.onExitRoom(reason);
            String _reason = "Quit";
            switch (reason) {
                case 0:
                    _reason = "Quit";
                    break;
                case 1:
                    _reason = "Evicted";
                    break;
                case 2:
                    _reason = "room_close";
                    break;
            }
            sendEvent("leaveRoom", buildLeaveRoom(_reason),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            if (dataChannel != null) {
                dataChannel.close();
                VloudDataChannel.destroy(dataChannel);
                dataChannel = null;
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onFirstAudioFrame(): userId:" + userId);

            // Null or invalid ids are dropped, so the app only hears about users that pass the
            // check.
            if (userId != null && Callbacks.isValidUserId(userId)) {
                listener.onFirstAudioFrame(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onFirstVideoFrame(): userId:" + userId + ", streamType:" + streamType + ", width:" + width + ", height:" + height);
            user.getUserId();
            // Records the first frame size on the user's holder when one exists. The stream type
            // is forwarded as 0 rather than the value received.
            if (userId == null || Callbacks.isValidUserId(userId)) {
                int uid = toIntUserId(userId);
                StreamViewHolder viewHolder = remoteStreams.get(uid);
                if (viewHolder != null) {
                    viewHolder.setSize(width, height);
                }
                listener.onFirstVideoFrame(userId, 0, width, height);
            }
        }

        @Override
        public void onMicDidReady() {
            if (logEnabled)
                LogUtil.d("TXRTC", "onMicDidReady():");
        }

        /**
         * Custom and SEI messages are forwarded as received, without the id check used by the
         * presence callbacks.
         */
        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            listener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {
            listener.onRecvSEIMsg(userId, message);
        }

        @Override
        public void onRemoteUserEnterRoom(String userID) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onRemoteUserEnterRoom(): userId:" + userID);

            // Registers a fresh holder keyed by the int form of the id, replacing any existing one
            // for that user, and only then tells the app.
            if (Callbacks.isValidUserId(userID)) {
                remoteStreams.put(toIntUserId(userID), new StreamViewHolder(userID, userID));
                listener.onRemoteUserEnterRoom(userID);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userID, int reason) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onRemoteUserLeaveRoom(): userId:" + userID + ", reason:" + reason);
            if (Callbacks.isValidUserId(userID)) {
                // Dropping the holder makes later startRemoteView, stopRemoteView and
                // updateRemoteView calls for this user find nothing and return without rendering.
                remoteStreams.remove(toIntUserId(userID));

                listener.onRemoteUserLeaveRoom(userID, reason);
            }
        }

        @Override
        public void onScreenCapturePaused() {
            listener.onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            listener.onScreenCaptureResumed();
        }

        @Override
        public void onScreenCaptureStarted() {
            listener.onScreenCaptureStarted();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            listener.onScreenCaptureStoped(reason);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onSendFirstLocalAudioFrame():");
            listener.onSendFirstLocalAudioFrame();
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onSendFirstLocalVideoFrame(): streamType:" + streamType);
            // The app gets the local user id rather than the stream type.
            listener.onSendFirstLocalVideoFrame(user.getUserId());
        }

        @Override
        public void onSetMixTranscodingConfig(int errCode, String errMsg) {

        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int completedCount, int totalCount) {

        }

        @Override
        public void onStartPublishCDNStream(int err, String errMsg) {

        }

        @Override
        public void onStartPublishing(int errCode, String errMsg) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onStartPublishing(): err:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            // convertStatistics both builds the returned object and sends the stats events, so
            // each engine statistics callback also produces data-channel traffic.
            listener.onStatistics(convertStatistics(statistics));
        }

        @Override
        public void onStopPublishCDNStream(int errCode, String errMsg) {

        }

        @Override
        public void onStopPublishing(int errCode, String errMsg) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onStopPublishing(): err:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onSwitchRole(): errCode:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onTryToReconnect() {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onTryToReconnect():");
            listener.onTryToReconnect();
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onUserAudioAvailable(): userId:" + userId + ", available:" + available);

            if (Callbacks.isValidUserId(userId)) {
                int uid = toIntUserId(userId);
                // Only the audio flag changes on the user's stream; video and both mute flags are
                // passed as null and left alone.
                updateStreamFlags(uid, null, available, null, null);
                listener.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onUserSubStreamAvailable(): userId:" + userId + ", available:" + available);

            if (Callbacks.isValidUserId(userId)) {
                // Sub-stream availability is only forwarded; no holder or map is updated.
                listener.onUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onUserVideoAvailable(): userId:" + userId + ", available:" + available);

            if (Callbacks.isValidUserId(userId)) {
                int uid = toIntUserId(userId);
                updateStreamFlags(uid, available, null, null, null);
                listener.onUserVideoAvailable(userId, available);
                // Recorded after forwarding so convertStatistics can compute the video stutter
                // flag for this user.
                remoteVideoAvailable.put(userId, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            ArrayList<BRTCDef.BRTCVolumeInfo> volumes = new ArrayList<>();
            // A null list from the engine is forwarded as an empty list, with the total volume
            // unchanged.
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
                    volumes.add(new BRTCDef.BRTCVolumeInfo(volumeInfo.userId, volumeInfo.volume));
                }
            }
            listener.onUserVoiceVolume(volumes, totalVolume);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (logEnabled)
                LogUtil.d("TXRTC-Listener", "onWarning(): warningCode:" + warningCode + ", warningMsg:" + warningMsg);
        }


        @Override
        public void onAudioEffectFinished(int effectId, int code) {

        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

        }
    }

    @Override
    public void snapshotVideo(final String userId, final BRTCListener.BRTCSnapShotListener listener) {
        // Runs SnapshotTask on the main handler; the bitmap reaches the listener asynchronously
        // through SnapshotCallback.
        mainHandler.post(new SnapshotTask(this, userId, listener));
    }

    @Override
    public void startRemoteView(String userId, int streamType, BRTCVideoView videoView) {
        int uid = toIntUserId(userId);
        // Views that are not a BRTCVideoWrapper are ignored, which the cast in RemoteViewBindTask
        // relies on. The int id is computed on the calling thread before anything is posted.
        if (!(videoView instanceof BRTCVideoWrapper)) {
            return;
        }
        workHandler.post(new ViewBindTask(this, videoView, uid));
    }

    @Override
    public void stopLocalPreview() {
        // Clears the view on the local holder, marks the local stream as having no video, stops
        // the engine preview and reports videoDisable.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                StreamViewHolder stream = remoteStreams.get(user.getUserId());
                if (stream != null) {
                    stream.setView(null);
                }
                updateStreamFlags(user.getUserId(), false, null, null, null);
                engine.stopLocalPreview();

                sendEvent("videoDisable", buildVideoDisable(String.valueOf(user.getUserId())), System.currentTimeMillis(), System.currentTimeMillis(), 1);

            }
        });
    }

    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        engine.enableAudioVolumeEvaluation(interval);
    }

    @Override
    public int setRemoteStreamType(String streamId, BRTCDef.BRTCVideoStreamType streamType) {
        return engine.setRemoteStreamType(streamId, streamType);
    }

    @Override
    public void setCaptureVolume(int volume) {
        engine.setCaptureVolume(volume);
    }

    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel logLevel) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setLogLevel(logLevel);
            }
        });
    }

    @Override
    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        if (null != engine) {
            LogUtil.d("TXRTC", "setWatermark: streamType: " + streamType
                    + ", x: " + x + ", y: " + y + ", width: " + width);
            engine.setWatermark(image, streamType, x, y, width);
        }
    }

    @Override
    public void setLocalViewRotation(int rotation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setLocalViewRotation(rotation);
            }
        });
    }

    /**
     * Works in two steps like remote binding. The canvas is built on workHandler. The main-handler
     * step then registers the local holder if none exists yet, reapplies a pending video mute and
     * starts the preview into that canvas.
     */
    @Override
    public void startLocalPreview(boolean frontCamera, BRTCVideoView videoView) {
        if (!(videoView instanceof BRTCVideoWrapper)) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                bindVideoView(videoView);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateStreamFlags(user.getUserId(), true, null, null, null);
                        StreamViewHolder bridge = remoteStreams.get(user.getUserId());
                        if (bridge == null) {
                            bridge = new StreamViewHolder(toStringUserId(user.getUserId()), userName);
                            remoteStreams.put(user.getUserId(), bridge);
                        }
                        // A video mute set before the preview started is applied to the engine
                        // again before startLocalPreview runs.
                        if (bridge.getStream().isMuteVideo()) {
                            engine.muteLocalVideo(true);
                        }

                        BRTCVideoWrapper wrapper = (BRTCVideoWrapper) videoView;

                        bridge.setView((TXVideoCanvas) wrapper.getCanvas());
                        engine.startLocalPreview(frontCamera, wrapper.getCanvas());

                        sendEvent("videoEnable", buildVideoEnable(String.valueOf(user.getUserId())), System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                });
            }
        });
    }

    @Override
    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        // cmdId must be 1 to 10 and a message at most 1000 bytes; anything else is refused before
        // the window is touched.
        if (cmdId < 1 || cmdId > 10 || data.length > 1000) {
            return false;
        }
        // At most 8000 bytes may be sent within each one-second window.
        long currentMs = System.currentTimeMillis();
        // A message arriving more than 1000 ms after the window start opens a new window holding
        // only its own size. Example: a 1000-byte message at 0 ms and seven more by 900 ms bring
        // windowBytes to 8000. Another at 950 ms would make 9000, so it is refused and not
        // counted, while one at 1001 ms starts a new window at 1000.
        if (windowStartMillis == 0L || currentMs > windowStartMillis + 1000L) {
            windowStartMillis = currentMs;
            windowBytes = data.length;
        } else if (currentMs <= windowStartMillis + 1000L) {
            if (windowBytes + data.length > 8000) {
                return false;
            }
            windowBytes += data.length;
        }
        // Bytes are counted before this call, so a message the engine rejects still uses up its
        // share of the window.
        return engine.sendCustomCmdMsg(cmdId, data, reliable, ordered);
    }

    /**
     * Updates the local stream's mute and living state and mutes the engine. It then decides on
     * publish events from the tracked state of both local media.
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        if (logEnabled) LogUtil.d("TXRTC", "muteLocalAudio: " + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BRTCStream stream = findStream(user.getUserId());
                updateMuteState(stream, true, mute);
                engine.muteLocalAudio(mute);
                int resolution;
                int resolution_height;
                int frame_rate;
                int bitrate;
                String codec;

                // If video is muted or no encoder config exists yet, the publish info reports the
                // defaults of a new BRTCSendVideoConfig. Its flags report audio as !mute and video
                // as !localVideoMuted.
                if (localVideoMuted || sendVideoConfig == null) {
                    BRTCSendVideoConfig defaultConfig = new BRTCSendVideoConfig();
                    resolution = defaultConfig.resolution.width;
                    resolution_height = defaultConfig.resolution.height;
                    frame_rate = defaultConfig.frameRate;
                    bitrate = defaultConfig.bitrate;
                    codec = defaultConfig.codec.name();
                } else {
                    resolution = sendVideoConfig.resolution.width;
                    resolution_height = sendVideoConfig.resolution.height;
                    frame_rate = sendVideoConfig.frameRate;
                    bitrate = sendVideoConfig.bitrate;
                    codec = sendVideoConfig.codec.name();
                }

                o_2 vloudParms_publish = buildStreamInfo("camera", String.valueOf(user.getUserId()),
                        !mute, !localVideoMuted, !mute, !localVideoMuted,
                        resolution, resolution_height, frame_rate, bitrate,
                        codec, 0, "");

                o_2 vloudParms_unpublish = buildUnpublishParams(String.valueOf(user.getUserId()));

                // Publish goes out on the first unmute while unpublished; unpublish goes out only
                // when audio is now muted and video already was. Example: from the start state,
                // muteLocalAudio(false) sends publish. A later muteLocalAudio(true) sends
                // unpublish if video is still muted, and nothing if video is on.
                if (!published && !mute) {
                    sendEvent("publish", vloudParms_publish, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = true;
                }
                if (published && mute && localVideoMuted) {
                    sendEvent("unpublish", vloudParms_unpublish, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = false;
                }
                // Stored after the event decision; muteLocalVideo reads it as the other medium's
                // state.
                localAudioMuted = mute;
            }
        });
    }

    /**
     * Applies the mute to every holder's stream flag, the local user's included, but sends
     * subscribe or unsubscribe events only for other users, and the subscribe asks for video only.
     * Events go out on every call; the per-user maps are neither checked nor updated here.
     */
    @Override
    public void muteAllRemoteVideo(final boolean mute) {
        if (logEnabled) LogUtil.d("TXRTC", "muteAllRemoteVideoStreams: " + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                allRemoteVideoMuted = mute;
                engine.muteAllRemoteVideo(mute);
                for (Map.Entry<Integer, StreamViewHolder> entry : remoteStreams.entrySet()) {
                    entry.getValue().getStream().setMuteVideo(mute);
                    String strUid = entry.getValue().getStream().getUserId();
                    // The local holder is recognised by comparing the stream's string id with
                    // user.getStrUid().
                    if (strUid.equals(user.getStrUid())) {
                        continue;
                    }

                    o_2 vloudParms_subscribe = buildSubscribeParams(false, !mute, strUid);
                    o_2 vloudParms_unsubscribe = buildUnsubscribeParams(strUid);

                    String subscribe_type = mute ? "unsubscribe" : "subscribe";
                    o_2 vloudParms = mute ? vloudParms_unsubscribe : vloudParms_subscribe;
                    sendEvent(subscribe_type, vloudParms, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The engine is torn down on the main handler only when a session exists. Because that
        // step is posted, super.destroy runs first on the calling thread, and the engine field is
        // null afterwards.
        if (null != session) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (engine != null) {
                        engine.destroyInstance();
                        engine = null;
                    }
                }
            });
        }
        super.destroy();
    }

    @Override
    public void setWatermarkImage(final Bitmap watermarkImage, final int videoStreamType) {
        mainHandler.post(() -> applyWatermarkImage(watermarkImage, videoStreamType));
    }

    @Override
    public void setRemoteVolume(final String userId, final int volumeLevel) {
        if (logEnabled)
            LogUtil.i("TXRTC",
                    "setRemoteAudioVolume: userId-" + userId + ", volume:" + volumeLevel);
        // A volume of 0 becomes a remote audio mute, which also updates the subscribe state. Any
        // other level is only passed to the engine and does not lift an earlier mute.
        if (volumeLevel == 0) {
            muteRemoteAudio(userId, true);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    engine.setRemoteVolume(userId, volumeLevel);
                }
            });
        }
    }

    @Override
    public void setPlayoutVolume(int volumeLevel) {
        engine.setPlayoutVolume(volumeLevel);
    }

    @Override
    public void stopRemoteView(final String userid, int streamType) {
        final int uid = toIntUserId(userid);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // If no holder exists for the user, the task returns without calling the engine;
                // otherwise the holder's view is cleared before rendering stops.
                StreamViewHolder stream = remoteStreams.get(uid);
                if (stream == null) {
                    return;
                }
                stream.setView(null);
                engine.stopRemoteView(toStringUserId(uid));
            }
        });
    }

    @Override
    public void updateRemoteView(final String userId, final BRTCVideoView videoView, final BRTCDef.BRTCVideoStreamType streamType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Needs an existing holder, and videoView must be a BRTCVideoWrapper as the cast
                // requires. The stream type is set before startRemoteView, so rendering begins
                // with the requested type.
                StreamViewHolder stream = remoteStreams.get(toIntUserId(userId));
                if (stream == null) {
                    if (logEnabled) LogUtil.e("TXRTC", "update remote boom Stream failed");
                    return;
                }
                BRTCVideoWrapper wrapper = (BRTCVideoWrapper) videoView;
                stream.setView((TXVideoCanvas) wrapper.getCanvas());
                engine.setRemoteStreamType(userId, streamType);
                engine.startRemoteView(userId, wrapper.getCanvas());
            }
        });
    }

    @Override
    public void setRemoteFillMode(final String userId, final BRTCDef.BRTCVideoFillMode fillMode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteFillMode(userId, fillMode);
            }
        });
    }

    @Override
    public void setEncoderMirror(final boolean isMirror) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // true maps to mode 1 and false to mode 0.
                MirrorRotationMode mirrorRotationMode = new MirrorRotationMode(isMirror ? 1 : 0);
                engine.applyEncoderMirrorRotation(mirrorRotationMode);
            }
        });
    }

    @Override
    public boolean sendSEIMsg(byte[] message, int repeatCount) {
        return engine.sendSEIMsg(message, repeatCount);
    }

    /**
     * Screen-share calls run on the caller's thread rather than being posted to mainHandler.
     */
    @Override
    public void startScreenShare(BRTCSendVideoConfig config, BRTCScreenShareConfig screenShareConfig) {
        engine.startScreenShare(config, screenShareConfig);
    }

    @Override
    public void setRemoteRotation(String userId, int rotation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRotation(userId, rotation);
            }
        });
    }

    @Override
    public int getAudioCaptureVolume() {
        return engine.getAudioCaptureVolume();
    }

    /**
     * Besides muting, turns the small stream off on mute and back on at unmute when
     * enableSmallVideoStream left a config. pendingVideoConfig itself is kept across the mute.
     */
    @Override
    public void muteLocalVideo(final boolean mute) {
        if (logEnabled) LogUtil.d("TXRTC", "muteLocalVideoStream: " + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BRTCStream stream = findStream(user.getUserId());
                updateMuteState(stream, false, mute);
                engine.muteLocalVideo(mute);
                if (!mute && pendingVideoConfig != null) {
                    engine.enableSmallVideoStream(true, pendingVideoConfig);
                } else if (mute) {
                    engine.enableSmallVideoStream(false, null);
                }

                // Publish info here always uses an encoder config; a default one is created and
                // kept if setEncoderParam has not run.
                if (sendVideoConfig == null) {
                    sendVideoConfig = new BRTCSendVideoConfig();
                }
                o_2 vloudParms_publish = buildStreamInfo("camera", String.valueOf(user.getUserId()),
                        !localAudioMuted, !mute, !localAudioMuted, !mute,
                        sendVideoConfig.resolution.width, sendVideoConfig.resolution.height,
                        sendVideoConfig.frameRate, sendVideoConfig.bitrate,
                        sendVideoConfig.codec.name(), 0, "");

                o_2 vloudParms_unpublish = buildUnpublishParams(String.valueOf(user.getUserId()));

                // Same publish rule as muteLocalAudio with the roles swapped: unpublish needs
                // video muted now and audio already muted.
                if (!published && !mute) {
                    sendEvent("publish", vloudParms_publish, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = true;
                }
                if (published && mute && localAudioMuted) {
                    sendEvent("unpublish", vloudParms_unpublish, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = false;
                }
                localVideoMuted = mute;
            }
        });
    }

    /**
     * Only asks the engine to exit; the leaveRoom event and channel shutdown follow in onExitRoom
     * when the engine reports the exit.
     */
    @Override
    public void leaveRoom() {
        if (logEnabled) LogUtil.d("TXRTC", "leaveRoom: ");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.exitRoom();
            }
        });
    }

    @Override
    public void startLocalAudio(final BRTCDef.BRTCAudioQuality quality) {
        if (logEnabled) LogUtil.d("TXRTC", "startLocalAudio: " + quality);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                // Speech maps to 1, Music to 3, and Default or any other value, null included, to
                // 2.
                int audioQuality = 2;
                if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualitySpeech) {
                    audioQuality = 1;
                } else if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault) {
                    audioQuality = 2;
                } else if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
                    audioQuality = 3;
                }
                engine.startLocalAudio(audioQuality);
                sendEvent("audioEnable", buildAudioEnable(String.valueOf(user.getUserId())), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    /**
     * Mirrors muteAllRemoteVideo for audio: the subscribe event asks for audio only, and the local
     * holder is skipped for events.
     */
    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        if (logEnabled) LogUtil.d("TXRTC", "muteAllRemoteAudio: " + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                allRemoteAudioMuted = mute;
                engine.muteAllRemoteAudio(mute);
                for (Map.Entry<Integer, StreamViewHolder> entry : remoteStreams.entrySet()) {
                    entry.getValue().getStream().setMuteAudio(mute);
                    String strUid = entry.getValue().getStream().getUserId();
                    if (strUid.equals(user.getStrUid())) {
                        continue;
                    }

                    o_2 vloudParms_subscribe = buildSubscribeParams(!mute, false, strUid);
                    o_2 vloudParms_unsubscribe = buildUnsubscribeParams(strUid);

                    String subscribe_type = mute ? "unsubscribe" : "subscribe";
                    o_2 vloudParms = mute ? vloudParms_unsubscribe : vloudParms_subscribe;
                    sendEvent(subscribe_type, vloudParms, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
            }
        });
    }

    /**
     * The engine gets the request ORed with allRemoteAudioMuted, while the maps and events use the
     * request alone.
     */
    @Override
    public void muteRemoteAudio(final String userId, final boolean mute) {
        final int uid = toIntUserId(userId);
        if (logEnabled) LogUtil.i("TXRTC", "muteRemoteAudio: uid-" + uid + ", mute:" + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean muted = allRemoteAudioMuted || mute;
                updateStreamFlags(uid, null, null, null, muted);
                // A user whose video was never muted or unmuted counts as video-muted, so muting
                // its audio unsubscribes it fully.
                boolean lastVideoMuted = true;
                if (remoteVideoMuted.containsKey(uid)) {
                    lastVideoMuted = remoteVideoMuted.get(uid);
                }
                remoteAudioMuted.put(uid, mute);
                // If the request equals the last one acted on, the task stops here: stream flags
                // are updated, but neither the engine nor the data channel is touched again. The
                // first call for a user always passes.
                if (audioSubscribeBaseline.containsKey(uid) && remoteAudioMuted.containsKey(uid)) {
                    if (audioSubscribeBaseline.get(uid) == remoteAudioMuted.get(uid))
                        return;
                }
                engine.muteRemoteAudio(toStringUserId(uid), muted);

                o_2 vloudParms_subscribe = buildSubscribeParams(!mute, !lastVideoMuted, String.valueOf(uid));
                o_2 vloudParms_unsubscribe = buildUnsubscribeParams(String.valueOf(uid));

                // Mute with video also muted sends unsubscribe. Unmute sends subscribe with audio
                // on and video as last requested. Mute while video is on sends no event. Example:
                // muteRemoteVideo(u,false) then muteRemoteAudio(u,true) sends nothing, and a
                // following muteRemoteVideo(u,true) sends unsubscribe.
                if (mute && lastVideoMuted) {
                    sendEvent("unsubscribe", vloudParms_unsubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                } else if (!mute) {
                    sendEvent("subscribe", vloudParms_subscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
                audioSubscribeBaseline.put(uid, mute);
            }
        });
    }

    /**
     * The assignment is posted, so it takes effect only when the main handler runs it; callbacks
     * that arrive earlier use the previous listener.
     */
    @Override
    public void setListener(final BRTCListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TrtcClient.this.listener = listener;
            }
        });
    }

    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        if (engine != null) {
            engine.setGSensorMode(mode);
        }
    }

    @Override
    public void stopLocalAudio() {
        if (logEnabled) LogUtil.d("TXRTC", "stopLocalAudio");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both local audio tasks return without action once destroy has nulled the engine.
                if (engine == null) {
                    return;
                }
                engine.stopLocalAudio();
                sendEvent("audioDisable", buildAudioDisable(String.valueOf(user.getUserId())), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    @Override
    public void pauseScreenCapture() {
        engine.pauseScreenShare();
    }

    @Override
    public void setLocalViewFillMode(final BRTCDef.BRTCVideoFillMode mode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setLocalViewFillMode(mode);
            }
        });
    }

    public TXBeautyManager getBeautyManager() {
        return engine != null ? engine.getBeautyManager() : null;
    }

    @Override
    public void setNetworkQos(final BRTCDef.BRTCNetworkQosParam qosParam) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setNetworkQos(qosParam);
            }
        });
    }

    public TXDeviceManager getDeviceManager() {
        return engine != null ? engine.getDeviceManager() : null;
    }

    @Override
    public void resumeScreenCapture() {
        engine.resumeScreenShare();
    }

    @Override
    public int setLocalVideoFrameListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        // Returns -1 when the engine is gone instead of calling it.
        return engine != null
                ? engine.setLocalVideoFrameListener(pixelFormat, bufferType, listener)
                : -1;
    }

    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        engine.setAudioRoute(route.getValue());
    }

    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        engine.setSystemVolumeType(type);
    }

    @Override
    public void stopScreenCapture() {
        engine.stopScreenShare();
    }

    /**
     * Unlike muteRemoteAudio, the engine mute is applied before the duplicate check. A repeated
     * request therefore still reaches the engine, and only the event is skipped.
     */
    @Override
    public void muteRemoteVideo(final String userId, final boolean mute) {
        final int uid = toIntUserId(userId);
        if (logEnabled) LogUtil.i("TXRTC", "muteRemoteVideoStream, uid:" + uid + ", mute:" + mute);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean muted = allRemoteVideoMuted || mute;
                updateStreamFlags(uid, null, null, muted, null);
                engine.muteRemoteVideo(toStringUserId(uid), muted);
                boolean lastAudioMuted = true;
                if (remoteAudioMuted.containsKey(uid)) {
                    lastAudioMuted = remoteAudioMuted.get(uid);
                }
                remoteVideoMuted.put(uid, mute);
                if (videoSubscribeBaseline.containsKey(uid) && remoteVideoMuted.containsKey(uid)) {
                    if (videoSubscribeBaseline.get(uid) == remoteVideoMuted.get(uid))
                        return;
                }


                o_2 vloudParms_subscribe = buildSubscribeParams(!lastAudioMuted, !mute, String.valueOf(uid));
                o_2 vloudParms_unsubscribe = buildUnsubscribeParams(String.valueOf(uid));

                if (mute && lastAudioMuted) {
                    sendEvent("unsubscribe", vloudParms_unsubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                } else if (!mute) {
                    sendEvent("subscribe", vloudParms_subscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
                videoSubscribeBaseline.put(uid, mute);
            }
        });
    }

    @Override
    public int getAudioPlayoutVolume() {
        return engine.getAudioPlayoutVolume();
    }

    @Override
    public void setEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        mainHandler.post(() -> applyRotation(rotation));
    }

    /**
     * Expects a JSON object whose top-level values are objects, with keys matched
     * case-insensitively; null or empty input returns at once. Example:
     * {"brtc.app.config":{"comments":"x"}} sets comments to "x". A top-level value that is not an
     * object, or any other parse error, throws JSONException. That exception is printed and stops
     * the remaining keys, while entries already handled stay applied.
     */
    @Override
    public void setExtraParameters(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        try {
            final JSONObject jsonObjectRoot = new JSONObject(value);
            Iterator<String> iter = jsonObjectRoot.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject jsonObject = jsonObjectRoot.getJSONObject(key);
                LogUtil.d("TXRTC", "setExtraParameters, (" + key + ")=(" + jsonObject.toString()
                        + ")");
                if (key.compareToIgnoreCase("trtc.global.config") == 0) {
                    if (jsonObject instanceof JSONObject) {
                        if (jsonObject.has("native_log")) {
                            jsonObject = jsonObject.getJSONObject("native_log");
                            if (jsonObject != null && jsonObject instanceof JSONObject) {
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String _key = iterator.next();
                                    if (_key.compareToIgnoreCase("enable") == 0) {
                                        logEnabled = jsonObject.getBoolean(_key);
                                    } else if (_key.compareToIgnoreCase("level") == 0) {
                                        LogConfig.setLevel(jsonObject.getInt(_key));
                                    }
                                }
                            }
                        }
                    }
                }
                if (key.compareToIgnoreCase("brtc.video.params") == 0) {
                    if (jsonObject instanceof JSONObject) {
                        if (jsonObject.has("local_mirror")) {
                            // local_mirror and enc_mirror are read as ints and passed as
                            // MirrorRotationMode, to the local render and the encoder
                            // respectively.
                            int local_mirror = jsonObject.getInt("local_mirror");
                            MirrorRotationMode mirrorRotationMode = new MirrorRotationMode(local_mirror);
                            engine.setLocalRenderParams(mirrorRotationMode);
                        }
                        if (jsonObject.has("enc_mirror")) {
                            int enc_minor = jsonObject.getInt("enc_mirror");
                            MirrorRotationMode mirrorRotationMode = new MirrorRotationMode(enc_minor);
                            engine.applyEncoderMirrorRotation(mirrorRotationMode);
                        }
                    }
                }
                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    if (jsonObject.has("comments")) {
                        comments = jsonObject.getString("comments");
                    }
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Keeps the config when enabling and clears it when disabling, so muteLocalVideo knows whether
     * to restore the small stream on unmute.
     */
    @Override
    public int enableSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        if (enable) {
            pendingVideoConfig = config;
        } else {
            pendingVideoConfig = null;
        }
        return engine.enableSmallVideoStream(enable, pendingVideoConfig);
    }

    /**
     * param must be a BRTCRoomConfig. Room, user and call settings are copied into fields, then
     * the data channel is opened before the room is entered, so onEnterRoom's joinRoom event has a
     * channel to write to.
     */
    @Override
    public void enterRoom(final BRTCDef.BRTCParams param) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BRTCRoomConfig brtcParams = (BRTCRoomConfig) param;
                roomId = brtcParams.roomId;
                user = brtcParams.user;
                channelId = brtcParams.channelId;
                callId = brtcParams.callId;
                mediaPort = brtcParams.mediaPort;
                signalPort = brtcParams.signalPort;
                retryCount = brtcParams.retryCount;
                pollIntervalMs = brtcParams.pollIntervalMs;
                videoStatsThreshold = brtcParams.videoStatsThreshold;
                dataChannel = VloudDataChannel.create(hostContext, channelId, context);
                dataChannel.connect();

                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = brtcParams.sdkAppId;
                // The local user id serves as both the TRTC userId and streamId. roomId and role
                // get fixed values, and the room id travels in businessInfo under strGroupId.
                params.userId = toStringUserId(brtcParams.user.getUserId());
                params.userSig = brtcParams.userSig;
                params.role = 21;
                params.streamId = toStringUserId(brtcParams.user.getUserId());
                params.roomId = -1;

                o_2 jsonObject = new o_2();
                jsonObject.r("strGroupId", roomId);
                params.businessInfo = json.s(jsonObject);

                engine.enterRoom(params);

                // Registering the local holder here lets the local mute methods and
                // startLocalPreview find it.
                StreamViewHolder bridge = new StreamViewHolder(params.userId, userName);

                remoteStreams.put(user.getUserId(), bridge);

                String comments = brtcParams.comments;
                if (comments != null && comments.isEmpty()) {
                }
            }
        });
    }

    /**
     * Stores the config for later publish events, applies it to the engine and reports the new
     * resolution as setVideoProfile.
     */
    @Override
    public void setEncoderParam(final BRTCSendVideoConfig videoConfig) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendVideoConfig = videoConfig;
                engine.setEncoderParam(videoConfig);
                int width = videoConfig.resolution.width;
                int height = videoConfig.resolution.height;
                sendEvent("setVideoProfile", buildVideoProfile(width, height), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }
}

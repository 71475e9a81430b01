/*
 * Fronts a real-time audio and video engine whose concrete implementation, the adaptee, is only
 * built once joinRoom has fetched a token over HTTP and turned it into a BRTCRoomConfig. Until
 * then, most media and view calls are wrapped as Runnables in pendingTasks and replayed in call
 * order right after the adaptee joins. A few calls return a cached value, -1 or false instead of
 * waiting. Engine events come back through listenerProxy, which forwards each one to the caller's
 * listener if one is set at that moment. The lock guards the pending queue and the adaptee's
 * teardown in release. Extra params are cached, and merged, while no adaptee exists so that
 * joinRoom can place them in the room config.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import com.baijiayun.utils.LogUtil;

import i.f.a.g_2;
import i.f.a.l_2;
import i.f.a.o_2;
import i.f.a.q;

import java.util.ArrayList;
import java.util.Iterator;

import org.jaltavia.sdk.BRTCBeautyManager;
import org.jaltavia.sdk.BRTCBeautyManagerImpl;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCDeviceManager;
import org.jaltavia.sdk.BRTCDeviceManagerImpl;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.callback.Callbacks;
import org.jaltavia.sdk.engine.BRTCEngineFactory;
import org.jaltavia.sdk.http.HttpRequest;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.json.JSONException;
import org.json.JSONObject;

public class BRTCAdapter implements org.jaltavia.sdk.adapter.BRTCEngine {
    private static String TAG = "BRTCAdapter";
    private Context context;
    private BRTCAdaptee adaptee;
    /**
     * Guards pendingTasks while tasks are queued or replayed, and guards the destroy-and-clear of
     * adaptee in release.
     */
    private Object lock = new Object();

    /**
     * Kept in a field rather than captured, so a queued runnable reads the latest value when it
     * runs: two setAudioQuality calls before the join queue two runnables that both apply the
     * second quality.
     */
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    /**
     * Last value given to setAudioCaptureVolume; getAudioCaptureVolume returns it while no adaptee
     * exists, and it starts at 100.
     */
    private int cachedVideoFps = 100;
    /**
     * Last value given to setAudioPlayoutVolume; getAudioPlayoutVolume returns it while no adaptee
     * exists, and it starts at 100.
     */
    private int cachedAudioFps = 100;

    private BRTCListener listener;
    /**
     * Extra params saved before the join, possibly merged by setExtraParams. joinRoom copies them
     * into roomConfig.extraParams when they are non-empty.
     */
    private String extraParams;

    /**
     * Joins the room id and the user app id into the id the engine joins, so "1001" and "abc"
     * become "1001@abc".
     */
    private static char SEPARATOR = '@';

    /**
     * Set by joinRoom from resolveApiUrl before the token request. Both requestUserToken and the
     * room config read it.
     */
    private String baseUrl;
    /**
     * Both managers are created in the constructor, so the getters never return null. Each is
     * handed the adaptee once joinRoom builds it.
     */
    private BRTCBeautyManagerImpl beautyManager;
    private BRTCDeviceManagerImpl deviceManager;
    // calls made before the adaptee exists, replayed once it has been created
    private ArrayList<Runnable> pendingTasks = new ArrayList();
    /**
     * Installed as the adaptee's listener. Each callback reads listener when the event arrives, so
     * setListener can swap or clear the target at any time, even after the join. With no listener
     * set, events are dropped.
     */
    private BRTCListener listenerProxy = new BRTCListener() {
        @Override
        public void onConnectionLost() {

            if (listener != null) {
                listener.onConnectionLost();
            }
        }

        @Override
        public void onConnectionRecovery() {

            if (listener != null) {
                listener.onConnectionRecovery();
            }
        }

        @Override
        public void onEnterRoom(long elapsed) {

            if (listener != null) {
                listener.onEnterRoom(elapsed);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            // Only the error code goes on. reportError replaces the engine's message with "" and
            // its extra info with null.
            reportError(errorCode);
        }

        @Override
        public void onExitRoom(int reason) {

            if (listener != null) {
                listener.onExitRoom(reason);
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {

            if (listener != null) {
                listener.onFirstAudioFrame(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String content, int streamType, int width, int height) {

            if (listener != null) {
                listener.onFirstVideoFrame(content, streamType, width, height);
            }
        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {

            if (listener != null) {
                listener.onMissCustomCmdMsg(userId, cmdId, errCode, missed);
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {

            if (listener != null) {
                listener.onRecvCustomCmdMsg(userId, cmdId, seq, message);
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {

            if (listener != null) {
                listener.onRecvSEIMsg(userId, message);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {

            if (listener != null) {
                listener.onRemoteUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {

            if (listener != null) {
                listener.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onScreenCapturePaused() {

            if (listener != null) {
                listener.onScreenCapturePaused();
            }
        }

        @Override
        public void onScreenCaptureResumed() {

            if (listener != null) {
                listener.onScreenCaptureResumed();
            }
        }

        @Override
        public void onScreenCaptureStarted() {

            if (listener != null) {
                listener.onScreenCaptureStarted();
            }
        }

        @Override
        public void onScreenCaptureStoped(int reason) {
            if (listener != null) {
                listener.onScreenCaptureStoped(reason);
            }
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            if (listener != null) {
                listener.onSendFirstLocalAudioFrame();
            }
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            if (listener != null) {
                listener.onSendFirstLocalVideoFrame(streamType);
            }
        }

        @Override
        public void onStatistics(BRTCStatistics statistics) {

            if (listener != null) {
                listener.onStatistics(statistics);
            }
        }

        @Override
        public void onStreamConnectionChange(String userId, BRTCDef.BRTCStreamState state) {

            if (listener != null) {
                listener.onStreamConnectionChange(userId, state);
            }
        }

        @Override
        public void onTryToReconnect() {

            if (listener != null) {
                listener.onTryToReconnect();
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAvailable) {

            if (listener != null) {
                listener.onUserAudioAvailable(userId, isAvailable);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean isAvailable) {

            if (listener != null) {
                listener.onUserSubStreamAvailable(userId, isAvailable);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isAvailable) {

            if (listener != null) {
                listener.onUserVideoAvailable(userId, isAvailable);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> volumes, int totalVolume) {

            if (listener != null) {
                listener.onUserVoiceVolume(volumes, totalVolume);
            }
        }
    };;

    /**
     * LogUtil is initialised with the context first so later log calls have it. The adaptee stays
     * null until a joinRoom succeeds.
     */
    public BRTCAdapter(Context context) {
        LogUtil.init(context);
        this.context = context;
        this.beautyManager = new BRTCBeautyManagerImpl();
        this.deviceManager = new BRTCDeviceManagerImpl();
    }

    /**
     * Reads the int kDeployType from the "brtc" preferences, opened with mode 0. Values 1 and 2
     * each pick their own host; 0, the default when the key is absent, and any other value pick
     * the default host.
     */
    private String resolveApiUrl(Context context) {
        int deployType = context.getSharedPreferences("brtc", 0).getInt("kDeployType", 0);
        LogUtil.i(BRTCAdapter.TAG, "##### Current deploy type is " + deployType);
        String baseUr;
        switch (deployType) {
            case 1:
                baseUr = "https://brtc-apibeta.baijiayun.com";
                break;
            case 2:
                baseUr = "https://brtc-apitest.baijiayun.com";
                break;
            default:
                baseUr = "https://brtc-api.baijiayun.com";
        }
        return baseUr;
    }

    /**
     * Runs the queued calls in the order they were queued. It is called only after adaptee is
     * assigned, so any runWhenReady reached from a task runs at once instead of queueing. The list
     * is emptied only after every task has run.
     */
    private void runPendingTasks() {
        synchronized (this.lock) {
            for (int i = 0; i < this.pendingTasks.size(); ++i) {
                ((Runnable) this.pendingTasks.get(i)).run();
            }

            this.pendingTasks.clear();
        }
    }

    /**
     * Posts the sign and a timestamp to the token endpoint and hands the token object, or null, to
     * the callback. The callback is invoked with null on an HTTP error, on a "data" value whose
     * text is [], and when "data" is missing, so a caller must treat null as failure.
     */
    private void requestUserToken(final String sign, Context context, final Callbacks.ResultCallback<o_2> callback) {
        // Requires baseUrl to be set already; joinRoom resolves it just before calling this.
        String api = this.baseUrl + "/vrm/api/auth/token/vt";
        o_2 object = new o_2();
        object.r("sig", sign);
        // The timestamp is the current epoch time in milliseconds, written as a decimal string.
        object.r("ts", String.valueOf(System.currentTimeMillis()));
        g_2 builder = new g_2();
        builder.c();
        String json = builder.b().s(object);
        // The request is a POST carrying the built JSON text as its body, with 3000 passed as the
        // final HttpRequest argument.
        HttpRequest httpRequest = new HttpRequest(HttpRequest.HttpMethod.POST, api, json, new HttpRequest.HttpCallback() {
            @Override
            public void onHttpError(Exception e) {
                // Any HTTP failure gives a null result, which joinRoom turns into error -2001.
                callback.onResult((o_2) null);
            }

            @Override
            public void onHttpComplete(String response) {
                o_2 localJsonObject = new q().c(response).g();
                l_2 data = localJsonObject.u("data");
                // A "data" value whose text is [] counts as no token and yields a null result.
                // When "data" is absent, the response is logged and a null result is given too.
                if (data != null) {
                    if (!data.toString().equals("[]")) {
                        callback.onResult(localJsonObject.w("data"));
                    } else {
                        callback.onResult((o_2) null);
                    }
                } else {
                    LogUtil.e(TAG, "Fatal error when get token, response message: " + response);
                    callback.onResult((o_2) null);
                }
            }
        }, 3000);
        // The content type is set before execute so that the request carries it.
        httpRequest.setContentType("application/json");
        httpRequest.execute();
    }

    /**
     * Skips the call when no adaptee exists; reached only through runWhenReady, so normally the
     * adaptee is there.
     */
    private void applyGSensorMode(BRTCDef.BRTCGSensorMode gsensorMode) {
        if (this.adaptee != null) {
            this.adaptee.setGSensorMode(gsensorMode);
        }
    }

    /**
     * Unlike applyGSensorMode, no null check here; it relies on runWhenReady running it only once
     * the adaptee exists.
     */
    private void applyVideoRotation(BRTCDef.BRTCVideoRotation videoRotation) {
        this.adaptee.setVideoEncoderRotation(videoRotation);
    }

    private void applyPauseImage(Bitmap image, int fps) {
        this.adaptee.setVideoMuteImage(image, fps);
    }

    /**
     * Only forwards when an adaptee exists; the watermark arguments go through unchanged.
     */
    private void applyWatermark(Bitmap image, int streamType, float x, float y, float width) {
        if (this.adaptee != null) {
            this.adaptee.setWatermark(image, streamType, x, y, width);
        }
    }

    // runs at once when the adaptee exists, otherwise queues until joinRoom has created it
    private void runWhenReady(Runnable runnable) {
        if (this.adaptee != null) {
            runnable.run();
        } else {
            synchronized (this.lock) {
                // A queued Runnable keeps the arguments it captured, so it replays with the values
                // passed at call time, except where it reads a field such as audioQuality when it
                // runs.
                this.pendingTasks.add(runnable);
            }
        }
    }

    /**
     * Sends the code with an empty message and a null bundle. It does nothing when no listener is
     * set, so errors raised before setListener are lost.
     */
    private void reportError(final int errorCode) {

        if (listener != null) {
            listener.onError(errorCode, "", null);
        }
    }

    @Override
    public void setListener(BRTCListener listener) {
        // A plain assignment; listenerProxy reads this field on every event.
        this.listener = listener;
    }

    @Override
    public void setAudioQuality(final BRTCDef.BRTCAudioQuality qualityValue) {
        // Saved before queueing so the runnable applies the newest quality when it finally runs.
        this.audioQuality = qualityValue;
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setAudioQuality(BRTCAdapter.this.audioQuality);
            }
        });
    }

    /**
     * Checks the params, resolves the API host, then requests a token asynchronously. The callback
     * validates the token, fills a BRTCRoomConfig from the token's payload, builds the adaptee,
     * joins, and finally replays the queued calls. Every failure is reported through reportError
     * and leaves queued calls waiting.
     */
    @Override
    public void joinRoom(BRTCDef.BRTCParams params) {

        // A missing listener only warns; the join goes on, but any error it reports will reach no
        // one.
        if (this.listener == null) {
            LogUtil.w(TAG, "joinRoom, but not set BRTCListener yet.");
        }

        // A null params object fails at once with -3301, and no request is made.
        if (null == params) {
            LogUtil.e(TAG, "Null BRTCParams object, cannot join room");
            this.reportError(-3301);
            return;
        }

        // A null or empty appId fails with -3317 before any network call.
        if (null == params.appId || params.appId.isEmpty()) {
            LogUtil.e(TAG, "Not found valid AppId, cannot join room");
            this.reportError(-3317);
            return;
        }

        // Resolved on every join, so a changed deploy type takes effect at the next joinRoom.
        this.baseUrl = this.resolveApiUrl(this.context);

        this.requestUserToken(params.sign, this.context, new Callbacks.ResultCallback<o_2>() {
            @Override
            public void onResult(o_2 object) {
                // A null token object covers every failure path in requestUserToken, and each
                // becomes -2001.
                if (object == null) {
                    LogUtil.e(BRTCAdapter.TAG, "Cannot retrieve user token information, cannot join room");
                    reportError(-2001);
                } else {
                    l_2 cipherToken = object.u("ut");
                    if (cipherToken == null) {
                        LogUtil.e(BRTCAdapter.TAG, "Cannot retrieve ut from token, cannot join room");
                        reportError(-2001);
                    } else {
                        // An empty or null result for "ut" falls to the else branch further down
                        // and also reports -2001.
                        String jwt = cipherToken.j();
                        if (jwt != null && !jwt.isEmpty()) {
                            // The config starts from the caller's params; the token's values then
                            // fill in or override its fields.
                            BRTCRoomConfig roomConfig = new BRTCRoomConfig(params);
                            l_2 services = object.u("services");
                            if (services == null) {
                                LogUtil.e(BRTCAdapter.TAG, "Cannot retrieve services from token, cannot join room");
                                reportError(-2001);
                            } else {
                                // The "services" value is replaced by the result of g(); if that
                                // result is null, the same -2001 is reported.
                                services = services.g();
                                if (services == null) {
                                    LogUtil.e(BRTCAdapter.TAG, "Cannot retrieve services from token, cannot join room");
                                    reportError(-2001);
                                } else {
                                    // Stored as its text form.
                                    roomConfig.services = services.toString();
                                    // The split pattern escapes the dot so it splits on a literal
                                    // "."; a token with no dot, such as "abc", gives one part and
                                    // fails with -2001.
                                    String[] jwts = jwt.split("\\.");
                                    if (jwts.length < 2) {
                                        LogUtil.e(BRTCAdapter.TAG, "Invalid user token format, cannot join room");
                                        reportError(-2001);
                                    } else {
                                        roomConfig.context = context;

                                        try {
                                            // The second dot-separated segment, the payload in JWT
                                            // layout, is decoded as URL-safe Base64 without
                                            // padding. A decode or parse failure lands in the
                                            // catch below as -2001.
                                            String secondJwt = new String(Base64.decode(jwts[1], Base64.NO_PADDING | Base64.URL_SAFE));
                                            o_2 j2 = new q().c(secondJwt).g();
                                            // The room check runs only when "r" is present, and
                                            // compares it to the caller's room id before the "@"
                                            // suffix is added. On a mismatch it reports -3318 and
                                            // returns, so no adaptee is built and pending calls
                                            // stay queued.
                                            if (j2.x("r")) {
                                                l_2 roomNumber = j2.u("r");
                                                if (!roomConfig.roomId.equals(roomNumber.j())) {
                                                    LogUtil.e(BRTCAdapter.TAG, "Invalid room id, cannot join room");
                                                    reportError(-3318);
                                                    return;
                                                }
                                            }

                                            // The whole token, not just the decoded payload, goes
                                            // to the engine.
                                            roomConfig.token = jwt;
                                            BRTCEngineFactory.EngineType engineType;
                                            // An "m" value of 1 selects the TRTC engine type and
                                            // also copies "c" into tAppId and "l" into region; any
                                            // other value selects BRTC and leaves those two fields
                                            // as they were.
                                            if ((j2.u("m").d()) == 1) {
                                                engineType = BRTCEngineFactory.EngineType.TRTC;
                                                roomConfig.tAppId = j2.u("c").d();
                                                roomConfig.region = j2.u("l").j();
                                            } else {
                                                engineType = BRTCEngineFactory.EngineType.BRTC;
                                            }

                                            // Each optional key below overrides the config only
                                            // when present; an absent key leaves the value that
                                            // came from params.
                                            if (j2.x("sub")) {
                                                roomConfig.user = new BRTCDef.BRTCUser(j2.u("sub").d());
                                            }

                                            if (j2.x("sig")) {
                                                roomConfig.userSign = j2.u("sig").j();
                                            }

                                            if (j2.x("s")) {
                                                roomConfig.uri = j2.u("s").j();
                                            }

                                            if (j2.x("u")) {
                                                roomConfig.userAppId = j2.u("u").j();
                                            }

                                            // Done after the room check, so the check saw the
                                            // plain id. Room "1001" with userAppId "abc" becomes
                                            // "1001@abc".
                                            roomConfig.roomId = roomConfig.roomId + BRTCAdapter.SEPARATOR + roomConfig.userAppId;
                                            // The report block is optional. When it exists, each
                                            // threshold present under its "rtc" object is copied
                                            // into the config.
                                            o_2 report = object.w("report");
                                            if (report != null) {
                                                o_2 rtcReport = report.w("rtc");

                                                if (rtcReport.x("video_loss_rate_threshold")) {
                                                    roomConfig.videoLossRateThreshold = rtcReport.u("video_loss_rate_threshold").d();
                                                }

                                                if (rtcReport.x("audio_loss_rate_threshold")) {
                                                    roomConfig.audioLossRateThreshold = rtcReport.u("audio_loss_rate_threshold").d();
                                                }

                                                if (rtcReport.x("down_video_loss_rate_threshold ")) {
                                                    roomConfig.videoLossRateThreshold = rtcReport.u("down_video_loss_rate_threshold").d();
                                                }

                                                if (rtcReport.x("down_audio_loss_rate_threshold ")) {
                                                    roomConfig.audioLossRateThreshold = rtcReport.u("down_audio_loss_rate_threshold ").d();
                                                }

                                                if (rtcReport.x("send_frame_rate_threshold")) {
                                                    roomConfig.sendFrameRateThreshold = rtcReport.u("send_frame_rate_threshold").d();
                                                }

                                                if (rtcReport.x("video_frame_render_interval_threshold")) {
                                                    roomConfig.videoFrameRenderIntervalThreshold = rtcReport.u("video_frame_render_interval_threshold").d();
                                                }

                                                if (rtcReport.x("audio_frame_render_interval_threshold")) {
                                                    roomConfig.audioFrameRenderIntervalThreshold = rtcReport.u("audio_frame_render_interval_threshold").d();
                                                }

                                                if (rtcReport.x("meet_call_quality_upload_rate_interval")) {
                                                    roomConfig.meetCallQualityUploadRateInterval = rtcReport.u("meet_call_quality_upload_rate_interval").d();
                                                }

                                                // The redundancy falls back to 10.0 only when a
                                                // report exists but lacks this key; with no report
                                                // at all, the field is left as it was.
                                                if (rtcReport.x("audio_opus_encode_redundancy")) {
                                                    roomConfig.audioOpusEncodeRedundancy = rtcReport.u("audio_opus_encode_redundancy").c();
                                                } else {
                                                    roomConfig.audioOpusEncodeRedundancy = 10.0F;
                                                }

                                                // The retry interval and retry count come from the
                                                // same "rtc" object and are copied only when
                                                // present.
                                                if (rtcReport.x("flow_retry_interval")) {
                                                    roomConfig.flowRetryInterval = rtcReport.u("flow_retry_interval").d();
                                                }

                                                if (rtcReport.x("flow_retry_times")) {
                                                    roomConfig.flowRetryTimes = rtcReport.u("flow_retry_times").d();
                                                }
                                            }

                                            // The token and userSign are masked as *** so secrets
                                            // never reach the log.
                                            LogUtil.v(BRTCAdapter.TAG, "getTokenBySign return [tAppId=" + roomConfig.tAppId
                                                    + ", token=***, userAppId="
                                                    + roomConfig.userAppId + ", uri=" + roomConfig.uri
                                                    + ", userSign=***]");
                                            LogUtil.i(BRTCAdapter.TAG,
                                                    "createBRTCAdaptee, engine type = " + engineType + ", self uid = "
                                                            + roomConfig.user.getUserId());

                                            // Params cached, and possibly merged, before the join
                                            // travel inside the room config rather than through a
                                            // separate call.
                                            if (extraParams != null && !extraParams.isEmpty()) {
                                                roomConfig.extraParams = extraParams;
                                            }

                                            roomConfig.baseUrl = baseUrl;
                                            // From this point, runWhenReady runs calls immediately
                                            // instead of queueing them.
                                            adaptee = BRTCEngineFactory.create(roomConfig, engineType);

                                            LogUtil.i(BRTCAdapter.TAG, "create a new BRTC adaptee:" + BRTCAdapter.this.adaptee);
                                            // The proxy is installed before joinRoom so that
                                            // events raised during the join reach the caller's
                                            // listener.
                                            adaptee.setListener(listenerProxy);

                                            // The managers receive the new adaptee here; before
                                            // this they have none set through this class.
                                            if (beautyManager != null) {
                                                beautyManager.setBRTCAdapter(adaptee);
                                            }

                                            if (deviceManager != null) {
                                                deviceManager.setBRTCAdapter(adaptee);
                                            }

                                            // pass the token's settings on as audio config extra params
                                            o_2 settings = object.w("settings");
                                            // The adaptee now exists, so setExtraParams stores the
                                            // string outright and calls the adaptee at once,
                                            // before joinRoom. A settings object S is sent as
                                            // {"brtc.audio.config": S}.
                                            if (settings != null) {
                                                o_2 audioConfigObject = new o_2();
                                                audioConfigObject.o("brtc.audio.config", settings);
                                                setExtraParams(audioConfigObject.toString());
                                            }
                                            adaptee.joinRoom(roomConfig);
                                            // The "p" option is applied only after joinRoom has
                                            // been called on the adaptee.
                                            if (j2.x("p")) {
                                                adaptee.applyTokenOption(j2.u("p").d());
                                            }

                                            // Calls made before the token arrived, such as an
                                            // early startLocalPreview, run now and in their
                                            // original order, after the join and the token option.
                                            BRTCAdapter.this.runPendingTasks();
                                        } catch (Exception error) {
                                            error.printStackTrace();
                                            LogUtil.e(BRTCAdapter.TAG, "Unknown error found when joining room: " + error.toString());
                                            reportError(-2001);
                                        }

                                    }
                                }
                            }
                        } else {
                            LogUtil.e(BRTCAdapter.TAG, "Cannot retrieve ut from token, cannot join room");
                            reportError(-2001);
                        }
                    }
                }
            }
        });
    }

    /**
     * Like the other runWhenReady wrappers below, it queues until the join and then replays with
     * the captured arguments.
     */
    @Override
    public void setVideoEncoderParam(final BRTCSendVideoConfig param) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setVideoEncoderParam(param);
            }
        });
    }

    @Override
    public void startScreenCapture(final BRTCSendVideoConfig videoConfig, final BRTCScreenShareConfig shareConfig) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.startScreenCapture(videoConfig, shareConfig);
            }
        });
    }

    /**
     * Sent through applyVideoRotation, which touches the adaptee without a null check and is safe
     * only because it is reached through runWhenReady.
     */
    @Override
    public void setVideoEncoderRotation(final BRTCDef.BRTCVideoRotation rotation) {
        this.runWhenReady(new Runnable() {
            public void run() {
                applyVideoRotation(rotation);
            }
        });
    }

    @Override
    public void startRemoteView(final String userId, final BRTCVideoView videoView, final BRTCDef.BRTCVideoStreamType streamType) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.startRemoteView(userId, videoView, streamType);
            }
        });
    }

    /**
     * A stop issued before the join is queued too, so it runs only after the join, in its place in
     * the queue.
     */
    @Override
    public void stopAllRemoteView() {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.stopAllRemoteView();
            }
        });
    }

    @Override
    public void updateRemoteView(final String userId, final int streamType, final BRTCVideoView view) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.updateRemoteView(userId, streamType, view);
            }
        });
    }

    @Override
    public void startLocalPreview(final boolean enable, final BRTCVideoView videoView) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.startLocalPreview(enable, videoView);
            }
        });
    }

    @Override
    public void setRemoteViewFillMode(final String userId, final BRTCDef.BRTCVideoFillMode fillMode) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setRemoteViewFillMode(userId, fillMode);
            }
        });
    }

    @Override
    public void setLocalViewFillMode(final BRTCDef.BRTCVideoFillMode fillMode) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setLocalViewFillMode(fillMode);
            }
        });
    }

    @Override
    public void muteRemoteVideoStream(final String userId, final boolean streamType) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.muteRemoteVideoStream(userId, streamType);
            }
        });
    }

    /**
     * The value is cached so getAudioCaptureVolume can answer before the join.
     */
    @Override
    public void setAudioCaptureVolume(int streamType) {
        this.cachedVideoFps = streamType;
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setAudioCaptureVolume(streamType);
            }
        });
    }

    @Override
    public int getAudioCaptureVolume() {
        // Before the join it returns the last value set: after setAudioCaptureVolume(60) it
        // returns 60, and with no call it returns 100. After the join it asks the adaptee.
        return adaptee != null ? adaptee.getAudioCaptureVolume() : this.cachedVideoFps;
    }

    @Override
    public void setAudioPlayoutVolume(int streamType) {
        // The value is cached so getAudioPlayoutVolume can answer before the join.
        this.cachedAudioFps = streamType;
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setAudioPlayoutVolume(streamType);
            }
        });
    }

    @Override
    public int getAudioPlayoutVolume() {
        // Same rule as getAudioCaptureVolume: before the join it returns the cached value, 100
        // until one is set, and after the join it asks the adaptee.
        return adaptee != null ? adaptee.getAudioPlayoutVolume() : this.cachedAudioFps;
    }

    @Override
    public void showDebugView(int streamType) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.showDebugView(streamType);
            }
        });
    }

    @Override
    public void setLogLevel(final BRTCDef.BRTCLogLevel logLevel) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setLogLevel(logLevel);
            }
        });
    }

    @Override
    public void muteLocalAudio(final boolean mute) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.muteLocalAudio(mute);
            }
        });
    }

    @Override
    public void muteRemoteAudio(final String userId, final boolean mute) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.muteRemoteAudio(userId, mute);
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.muteAllRemoteAudio(mute);
            }
        });
    }

    public BRTCDeviceManager getDeviceManager() {
        return this.deviceManager;
    }

    public BRTCBeautyManager getBeautyManager() {
        return this.beautyManager;
    }

    /**
     * Not queued: with no adaptee it returns -1 and the request is dropped.
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, final BRTCSendVideoConfig param) {
        return this.adaptee != null ? this.adaptee.enableEncSmallVideoStream(enable, param) : -1;
    }

    @Override
    public void muteLocalVideo(final boolean mute) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.muteLocalVideo(mute);
            }
        });
    }

    @Override
    public void pauseScreenCapture() {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.pauseScreenCapture();
            }
        });
    }

    @Override
    public void resumeScreenCapture() {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.resumeScreenCapture();
            }
        });
    }

    @Override
    public void stopScreenCapture() {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.stopScreenCapture();
            }
        });
    }

    @Override
    public void stopLocalPreview() {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.stopLocalPreview();
            }
        });
    }

    /**
     * Sent through applyWatermark, which repeats the null check at run time.
     */
    @Override
    public void setWatermark(final Bitmap image, final int streamType, final float x, final float y, final float width) {
        this.runWhenReady(new Runnable() {
            public void run() {
                applyWatermark(image, streamType, x, y, width);
            }
        });
    }

    @Override
    public void setVideoMuteImage(final Bitmap pauseImg, final int pauseFps) {
        this.runWhenReady(new Runnable() {
            @Override
            public void run() {
                applyPauseImage(pauseImg, pauseFps);
            }
        });
    }

    /**
     * Before the join, the leave waits in the queue and runs right after the join's replay reaches
     * it.
     */
    @Override
    public void leaveRoom() {
        this.runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.leaveRoom();
            }
        });
    }

    @Override
    public void setNetworkQosParam(final BRTCDef.BRTCNetworkQosParam param) {
        this.runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setNetworkQosParam(param);
            }
        });
    }

    /**
     * With an adaptee, it destroys it under the lock and clears the field, so later calls queue
     * again until another joinRoom. Before any join, the release waits in the queue until a join
     * has run.
     */
    public void release() {
        this.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (adaptee != null) {
                    synchronized (lock) {
                        adaptee.destroy();
                        adaptee = null;
                    }
                }
            }
        });
    }

    @Override
    public void setRemoteVideoStreamType(final String userId, final int value) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setRemoteVideoStreamType(userId, value);
            }
        });
    }

    @Override
    public void setRemoteAudioVolume(final String userId, final int volume) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setRemoteAudioVolume(userId, volume);
            }
        });
    }

    /**
     * Before the join, params are cached, or merged into the cached string, so joinRoom can pass
     * them in the config. Once the adaptee exists, the cache is simply overwritten.
     */
    @Override
    public void setExtraParams(final String params) {
        if (this.adaptee == null) {
            if (this.extraParams == null) {
                this.extraParams = params;
            } else if (!this.extraParams.equals(params)) {
                // merge the new sections' values into the cached ones
                try {

                    JSONObject newObj = new JSONObject(params);
                    JSONObject oldObj = new JSONObject(this.extraParams);
                    Iterator iterator = newObj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        JSONObject newSubObj = newObj.optJSONObject(key);
                        JSONObject oldSubObj = oldObj.optJSONObject(key);
                        // When the new value for a key is not an object, the cached section for
                        // that key is put back. If there is none, put is given null, which in
                        // org.json removes the key.
                        if (newSubObj != null) {
                            Iterator subIterator = newSubObj.keys();
                            while (subIterator.hasNext()) {
                                String subKey = (String) subIterator.next();
                                String subValue = newSubObj.optString(subKey);
                                if (oldSubObj != null) {
                                    oldSubObj.put(subKey, subValue);
                                } else {
                                    oldSubObj = newSubObj;
                                }

                            }
                        }
                        oldObj.put(key, oldSubObj);

                    }
                    this.extraParams = oldObj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.extraParams = params;
        }

        // The raw params, not the merged string, are what the adaptee receives. Before the join,
        // they reach it both inside the config and again through this queued call.
        this.runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setExtraParams(params);
            }
        });
    }

    @Override
    public void snapshotVideo(final String userId, final BRTCListener.BRTCSnapShotListener snapShotListener) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.snapshotVideo(userId, snapShotListener);
            }
        });
    }

    @Override
    public void enableAudioVolumeEvaluation(final int value) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.enableAudioVolumeEvaluation(value);
            }
        });
    }

    @Override
    public void setGSensorMode(final BRTCDef.BRTCGSensorMode mode) {
        this.runWhenReady(new Runnable() {
            public void run() {
                applyGSensorMode(mode);
            }
        });
    }

    /**
     * Not queued: with no adaptee it returns false and the message is not sent.
     */
    @Override
    public boolean sendSEIMsg(byte[] data, int index) {
        return this.adaptee != null ? this.adaptee.sendSEIMsg(data, index) : false;
    }

    @Override
    public void enableTorch(final boolean value) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.enableTorch(value);
            }
        });
    }

    @Override
    public void enableAudioEarMonitoring(final boolean value) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.enableAudioEarMonitoring(value);
            }
        });
    }

    /**
     * With no adaptee, it returns -1 instead of a status.
     */
    @Override
    public int getRemoteStreamStatus(String userId, BRTCDef.BRTCVideoStreamType streamType) {
        return this.adaptee != null ? this.adaptee.getRemoteStreamStatus(userId, streamType) : -1;
    }

    @Override
    public void setRemoteViewRotation(final String userId, final int rotation) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setRemoteViewRotation(userId, rotation);
            }
        });
    }

    /**
     * With no adaptee, it returns -1 and the frame listener is not registered.
     */
    @Override
    public int setLocalVideoRenderListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        return this.adaptee != null ? this.adaptee.setLocalVideoRenderListener(pixelFormat, bufferType, listener) : -1;
    }


    /**
     * With no adaptee, it returns false and the command is dropped, not queued.
     */
    @Override
    public boolean sendCustomCmdMsg(int index, byte[] data, boolean reliable, boolean ordered) {
        if (this.adaptee != null) {
            return this.adaptee.sendCustomCmdMsg(index, data, reliable, ordered);
        }
        return false;
    }

    @Override
    public void setSystemVolumeType(final BRTCDef.BRTCSystemVolumeType volumeType) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setSystemVolumeType(volumeType);
            }
        });
    }

    /**
     * The route is queued until the join like the other device settings, and applied in call
     * order.
     */
    @Override
    public void setAudioRoute(final BRTCDef.BRTCAudioRoute route) {
        this.runWhenReady(new Runnable() {
            public void run() {
                adaptee.setAudioRoute(route);
            }
        });
    }

}

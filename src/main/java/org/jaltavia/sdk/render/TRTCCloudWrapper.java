/*
 * Adapts the SDK's BRTC-level calls and types onto the process-wide TRTCCloud instance,
 * translating enums, fill modes, rotation and mirror rules and send-video configs into TRTC
 * constants and parameter objects. Most methods forward directly, while buildEncParam turns a
 * BRTCSendVideoConfig into encoder parameters by snapping its size to a TRTC resolution id, with
 * the top widescreen tier chosen by the running SDK version. The local preview view is kept so
 * stopScreenShare can restart the camera preview on it. A volatile field holds the current frame
 * listener for a bridge that setLocalVideoFrameListener registers. setListener mutes all remote
 * media before installing the listener, and enterRoom joins the live scene as audience with
 * default encoder settings.
 */
package org.jaltavia.sdk.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoFrame;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.MirrorRotationMode;
import org.jaltavia.sdk.util.VideoFrameConverter;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

class TRTCCloudWrapper {

  /**
   * Comes from TRTCCloud.sharedInstance, so every wrapper in the process drives the same engine.
   */
  private TRTCCloud trtcCloud;
  /**
   * Set by startLocalPreview and reused by stopScreenShare to restart the camera preview; it stays
   * null until a preview has been started.
   */
  private TXCloudVideoView localView;
  /**
   * Volatile because the bridge in setLocalVideoFrameListener reads it from the SDK's video
   * callbacks; each callback copies it to a local once, so a concurrent replacement or clearing
   * cannot change it partway through a call.
   */
  private volatile BRTCListener.BRTCVideoFrameListener videoFrameListener;
  /**
   * Read once at construction; resolveResolutionId compares it with 7.4 to pick the largest 16:9
   * tier.
   */
  private final String sdkVersion = TRTCCloud.getSDKVersion();

  TRTCCloudWrapper(Context context) {
    trtcCloud = TRTCCloud.sharedInstance(context);
  }

  /**
   * Fill maps to TRTC's FILL constant, and every other value, Fit included, maps to FIT; a null
   * argument throws from the switch.
   */
  private static int toNativeFillMode(BRTCDef.BRTCVideoFillMode brtcVideoFillMode) {
    switch (brtcVideoFillMode) {

      case BRTCVideoFillMode_Fill:
        return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
      case BRTCVideoFillMode_Fit:
      default:
        return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
    }
  }

  /**
   * A null config gives null, which callers pass straight on to TRTC; otherwise config.resolution
   * must be non-null because its width and height are read directly.
   */
  private TRTCCloudDef.TRTCVideoEncParam buildEncParam(BRTCSendVideoConfig config) {
    if (config == null) {
      return null;
    }
    TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    BRTCSendVideoConfig.BRTCVideoResolution resolution = config.resolution;
    int w = resolution.width;
    int h = resolution.height;
    int bitrate = config.bitrate;

    // Width and height become a TRTC resolution id from a fixed ladder rather than pixel sizes, so
    // the encoded size can differ from the configured one.
    encParam.videoResolution = resolveResolutionId(w, h);
    encParam.videoBitrate = bitrate;
    encParam.videoFps = config.frameRate;
    encParam.videoResolutionMode = toResolutionMode(config.orientationMode);
    return encParam;
  }

  /**
   * PORTRAIT maps to portrait, and LANDSACPE, null and any other value all fall through to
   * landscape.
   */
  private int toResolutionMode(BRTCSendVideoConfig.ORIENTATION_MODE mode) {
    if (mode == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_PORTRAIT) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
    }
    if (mode == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_LANDSACPE) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
    }
    return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
  }

  /**
   * Uses only the shorter and longer sides, so 640x360 and 360x640 give the same id, and
   * orientation comes separately from videoResolutionMode. Squares, ratios below 1.4 and all other
   * shapes each have a ladder in which the first tier whose short side is at least the requested
   * one wins, and anything above the top tier is clamped to it.
   */
  private int resolveResolutionId(int width, int height) {
    int smallSide = Math.min(width, height);
    int bigSide = Math.max(width, height);
    // Example: 200x200 has a short side of 200, above 160 but not above 270, so it maps to
    // 270x270; 600x600 is clamped to 480x480.
    if (smallSide == bigSide) {
      if (smallSide <= 120) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
      } else if (smallSide <= 160) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
      } else if (smallSide <= 270) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
      } else {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
      }
    }
    // Floating-point division avoids integer truncation: 640x480 gives 1.333 and lands on 640x480,
    // while 1280x720 gives 1.778 and continues to the widescreen ladder. A zero side paired with a
    // non-zero side gives Infinity, which fails this test and ends on the smallest widescreen
    // tier.
    if (bigSide * 1.0 / smallSide < 1.4) {
      if (smallSide <= 120) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
      } else if (smallSide <= 180) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
      } else if (smallSide <= 210) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
      } else if (smallSide <= 240) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
      } else if (smallSide <= 300) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
      } else if (smallSide <= 360) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
      } else if (smallSide <= 480) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
      } else {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
      }
    }
    // big / small >= 1.4
    if (smallSide <= 90) {
      // Widescreen example: 854x480 has a ratio of about 1.78 and a short side of 480, which is
      // above 360 but not above 540, so it maps to 960x540.
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
    } else if (smallSide <= 144) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
    } else if (smallSide <= 180) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
    } else if (smallSide <= 270) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
    } else if (smallSide <= 360) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
    } else if (smallSide <= 540) {
      return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
    } else {
      // Compared numerically, part by part: "7.3.1" sorts below "7.4", while "7.10", "8.0" and
      // "10.0" sort above it.
      if (compareVersion(sdkVersion, "7.4") < 0) {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
      } else {
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
      }
    }
  }


  /**
   * Returns the Integer.compare result of the first differing numeric part, and 0 if all parts
   * match. Missing trailing parts count as zero, so "7.4" equals "7.4.0"; a null string throws
   * from split.
   */
  private static int compareVersion(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      int diff = Integer.compare(versionPart(pa, i), versionPart(pb, i));
      if (diff != 0) {
        return diff;
      }
    }
    return 0;
  }

  /**
   * Reads only the leading digits of part i and stops at the first non-digit, so "4-beta" counts
   * as 4, while an empty part, a non-numeric part or an index past the end counts as 0. Very long
   * digit runs wrap around in int arithmetic.
   */
  private static int versionPart(String[] parts, int i) {
    int value = 0;
    if (i < parts.length) {
      String p = parts[i];
      for (int k = 0; k < p.length() && p.charAt(k) >= '0' && p.charAt(k) <= '9'; k++) {
        value = value * 10 + (p.charAt(k) - '0');
      }
    }
    return value;
  }

  public void setPlayoutVolume(final int volume) {
    this.trtcCloud.setAudioPlayoutVolume(volume);
  }

  void setAudioRoute(int result) {
    trtcCloud.setAudioRoute(result);
  }


  /**
   * UIAUTOLAYOUT sends 1 and UIFIXLAYOUT sends 2; any other value, null included, sends 0.
   */
  public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
    int value = 0;
    if (mode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIAUTOLAYOUT) {
      value = 1;
    } else if (mode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIFIXLAYOUT) {
      value = 2;
    }

    this.trtcCloud.setGSensorMode(value);
  }

  void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode brtcVideoFillMode) {
    trtcCloud.setLocalViewFillMode(toNativeFillMode(brtcVideoFillMode));
  }

  /**
   * The listener is stored before registration, so later calls swap the target without
   * re-registering. A fresh bridge is registered with the given pixel format and buffer type.
   * Returns 0 when registered, and -1 when no engine is held, in which case the listener is still
   * stored. A null listener leaves the bridge installed, but every callback then does nothing.
   */
  public int setLocalVideoFrameListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener videoFrameListener) {
    this.videoFrameListener = videoFrameListener;
    if (this.trtcCloud != null) {
      this.trtcCloud.setLocalVideoProcessListener(pixelFormat, bufferType,
        new TRTCCloudListener.TRTCVideoFrameListener() {

          @Override
          public void onGLContextCreated() {
            BRTCListener.BRTCVideoFrameListener listener = TRTCCloudWrapper.this.videoFrameListener;
            if (listener != null) {
              listener.onGLContextCreated();
            }
          }

          @Override
          public void onGLContextDestory() {
            BRTCListener.BRTCVideoFrameListener listener = TRTCCloudWrapper.this.videoFrameListener;
            if (listener != null) {
              listener.onGLContextDestroy();
            }
          }

          @Override
          public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst) {
            BRTCListener.BRTCVideoFrameListener listener = TRTCCloudWrapper.this.videoFrameListener;
            if (listener != null) {
              // The listener receives BRTC frames built from TRTC's source and destination frames,
              // and its output is read back from dst2.
              BRTCVideoFrame src2 = VideoFrameConverter.toBRTCVideoFrame(src);
              BRTCVideoFrame dst2 = VideoFrameConverter.toBRTCVideoFrame(dst);

              listener.onProcessVideoFrame(src2, dst2);

              // write the processed frame back into the SDK's output frame
              VideoFrameConverter.copyToTRTCVideoFrame(dst2, dst);
            }
            // 0 is returned whether or not a listener ran; without one, dst is left exactly as
            // TRTC supplied it.
            return 0;
          }
        });
      return 0;
    } else {
      return -1;
    }
  }

  /**
   * Returns without effect when there is no engine or no mode. The defaults set first, rotation 0
   * with mirroring off, remain for any preview rule other than 1 to 3.
   */
  void applyLocalRenderParams(MirrorRotationMode mode) {

    if (this.trtcCloud == null || mode == null) {
      return;
    }

    TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
    renderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
    renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;

    // Rule 1 mirrors without rotating, rule 2 rotates 180 and mirrors, and rule 3 rotates 180
    // without mirroring.
    if (mode.getPreviewRule() == 1) {
      renderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
      renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
    } else if (mode.getPreviewRule() == 2) {
      renderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
      renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
    } else if (mode.getPreviewRule() == 3) {
      renderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
      renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
    }

    this.trtcCloud.setLocalRenderParams(renderParams);
  }

  void setLocalViewRotation(int rotation) {
    this.trtcCloud.setLocalViewRotation(rotation);
  }

  public void setLogLevel(BRTCDef.BRTCLogLevel level) {
    TRTCCloud.setLogLevel(level.getValue());
  }

  /**
   * Builds a fresh TRTC QoS parameter on every call; a null param or a null preference throws.
   */
  void setNetworkQos(BRTCDef.BRTCNetworkQosParam param) {
    TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = new TRTCCloudDef.TRTCNetworkQosParam();
    trtcNetworkQosParam.preference = param.preference.getValue();
    trtcNetworkQosParam.controlMode = param.controlMode;
    trtcCloud.setNetworkQosParam(trtcNetworkQosParam);
  }

  void setRemoteVolume(String userId, int volume) {
    trtcCloud.setRemoteAudioVolume(userId, volume);
  }

  void setRemoteFillMode(String userId, BRTCDef.BRTCVideoFillMode brtcVideoFillMode) {
    trtcCloud.setRemoteViewFillMode(userId, toNativeFillMode(brtcVideoFillMode));
  }

  /**
   * Only Big selects TRTC's big stream; every other value, null included, selects the small one,
   * and TRTC's result code is returned.
   */
  int setRemoteStreamType(String userId, BRTCDef.BRTCVideoStreamType brtcVideoStreamType) {
    return trtcCloud.setRemoteVideoStreamType(userId, brtcVideoStreamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig ?
      TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG :
      TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
  }

  void setRemoteRotation(String userId, int rotation) {
    trtcCloud.setRemoteViewRotation(userId, rotation);
  }

  /**
   * Only the three listed types reach TRTC; any unlisted constant is ignored, and null throws from
   * the switch.
   */
  void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType brtcSystemVolumeType) {

    switch (brtcSystemVolumeType) {

      case BRTCSystemVolumeTypeVOIP:
        trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
        break;
      case BRTCSystemVolumeTypeMedia:
        trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
        break;
      case BRTCSystemVolumeTypeAuto:
        trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
        break;
    }
  }

  /**
   * Applies the same preview-rule table as applyLocalRenderParams, but to the encoded stream,
   * through separate mirror and rotation calls.
   */
  public void applyEncoderMirrorRotation(MirrorRotationMode mode) {

    if (mode == null) {
      return;
    }

    boolean mirror = false;
    int rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;

    if (mode.getPreviewRule() == 1) {
      rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
      mirror = true;
    } else if (mode.getPreviewRule() == 2) {
      rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
      mirror = true;
    } else if (mode.getPreviewRule() == 3) {
      rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
      mirror = false;
    } else {
      rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
      mirror = false;
    }

    // Both values are sent on every call, so a rule outside 1 to 3 resets earlier encoder settings
    // to no mirror and no rotation.
    this.trtcCloud.setVideoEncoderMirror(mirror);
    this.trtcCloud.setVideoEncoderRotation(rotation);
  }

  /**
   * A null config reaches TRTC as a null encoder parameter, because buildEncParam returns null for
   * it.
   */
  void setEncoderParam(BRTCSendVideoConfig sendVideoConfig) {
    trtcCloud.setVideoEncoderParam(buildEncParam(sendVideoConfig));
  }

  /**
   * Only the four listed rotations are applied; any other value, null included, leaves the encoder
   * rotation as it was.
   */
  public void setEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
    if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0) {
      trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
    } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
      trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
    } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
      trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
    } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
      trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
    }
  }

  public void setVideoMuteImage(Bitmap bmp, int fps) {
    this.trtcCloud.setVideoMuteImage(bmp, fps);
  }

  public void setWatermark(Bitmap watermarkBitmap, int streamType, float x, float y, float width) {
    this.trtcCloud.setWatermark(watermarkBitmap, streamType, x, y, width);
  }

  void snapshotVideo(String userId, int type, TRTCCloudListener.TRTCSnapshotListener listener) {
    trtcCloud.snapshotVideo(userId, type, listener);
  }

  void startLocalAudio(int quality) {
    trtcCloud.startLocalAudio(quality);
  }

  /**
   * view.getView() must return a TXCloudVideoView because it is cast; the view is kept for
   * stopScreenShare to reuse.
   */
  void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
    localView = (TXCloudVideoView) view.getView();
    trtcCloud.startLocalPreview(frontCamera, localView);
  }

  void startRemoteView(String userId, BRTCVideoView view) {
    trtcCloud.startRemoteView(userId, (TXCloudVideoView) view.getView());
  }

  /**
   * Camera preview is stopped before capture starts, and the encoder parameters come from the same
   * send config and resolution ladder as camera video; screenShareConfig must be non-null.
   */
  public void startScreenShare(BRTCSendVideoConfig sendVideoConfig, BRTCScreenShareConfig screenShareConfig) {
    TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
    params.floatingView = screenShareConfig.floatingView;
    this.trtcCloud.stopLocalPreview();
    this.trtcCloud.startScreenCapture(buildEncParam(sendVideoConfig), params);
  }

  void stopLocalAudio() {
    trtcCloud.stopLocalAudio();
  }

  void stopLocalPreview() {
    trtcCloud.stopLocalPreview();
  }

  void stopRemoteView(String userId) {
    trtcCloud.stopRemoteView(userId);
  }

  /**
   * Restarts the preview on the front camera and on the last view given to startLocalPreview,
   * regardless of which camera was in use before sharing.
   */
  public void stopScreenShare() {
    trtcCloud.stopScreenCapture();
    trtcCloud.startLocalPreview(true, this.localView);
  }

  void switchRole(boolean toPublish) {
    trtcCloud.switchRole(toPublish ? 20 : 21);
  }

  /**
   * Releases the process-wide shared instance, which affects every wrapper built on it, not only
   * this one.
   */
  void destroyInstance() {
    TRTCCloud.destroySharedInstance();

  }

  void enableAudioVolumeEvaluation(int intervalMs) {
    trtcCloud.enableAudioVolumeEvaluation(intervalMs);
  }

  /**
   * The small stream's encoder parameters come from sendVideoConfig through the same resolution
   * ladder as the main stream; TRTC's result code is returned.
   */
  int enableSmallVideoStream(boolean enable, BRTCSendVideoConfig sendVideoConfig) {
    return trtcCloud.enableEncSmallVideoStream(enable, buildEncParam(sendVideoConfig));
  }

  public int getAudioCaptureVolume() {
    return this.trtcCloud.getAudioCaptureVolume();
  }

  public int getAudioPlayoutVolume() {
    return this.trtcCloud.getAudioPlayoutVolume();
  }

  /**
   * Returns null when no engine is held.
   */
  public TXBeautyManager getBeautyManager() {
    if (this.trtcCloud != null) {
      return this.trtcCloud.getBeautyManager();
    }
    return null;
  }

  public TXDeviceManager getDeviceManager() {
    if (this.trtcCloud != null) {
      return this.trtcCloud.getDeviceManager();
    }
    return null;
  }

  /**
   * Because remote audio and video are muted before the listener is installed, callers must unmute
   * explicitly to hear or see remote users.
   */
  void setListener(TRTCCloudListener listener) {

    // 默认项设置
    this.trtcCloud.muteAllRemoteAudio(true);
    this.trtcCloud.muteAllRemoteVideoStreams(true);

    trtcCloud.setListener(listener);
  }

  /**
   * Joins in the live scene, then switches to audience and applies encoder parameters from a
   * default BRTCSendVideoConfig, so publishing requires a later switchRole call.
   */
  void enterRoom(TRTCCloudDef.TRTCParams params) {
    trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience); // 默认观众
    trtcCloud.setVideoEncoderParam(buildEncParam(new BRTCSendVideoConfig()));
  }

  void exitRoom() {
    trtcCloud.exitRoom();
  }

  void muteAllRemoteAudio(boolean enable) {
    trtcCloud.muteAllRemoteAudio(enable);
  }

  void muteAllRemoteVideo(boolean enable) {
    trtcCloud.muteAllRemoteVideoStreams(enable);
  }

  void muteLocalAudio(boolean enable) {
    trtcCloud.muteLocalAudio(enable);
  }

  void muteLocalVideo(boolean enable) {
    trtcCloud.muteLocalVideo(enable);
  }

  void muteRemoteAudio(String userId, boolean enable) {
    trtcCloud.muteRemoteAudio(userId, enable);
  }

  void muteRemoteVideo(String userId, boolean enable) {
    trtcCloud.muteRemoteVideoStream(userId, enable);
  }

  public void pauseScreenShare() {
    trtcCloud.pauseScreenCapture();
  }

  public void resumeScreenShare() {
    trtcCloud.resumeScreenCapture();
  }

  public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
    return this.trtcCloud.sendCustomCmdMsg(cmdId, data, reliable, ordered);
  }

  public boolean sendSEIMsg(byte[] data, int repeatCount) {
    return this.trtcCloud.sendSEIMsg(data, repeatCount);
  }

  public void setCaptureVolume(int volume) {
    this.trtcCloud.setAudioCaptureVolume(volume);
  }
}

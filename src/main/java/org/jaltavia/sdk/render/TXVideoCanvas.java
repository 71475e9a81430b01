/*
 * Renders through a TXCloudVideoView that draws into its own SurfaceView and sizes that
 * SurfaceView inside a FrameLayout container. In Fit mode the surface is shrunk to the largest box
 * with the video's aspect ratio and centred; otherwise it fills the container. New video sizes,
 * mode and rotation changes, and changes to the container's bounds all post a layout update to the
 * main handler. setZOrderMediaOverlay and the Fit computation use the container set by
 * attachContainer.
 */
package org.jaltavia.sdk.render;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

class TXVideoCanvas extends BRTCVideoView {

  private SurfaceView surfaceView;
  private FrameLayout parentLayout;
  private int videoWidth, videoHeight;

  TXVideoCanvas(Context context) {
    super(context);
  }

  /**
   * The video is scaled by the smaller of the two parent-to-video ratios, so it fits whole: a
   * 1280x720 video in a 1000x1000 parent gives min(0.78125, 1.389) = 0.78125 and a 1000x562 box.
   * With no video size yet, the parent's full size is returned.
   */
  private Pair<Integer, Integer> computeFitSize() {
    if (videoWidth != 0 && videoHeight != 0) {
      int parentWidth = parentLayout.getWidth();
      int parentHeight = parentLayout.getHeight();
      float ratio = Math.min(parentWidth * 1.0f / videoWidth, parentHeight * 1.0f / videoHeight);
      return new Pair<>((int) (videoWidth * ratio), (int) (videoHeight * ratio));
    } else {
      return new Pair<>(parentLayout.getWidth(), parentLayout.getHeight());
    }
  }

  private void updateLayout() {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // Layout params are null until the SurfaceView has been added to a container, so updates
        // that run before then are dropped.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        if (params == null) {
          return;
        }
        if (renderMode == BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit) {
          Pair<Integer, Integer> fitSize = computeFitSize();
          params.width = fitSize.first;
          params.height = fitSize.second;
          params.gravity = Gravity.CENTER;
        } else {
          // Fill stretches the SurfaceView over the whole container, whatever the video size.
          params.width = ViewGroup.LayoutParams.MATCH_PARENT;
          params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        surfaceView.setLayoutParams(params);
      }
    });
  }

  /**
   * Layout is recomputed only when the size actually changes, so repeated reports of the same size
   * post nothing.
   */
  void setVideoSize(int width, int height) {
    int oldWidth = videoWidth;
    int oldHeight = videoHeight;
    videoWidth = width;
    videoHeight = height;
    if (oldWidth != videoWidth || oldHeight != videoHeight) {
      updateLayout();
    }
  }

  /**
   * The view must be a FrameLayout because it is cast. Adding the surface is posted to the main
   * handler, but the listener is registered at once, and it repositions the surface whenever the
   * container's bounds change.
   */
  void attachContainer(View view) {
    parentLayout = (FrameLayout) view;
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        parentLayout.addView(surfaceView);
      }
    });
    parentLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
          updateLayout();
        }
      }
    });
  }

  @Override
  protected void init() {
    // The SurfaceView is created before the TXCloudVideoView that wraps it, and the stored mirror,
    // render mode and rotation are then reapplied to the new view.
    surfaceView = new SurfaceView(context);
    view = new TXCloudVideoView(surfaceView);
    setMirror(verticalMirror, horizontalMirror);
    setRenderMode(renderMode);
    setRenderRotation(renderRotation);
  }

  @Override
  public void setMirror(boolean isVerticalMirror, boolean isHorizontalMirror) {
    TXCloudVideoView view = (TXCloudVideoView) this.view;
    LogUtil.i("BRTCTXCanvas", "setMirror: " + isHorizontalMirror);
    // Only the horizontal flag is passed on.
    view.setMirror(isHorizontalMirror);
  }

  @Override
  public void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
    this.renderMode = mode;
    TXCloudVideoView view = (TXCloudVideoView) this.view;
    switch (mode) {

      case BRTCVideoFillMode_Fill:
        view.setRenderMode(0);
        break;
      case BRTCVideoFillMode_Fit:
      default:
        view.setRenderMode(1);
        break;
    }
    updateLayout();
  }

  @Override
  public void setRenderRotation(int rotation) {
    this.renderRotation = rotation;
    TXCloudVideoView view = (TXCloudVideoView) this.view;
    view.setRenderRotation(rotation);
    updateLayout();
  }

  @Override
  public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    // Every child of the container is removed and only the SurfaceView is re-added with its
    // current params, so the z-order flag applies on reattachment and any other children of the
    // container are dropped.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        surfaceView.setZOrderMediaOverlay(isMediaOverlay);
        parentLayout.removeAllViews();
        parentLayout.addView(surfaceView, surfaceView.getLayoutParams());
      }
    });
  }
}

/*
 * Pairs a BRTCStream built from a user id and stream type with an optional TXVideoCanvas and
 * remembers the last video size, so a canvas attached later still receives it, while setSize
 * forwards at once when a canvas is present.
 */
package org.jaltavia.sdk.render;

import org.jaltavia.sdk.model.output.BRTCStream;

/**
 * Holds a stream and forwards its video size to the attached canvas.
 */
public class StreamViewHolder {

  private TXVideoCanvas view;
  private BRTCStream stream;
  private int width = 0;
  private int height = 0;

  StreamViewHolder(String userId, String streamType) {
    stream = new BRTCStream(userId, streamType);
  }

  BRTCStream getStream() {
    return stream;
  }

  public void setView(TXVideoCanvas view) {
    this.view = view;
    // A zero width or height means no size has been reported yet, so nothing is forwarded.
    if (view != null && width != 0 && height != 0) {
      view.setVideoSize(width, height);
    }
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    TXVideoCanvas view = this.view;
    if (view != null) {
      view.setVideoSize(width, height);
    }
  }
}

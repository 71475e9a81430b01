// Stand-in for GSYVideoPlayer's playback callback type; the app only clears it.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}

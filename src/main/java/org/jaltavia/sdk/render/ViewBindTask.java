/*
 * Binds a remote view in two steps: bindVideoView attaches a new canvas on the work handler, then
 * RemoteViewBindTask renders into it on the main handler.
 */
package org.jaltavia.sdk.render;

import org.jaltavia.sdk.BRTCVideoView;

class ViewBindTask implements Runnable {
    final TrtcClient client;
    final BRTCVideoView view;
    final int userId;

    ViewBindTask(TrtcClient client, BRTCVideoView view, int userId) {
        this.client = client;
        this.view = view;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.bindVideoView(view);
        // Posted only after bindVideoView returns, so the canvas RemoteViewBindTask reads is
        // already on the view.
        client.mainHandler.post(new RemoteViewBindTask(this));
    }
}

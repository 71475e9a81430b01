/*
 * Runs on the main handler once ViewBindTask has attached a canvas to the view. It finds the
 * user's StreamViewHolder, hands it that canvas and has the engine render the remote user into it.
 */
package org.jaltavia.sdk.render;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.BRTCVideoWrapper;

class RemoteViewBindTask implements Runnable {
    final ViewBindTask task;

    RemoteViewBindTask(ViewBindTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        StreamViewHolder holder = task.client.remoteStreams.get(task.userId);
        // A missing holder means the user has not entered or has already left, so nothing is
        // rendered.
        if (holder == null) {
            if (task.client.logEnabled) {
                LogUtil.e("TXRTC", "get remote stream failed");
            }
            return;
        }
        BRTCVideoWrapper wrapper = (BRTCVideoWrapper) task.view;
        holder.setView((TXVideoCanvas) wrapper.getCanvas());
        task.client.engine.startRemoteView(task.client.toStringUserId(task.userId), wrapper.getCanvas());
    }
}

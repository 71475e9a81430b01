/*
 * Receives the engine's snapshot bitmap and passes it to the originating SnapshotTask's listener,
 * together with the user id kept in that task.
 */
package org.jaltavia.sdk.render;

import android.graphics.Bitmap;

import com.tencent.trtc.TRTCCloudListener;

class SnapshotCallback implements TRTCCloudListener.TRTCSnapshotListener {
    final SnapshotTask task;

    SnapshotCallback(SnapshotTask task) {
        this.task = task;
    }

    @Override
    public void onSnapshotComplete(Bitmap bitmap) {
        task.listener.onSnapShotVideo(task.userId, bitmap);
    }
}

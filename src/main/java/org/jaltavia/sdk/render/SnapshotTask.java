/*
 * Posted to the main handler by TrtcClient.snapshotVideo. It asks the engine for a snapshot, and
 * the result comes back later through a SnapshotCallback.
 */
package org.jaltavia.sdk.render;

import org.jaltavia.sdk.BRTCListener;

class SnapshotTask implements Runnable {
    final TrtcClient client;
    final String userId;
    final BRTCListener.BRTCSnapShotListener listener;

    SnapshotTask(TrtcClient client, String userId, BRTCListener.BRTCSnapShotListener listener) {
        this.client = client;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void run() {
        int uid = client.toIntUserId(userId);
        // When the id maps to the local user, null is passed as the target; any other id is passed
        // as given.
        String target = uid == client.user.getUserId() ? null : userId;
        client.engine.snapshotVideo(target, 0, new SnapshotCallback(this));
    }
}

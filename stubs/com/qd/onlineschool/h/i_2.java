// Stand-in for GSYVideoPlayer's OrientationUtils (scrambled name): the fullscreen button turns the screen between portrait and landscape.
package com.qd.onlineschool.h;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class i_2 {
    private Activity activity;

    public i_2(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /**
     * Turns to landscape from any other orientation, and back to portrait from landscape.
     */
    public void t() {
        if (activity == null) {
            return;
        }
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Lets go of the activity; later t() calls do nothing.
     */
    public void s() {
        activity = null;
    }
}

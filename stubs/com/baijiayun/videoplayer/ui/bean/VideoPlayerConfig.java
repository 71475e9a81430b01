// Stand-in for the Baijiayun player's config: the viewer's name and number shown in the player.
package com.baijiayun.videoplayer.ui.bean;

public class VideoPlayerConfig {
    public final String userName;
    public final String userIdentity;

    public VideoPlayerConfig(String userName, String userIdentity) {
        this.userName = userName;
        this.userIdentity = userIdentity;
    }
}

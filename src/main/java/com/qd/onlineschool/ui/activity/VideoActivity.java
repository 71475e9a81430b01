/*
 * Plays one video described by a TxVideoInfo. The static h launches this activity through a_2,
 * putting the info under the key "info". onCreate reads it back as a Serializable extra, and init
 * sets up a StandardGSYVideoPlayer with the stream URL, title, cover and button handlers, then
 * starts playback. Lifecycle callbacks pass pause and resume on to the player, and onDestroy calls
 * s on the i_2 helper.
 */
package com.qd.onlineschool.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.h.i_2;
import com.qd.onlineschool.model.TxVideoInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity extends AppCompatActivity {

    TxVideoInfo videoInfo;
    i_2 orientationHelper;

    public static void h(Activity activity, TxVideoInfo info) {
        a_2 builder = a_2.c(activity);
        builder.h(VideoActivity.class);
        // The key must match the one read in onCreate, or videoInfo ends up null there.
        builder.e("info", info);
        builder.b();
    }

    StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.qd.onlineschool.R.layout.activity_video);
        // Needs the "info" extra written by h. Without it videoInfo is null and init throws
        // NullPointerException when it reads media.
        videoInfo = (TxVideoInfo) getIntent().getSerializableExtra("info");
        init();
    }

    private void init() {
        videoPlayer = (StandardGSYVideoPlayer) findViewById(com.qd.onlineschool.R.id.video_player);

        TxVideoInfo.MediaBean media = videoInfo.media;
        String source1 = media.streamingInfo.plainOutput.url;
        videoPlayer.setUp(
                source1,
                true,
                media.basicInfo.name
        );

        //增加封面
        ImageView imageView = new ImageView(this);
        // The cover view is filled before setThumbImageView, so the player shows the cover image
        // until playback begins.
        b_2.a().a(
                imageView,
                videoInfo.media.basicInfo.coverUrl,
                null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationHelper = new i_2(this, videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button passes control to the i_2 helper built just above, which
                // was given this activity and the player.
                orientationHelper.t();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Playback starts last, after the source, cover, buttons and orientation helper are set.
        videoPlayer.startPlayLogic();
    }

    /**
     * Clears the player callbacks before the default back handling finishes the activity, so none
     * of them fire on the closing screen.
     */
    @Override
    public void onBackPressed() {
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before init has created the helper.
        if (orientationHelper != null) {
            orientationHelper.s();
        }
    }
}

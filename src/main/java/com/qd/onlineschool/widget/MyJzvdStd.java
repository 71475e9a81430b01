/*
 * JzvdStd player that uses its own layout and adds a time label. The label is shown only while the
 * total duration reported to setAllControlsVisiblity is 0, and setTime sets its text.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.qd.onlineschool.R;

import cn.jzvd.JzvdStd;

/**
 * timeView is looked up in init. setTime and the progress callback therefore need init to have run
 * first.
 */
public class MyJzvdStd extends JzvdStd {

    private TextView timeView;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After the base class updates its controls, the label is shown when totalDuration is 0 and
     * hidden, with its space kept, otherwise.
     */
    @Override
    public void setAllControlsVisiblity(int progress, int secProgress, int currentPositionWhenPlaying, int duration, int totalDuration, int width, int height) {
        super.setAllControlsVisiblity(progress, secProgress, currentPositionWhenPlaying, duration, totalDuration,
                width, height);
        if (totalDuration == 0) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The label is looked up only after the base init, because the view needs the layout from
        // getLayoutId to be inflated first.
        timeView = findViewById(R.id.tv_video_time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.std_video_layout;
    }

    public void setTime(String time) {
        timeView.setText(time);
    }
}

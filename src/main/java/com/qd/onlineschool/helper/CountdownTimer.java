/*
 * Runs a repeating countdown on a java.util.Timer and reports start, tick and stop to a listener.
 * start stores the total and interval, schedules CountdownTask every interval seconds beginning at
 * once, and posts the start event to the main looper. Each task run either ticks or, once the
 * remaining time is used up, cancels the timer and stops. postTickToMain and postStopToMain choose
 * whether those two events go through the main-thread Handler or are called directly on the timer
 * thread.
 */
package com.qd.onlineschool.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
    private long remainingTime;//倒计时总时长
    private long interval;//倒计时的间隔
    /**
     * One Timer per instance; once cancelled, by cancel or at the end of a countdown,
     * java.util.Timer rejects further scheduling, so each countdown needs a new CountdownTimer.
     */
    private Timer timer = new Timer();
    private CountdownListener listener;
    private Handler handler;
    public boolean postTickToMain;//是否将onTick信息放在主线程中
    public boolean postStopToMain;//是否将onStop信息放在主线程中

    /**
     * 创建倒计时计时器
     */
    public CountdownTimer(Context context) {
        handler = createHandler();
    }

    private Handler createHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message codes are 0 start, 1 stop and 2 tick, and must match the
                // sendEmptyMessage calls in start and CountdownTask.
                switch (msg.what) {
                    case 0:
                        listener.onStart();
                        break;
                    case 1:
                        listener.onStop();
                        break;
                    case 2:
                        listener.onTick();
                        break;
                }
            }
        };
    }

    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            // Total and interval share units: start(3, 1, l) ticks with 3, 2 and 1 remaining, then
            // on the fourth run, about three seconds in, cancels and stops.
            if (remainingTime > 0) {
                if (postTickToMain) {
                    handler.sendEmptyMessage(2);
                } else {
                    listener.onTick();
                }
            } else {
                timer.cancel();
                if (postStopToMain) {
                    handler.sendEmptyMessage(1);
                } else {
                    listener.onStop();
                }
            }
            remainingTime -= interval;
        }
    }


    public void cancel() {
        timer.cancel();
    }


    /**
     * 开始执行倒计时

     */
    public void start(long allTime, long interval, CountdownListener listener) {
        this.remainingTime = allTime;//倒计时总时长
        this.interval = interval;//倒计时间隔时长
        this.listener = listener;
        // The interval is multiplied by 1000, so it is given in seconds; the first run is
        // immediate, so a direct onTick can reach the listener before the posted onStart.
        timer.scheduleAtFixedRate(new CountdownTask(), 0, interval * 1000);
        if (this.listener != null) {
            handler.sendEmptyMessage(0);
        }
    }

    public interface CountdownListener {
        void onTick();
        void onStart();
        void onStop();
    }
}

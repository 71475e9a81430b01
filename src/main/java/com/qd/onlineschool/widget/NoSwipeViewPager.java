/*
 * A ViewPager whose finger paging can be switched off: while canSwipe is false both touch hooks
 * return false without calling ViewPager, so drags are neither intercepted from children nor turn
 * pages.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {

    private boolean canSwipe = true;

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canSwipe) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canSwipe) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    /**
     * Swiping is on by default; a change applies from the next touch event.
     */
    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }
}

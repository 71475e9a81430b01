/*
 * Animates a view's height between zero and the height measured at construction. setCollapsed
 * chooses collapse or expand; each runs a ValueAnimator between fractions 0 and 1 and applies
 * every frame through setHeightFraction, which rewrites the layout params. The collapsed and
 * expanded flags turn repeated requests for the current state into no-ops.
 */
package com.qd.onlineschool.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewExpander {
    private ValueAnimator heightAnimator;
    private int fullHeight;
    private View view;
    private boolean collapsed;
    private int duration = 300;
    private boolean expanded;
    private boolean collapseRequested;

    /**
     * An unconstrained measure records the natural height once, so later content changes are not
     * seen; a null view leaves fullHeight at 0.
     */
    public ViewExpander(View view) {
        this.view = view;
        if (view != null) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            fullHeight = view.getMeasuredHeight();
        }
    }

    private void expand() {
        // Before any call both flags are false, so the first request animates whichever way it
        // asks.
        if (expanded) {
            return;
        }
        // A request arriving mid-animation is dropped, not queued, so the view stays in the state
        // being animated to.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            return;
        }
        heightAnimator = ValueAnimator.ofFloat(0, 1);
        heightAnimator.setDuration(duration);
        heightAnimator.start();
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setHeightFraction(value);
            }
        });
        collapsed = false;
        expanded = true;
    }

    private void collapse() {
        if (collapsed) {
            return;
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            return;
        }
        heightAnimator = ValueAnimator.ofFloat(1, 0);
        heightAnimator.setDuration(duration);
        heightAnimator.start();
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setHeightFraction(value);
            }
        });
        collapsed = true;
        expanded = false;
    }

    private void setHeightFraction(float value) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With fullHeight 200 and fraction 0.5 the height becomes 100; the view must already have
        // layout params.
        layoutParams.height = (int) (fullHeight * value);
        view.setLayoutParams(layoutParams);
    }

    public void setCollapsed(boolean collapsed) {
        this.collapseRequested = collapsed;
        if (collapsed) {
            collapse();
        }
        else {
            expand();
        }
    }
}

package com.qd.onlineschool.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card container of the home cards and the search tags. It lays its children out as a FrameLayout
 * does; the card look comes from the layout's own background.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

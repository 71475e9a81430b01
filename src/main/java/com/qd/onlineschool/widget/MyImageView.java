/*
 * Image view whose measured height follows its measured width at a 16:10 ratio, whatever height
 * the layout asks for.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The math is integer division, so the result is truncated before Math.round: width 1000
        // gives 625, and 1001 also gives 625.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        //宽高比16：10
        int height = Math.round(width * 10 / 16);
        //设置测量尺寸
        setMeasuredDimension(width, height);
    }
}

package com.qd.onlineschool.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the goods and case-image rows; the image loader fills it as any ImageView.
 */
public class My1ImageView extends AppCompatImageView {

    public My1ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

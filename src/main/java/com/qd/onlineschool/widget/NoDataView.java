/*
 * Builds an empty-state panel by inflating view_no_data into this LinearLayout and exposing its
 * icon, title, subtitle and action views as public fields, so callers fill or wire them directly
 * after construction.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.onlineschool.R;

public class NoDataView extends LinearLayout {
    public ImageView iconView;
    public TextView actionText;
    public TextView titleText;
    public TextView subtitleText;

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Passing this as the root attaches the inflated children here, so rootView is this view
        // and the lookups below search those new children.
        View rootView = inflate(context, R.layout.view_no_data, this);
        LinearLayout backgroundLayout = rootView.findViewById(R.id.background_layout);
        titleText = rootView.findViewById(R.id.title_text);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        iconView = rootView.findViewById(R.id.icon);
        actionText = rootView.findViewById(R.id.action_button);
    }
}

/*
 * Generic dialog built from a caller-given theme and layout, with a transparent background and no
 * title; outside taps don't cancel it.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

public class ThemedDialog extends Dialog {
    public ThemedDialog(@NonNull Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(false);
    }

}

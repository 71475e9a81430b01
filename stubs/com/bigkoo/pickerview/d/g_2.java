// Stand-in for Android-PickerView's OnTimeSelectListener (scrambled name): the confirmed date.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}

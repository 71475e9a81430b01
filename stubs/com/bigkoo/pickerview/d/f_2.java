// Stand-in for Android-PickerView's OnTimeSelectChangeListener (scrambled name): the date while it is being picked.
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface f_2 {
    void a(Date date);
}

// Stand-in for Android-PickerView's OnOptionsSelectListener (scrambled name): the chosen index of each level.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}

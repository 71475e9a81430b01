// Stand-in for Android-PickerView's OptionsPickerBuilder (scrambled name): builds the options picker; looks are left to the platform dialog.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e_2;

public class a_2 {
    private final Context context;
    private final e_2 listener;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> com.bigkoo.pickerview.f.b_2<T> a() {
        return new com.bigkoo.pickerview.f.b_2<>(context, listener);
    }

    /**
     * This and the other style setters ignore their argument here, so the picker keeps the
     * platform dialog's looks.
     */
    public a_2 b(boolean centerLabel) {
        return this;
    }

    public a_2 c(int textSize) {
        return this;
    }

    public a_2 d(int dividerColor) {
        return this;
    }

    public a_2 e(String submitText) {
        return this;
    }

    public a_2 f(int textColorCenter) {
        return this;
    }

    public a_2 g(int titleBgColor) {
        return this;
    }
}

// Stand-in for Android-PickerView's TimePickerBuilder (scrambled name): builds the date/time picker from the date, range, fields and listeners set.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.d.f_2;
import com.bigkoo.pickerview.d.g_2;
import com.bigkoo.pickerview.f.c;

import java.util.Calendar;

public class b_2 {
    private final Context context;
    private final g_2 listener;
    private f_2 changeListener;
    private View.OnClickListener cancelListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type = {true, true, true, false, false, false};
    private String submitText;

    public b_2(Context context, g_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public b_2 a(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public c b() {
        return new c(context, listener, changeListener, cancelListener, date, startDate, endDate, type, submitText);
    }

    /**
     * This setter, and d, f, i and k, ignore their argument here, so the platform pickers keep
     * their own mode and looks.
     */
    public b_2 c(boolean dialog) {
        return this;
    }

    public b_2 d(int textSize) {
        return this;
    }

    public b_2 e(Calendar date) {
        this.date = date;
        return this;
    }

    public b_2 f(int dividerColor) {
        return this;
    }

    public b_2 g(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public b_2 h(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public b_2 i(int textColorCenter) {
        return this;
    }

    public b_2 j(f_2 changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public b_2 k(int titleBgColor) {
        return this;
    }

    /**
     * Which fields are picked: year, month, day, hours, minutes, seconds.
     */
    public b_2 l(boolean[] type) {
        this.type = type;
        return this;
    }
}

// Stand-in for Android-PickerView's TimePickerView (scrambled name): a platform date picker, then a time picker when hours or minutes are asked for; confirm hands the Date on.
package com.bigkoo.pickerview.f;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.d.f_2;
import com.bigkoo.pickerview.d.g_2;

import java.util.Calendar;

public class c {
    private final Context context;
    private final g_2 listener;
    private final f_2 changeListener;
    private final View.OnClickListener cancelListener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final String submitText;

    public c(Context context, g_2 listener, f_2 changeListener, View.OnClickListener cancelListener, Calendar date,
             Calendar startDate, Calendar endDate, boolean[] type, String submitText) {
        this.context = context;
        this.listener = listener;
        this.changeListener = changeListener;
        this.cancelListener = cancelListener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.submitText = submitText;
    }

    /**
     * The library shows the chosen fields as wheels in one view; here the platform date dialog
     * comes first, and the time dialog follows only when type[3] or type[4] is set, so seconds are
     * never picked.
     */
    public void u() {
        Calendar chosen = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (type[0] || type[1] || type[2]) {
            showDate(chosen);
        } else {
            showTime(chosen);
        }
    }

    private void showDate(final Calendar chosen) {
        final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                chosen.set(year, month, dayOfMonth);
                if (type[3] || type[4]) {
                    showTime(chosen);
                } else {
                    confirm(chosen);
                }
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        // Only date changes are reported; moves in the time dialog reach no change listener.
        if (changeListener != null) {
            picker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar changed = (Calendar) chosen.clone();
                    changed.set(year, month, dayOfMonth);
                    changeListener.a(changed.getTime());
                }
            });
        }
        setButtons(dialog, dialog);
        dialog.show();
    }

    private void showTime(final Calendar chosen) {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                chosen.set(Calendar.MINUTE, minute);
                confirm(chosen);
            }
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true);
        setButtons(dialog, dialog);
        dialog.show();
    }

    /**
     * The platform pickers hand the picked value on from their own positive-button handling.
     */
    private void setButtons(AlertDialog dialog, DialogInterface.OnClickListener positive) {
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, positive);
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cancelListener != null) {
                    // The library passes the clicked cancel view; this stub passes null.
                    cancelListener.onClick(null);
                }
            }
        });
    }

    private void confirm(Calendar chosen) {
        if (!type[5]) {
            chosen.set(Calendar.SECOND, 0);
        }
        chosen.set(Calendar.MILLISECOND, 0);
        // The View argument is null here, whereas the library passes the clicked submit button.
        listener.a(chosen.getTime(), null);
    }
}

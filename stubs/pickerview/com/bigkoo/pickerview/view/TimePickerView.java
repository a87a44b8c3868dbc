/*
 * Stand-in for com.contrarywind:Android-PickerView (not served here): TimePickerView, a date
 * picker dialog (android.app.DatePickerDialog) that gives the chosen day to its listener.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final boolean dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean dialog) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.dialog = dialog;
    }

    public void show() {
        show(null);
    }

    /** v is handed back to the listener as the view the picker was opened from. */
    public void show(View v) {
        DatePickerDialog picker = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // Clearing leaves hours, minutes and seconds always at zero, since only a day is
            // picked here; the library can also show hour, minute and second wheels.
            chosen.clear();
            chosen.set(year, month, dayOfMonth);
            listener.onTimeSelect(chosen.getTime(), v);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (!dialog) {
            picker.getWindow().setGravity(Gravity.BOTTOM);
        }
        picker.show();
    }
}

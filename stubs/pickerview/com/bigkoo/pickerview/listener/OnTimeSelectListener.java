/*
 * Stand-in for com.contrarywind:Android-PickerView (not served here): OnTimeSelectListener,
 * told the chosen date when a TimePickerView is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

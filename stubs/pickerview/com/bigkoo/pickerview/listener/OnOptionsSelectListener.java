/*
 * Stand-in for com.contrarywind:Android-PickerView (not served here): OnOptionsSelectListener,
 * told the chosen index of each level when an OptionsPickerView is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

/*
 * Stand-in for com.contrarywind:wheelview (not served here): IPickerViewData, an item that gives
 * its own text to show in a picker.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

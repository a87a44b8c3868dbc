/*
 * Stand-in for com.contrarywind:Android-PickerView (not served here): OptionsPickerView, a dialog
 * with one to three linked wheels (android.widget.NumberPicker): the second level lists the
 * children of the first one's item, the third those of the second. Items show
 * IPickerViewData.getPickerViewText() or toString(). Confirming gives the three indexes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int dividerColor;
    private final int textColor;
    private final int textSizeSp;
    private String title;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selectOption1;

    /** A colour of 0 or a size of 0 keeps the default look. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int textColor, int textSizeSp) {
        this.context = context;
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void setSelectOptions(int option1) {
        selectOption1 = option1;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        // In this stub the divider colour paints a thin vertical bar between the wheels, unlike
        // the library, which uses it for the lines above and below the selected row of each wheel.
        if (dividerColor != 0) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(dividerColor);
            divider.setSize(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), 1);
            row.setDividerDrawable(divider);
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        NumberPicker picker1 = addPicker(row);
        NumberPicker picker2 = options2 != null ? addPicker(row) : null;
        NumberPicker picker3 = options3 != null ? addPicker(row) : null;

        fill(picker1, options1);
        picker1.setValue(Math.max(0, Math.min(selectOption1, picker1.getMaxValue())));
        if (picker2 != null) {
            fill(picker2, child(options2, picker1.getValue()));
            picker1.setOnValueChangedListener((p, oldVal, newVal) -> {
                fill(picker2, child(options2, newVal));
                if (picker3 != null) {
                    fill(picker3, child(child(options3, newVal), 0));
                }
            });
        }
        if (picker3 != null) {
            fill(picker3, child(child(options3, picker1.getValue()), 0));
            picker2.setOnValueChangedListener((p, oldVal, newVal) ->
                    fill(picker3, child(child(options3, picker1.getValue()), newVal)));
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(picker1.getValue(),
                        picker2 != null ? picker2.getValue() : 0,
                        picker3 != null ? picker3.getValue() : 0, null))
                .show();
    }

    private NumberPicker addPicker(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Colour and size reach the wheels only from Android 10 (API 29), where NumberPicker
        // gained setTextColor and setTextSize, so older devices keep the platform look. The
        // library's own wheels apply both on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColor != 0) {
                picker.setTextColor(textColor);
            }
            if (textSizeSp > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    /** Shows the items from index 0; an empty level shows one blank entry. */
    private static void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(1, items == null ? 0 : items.size())];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}

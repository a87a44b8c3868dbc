/*
 * Overrides selection handling only: whenever the cursor or a selection lands anywhere but after
 * the last character, it is moved back to the end.
 */
package com.yc.photomall.widget.viewverify;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden input behind the code boxes. Its cursor always stays at the end, so digits are typed
 * and deleted in box order.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the TextView constructor before any text exists, so getText() may be null.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Example: text "12" and a tap that puts the cursor at 0 give selStart 0, so the
            // selection is set to 2; that call comes back here with 2 and 2 and stops.
            setSelection(getText().length());
        }
    }
}

/*
 * Keeps every digit in the hidden editTextView and uses the boxes only for display. Each text
 * change runs showCode, which copies one character into each box, selects the box at the next free
 * index, and compares the new length with lastLength to choose the listener call. The input is
 * numeric and capped by a LengthFilter at the box count, so there is never a digit without a box.
 * Focus and the keyboard belong to the hidden input, which getEditText hands out.
 */
package com.yc.photomall.widget.viewverify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.photomall.databinding.ViewVerifyCodeBinding;

/**
 * A row of code boxes over one hidden input. Each box shows one digit, the box for the next digit
 * is selected, and the listener hears when every box is filled or when a digit is taken away.
 */
public class VerifyCodeView extends RelativeLayout {
    private final ViewVerifyCodeBinding binding;
    private final TextView[] boxes;
    private InputCompleteListener inputCompleteListener;
    /**
     * The length seen by the previous showCode, starting at 0; it tells growth from shrinking, so
     * each listener call fires once per change.
     */
    private int lastLength;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        // Array order is digit order, and the array length sets both the input limit and the
        // length that counts as complete.
        boxes = new TextView[]{binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        binding.editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxes.length)});
        binding.editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // Draws the empty state with the first box selected, since index 0 equals the empty
        // length; no listener is set yet, so nothing fires.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Once all six boxes are filled no index equals the length, so no box is selected.
            boxes[i].setSelected(i == code.length());
        }
        int length = code.length();
        if (inputCompleteListener != null) {
            // Fires on the step that fills the last box. Example: going from 5 to 6 digits calls
            // inputComplete, while a later change that still leaves six digits does not call it
            // again.
            if (length == boxes.length && lastLength < length) {
                inputCompleteListener.inputComplete();
            } else if (length < lastLength) {
                // Any drop counts, for example 6 to 5, or 4 to 0 when the text is cleared, and
                // each drop calls invalidContent once.
                inputCompleteListener.invalidContent();
            }
        }
        // Updated even with no listener, so a listener set later compares against the real
        // previous length.
        lastLength = length;
    }

    public EditText getEditText() {
        return binding.editTextView;
    }

    public String getEditContent() {
        // Gives an empty string rather than null when the input has no text.
        return binding.editTextView.getText() == null ? "" : binding.editTextView.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        /**
         * Every box holds a digit.
         */
        void inputComplete();

        /**
         * A digit was deleted, so the code is no longer whole.
         */
        void invalidContent();
    }
}

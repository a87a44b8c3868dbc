/*
 * Draws edit-text glyphs a little heavier than regular weight by stroking each glyph outline on
 * top of its fill, with no change of typeface. The setting comes from the mediumBold layout
 * attribute, where the value 1 turns it on, or from the public setter at run time. Both paths go
 * through one private method that adjusts the shared text paint and records the flag.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.yc.photomall.R;

public class MediumBoldEditText extends androidx.appcompat.widget.AppCompatEditText {

    private boolean isMediumBold;

    public MediumBoldEditText(Context context) {
        super(context);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the constructors that receive attributes call init, so a view built in code keeps
        // the default paint until setMediumBold is called.
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // With null attrs nothing is read and the paint is left as the superclass set it.
        if (null == attrs) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyle, 0);
        // Any integer other than 1, or a missing attribute (default 0), leaves the effect off.
        boolean bold = typedArray.getInt(R.styleable.MediumBoldTextView_mediumBold, 0) == 1;
        typedArray.recycle();
        setMediumBold(bold, false);
    }

    private void setMediumBold(boolean bold, boolean needInvalidate) {
        this.isMediumBold = bold;
        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        if (bold) {
            tp.setStrokeWidth(1f);
        } else {
            tp.setStrokeWidth(0f);
        }
        // Construction passes false because the view has not been drawn yet, while the public
        // setter passes true so the new stroke shows at once.
        if (needInvalidate) invalidate();
    }

    public void setMediumBold(boolean bold) {
        setMediumBold(bold, true);
    }

    public boolean isMediumBold() {
        return isMediumBold;
    }
}

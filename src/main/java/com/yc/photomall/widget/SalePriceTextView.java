/*
 * Formats a price string as the currency symbol from resources, followed by the integer part, a
 * dot and the decimal part. The symbol and the decimal part are drawn at 12dp, while the integer
 * part keeps the view's own text size. Glyphs are thickened with a 1px stroke.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.R;

public class SalePriceTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SalePriceTextView(Context context) {
        super(context);
    }

    public SalePriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SalePriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSalePrice(String price) {
        // An empty price returns before anything changes, leaving the paint and the text as they
        // were.
        if (Tools.isEmpty(price)) return;
        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1f);

        String symbol = getResources().getString(R.string.str_rmb_symbol);
        String[] ss = price.split("\\.");
        // A price with no dot, such as "128", splits into one part, so the text is left unchanged,
        // though the stroke is still applied. For "1.2.3" only the first two parts are used,
        // giving symbol plus "1.2".
        if (ss.length >= 2) {
            Spannable spannableString = new SpannableString(symbol + ss[0] + "." + ss[1]);
            // Span 0–1 covers only the first character, which is the whole symbol only if it is
            // one character long. For "12.50" the second span runs from the end of symbol plus
            // "12" to the end, shrinking ".50". The true flag makes 12 a dp size.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), (symbol + ss[0]).length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }
        invalidate();
    }
}

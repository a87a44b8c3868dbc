/*
 * A LineHeightSpan that rewrites each line's font metrics so the line is exactly the configured
 * height. The layout calls chooseHeight for every line the span covers and then uses the changed
 * values.
 */
package com.yc.photomall.function.photoedit.widget;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Makes every line exactly lineHeight pixels tall, baseline to baseline, in place of the font's
 * own height and inner spacing. The font's ascent and descent are scaled to fit, so n lines take n
 * × lineHeight, the rowledge the photo-book text views count with.
 */
public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {
    private final int lineHeight;

    public ExcludeInnerLineSpaceSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        // A font with no height, or a target of zero or less, leaves the metrics untouched.
        if (fontHeight <= 0 || this.lineHeight <= 0) {
            return;
        }
        // For example, ascent -40, descent 10 and lineHeight 60 give fontHeight 50 and ratio 1.2,
        // so descent becomes 12 and ascent becomes -48.
        float ratio = this.lineHeight / (float) fontHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - this.lineHeight;
        // top and bottom are set to match, so the first and last lines get no extra space beyond
        // lineHeight.
        fm.top = fm.ascent;
        fm.bottom = fm.descent;
    }
}

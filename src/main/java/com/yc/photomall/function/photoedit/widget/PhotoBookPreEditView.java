/*
 * Builds a non-editable text view from an EditTextDto. The constructor converts sizes with
 * pxToScreenPx and applies colour, gravity and paint styles, counting each style flag only when it
 * equals 1. For horizontal text it wraps the content in ExcludeInnerLineSpaceSpan so each line is
 * the rowledge tall. Vertical text is set plainly, and onDraw paints it itself one character per
 * step down a single column, placed at the start, centre or end by align.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;

import java.util.Objects;

/**
 * Read-only text frame of a page preview. It shows the frame's text as the editor does, in its
 * size, colour, alignment, styles and rowledge, at the preview's scale; placeholders are not shown.
 * Vertical text is set as one column of upright characters.
 */
public class PhotoBookPreEditView extends AppCompatTextView {
    private final float scale;
    private final EditTextDto item;

    public PhotoBookPreEditView(Context context, float scale, EditTextDto item) {
        super(context);
        this.scale = scale;
        this.item = item;
        setPadding(0, 0, 0, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxToScreenPx(item.fontSize));
        setTextColor(PhotoBookFormatUtil.formatColor(item.color));
        setGravity(item.align == null ? Gravity.START : PhotoBookFormatUtil.formatGravity(item.align));
        TextPaint paint = getPaint();
        paint.setFakeBoldText(item.isBold == 1);
        if (item.isItalic == 1) {
            // A negative skew leans the glyph tops to the right, giving a synthetic italic.
            paint.setTextSkewX(-0.25f);
        }
        int flags = getPaintFlags();
        if (item.isUnderline == 1) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        }
        if (item.isLineThrough == 1) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        setPaintFlags(flags);
        if (TextUtils.isEmpty(item.content)) {
            // Empty content leaves no text set, so onDraw's vertical branch also returns at its
            // empty check.
            return;
        }
        if (isVertical()) {
            setText(item.content);
        } else {
            SpannableStringBuilder text = new SpannableStringBuilder(item.content);
            // The span covers the whole content, so every line, wrapped ones included, gets the
            // same height.
            text.setSpan(new ExcludeInnerLineSpaceSpan((int) pxToScreenPx(item.rowledge)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
        }
    }

    private boolean isVertical() {
        return Objects.equals(item.orientationCode, "vertical");
    }

    /**
     * mm-px to screen pixels: divided by 2.83, times the preview scale.
     */
    private float pxToScreenPx(float px) {
        // For example, 28.3 at scale 0.5 gives 28.3 / 2.83 × 0.5 = 5 screen pixels.
        return px / 2.83f * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isVertical()) {
            super.onDraw(canvas);
            return;
        }
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextPaint paint = getPaint();
        // The colour is copied onto the paint by hand because this branch skips TextView's own
        // onDraw, which normally sets it.
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The rowledge beyond the font size is both the column's inset and the gap between
        // characters.
        float gap = pxToScreenPx(item.rowledge - item.fontSize);
        // y is a baseline, so the first character sits one step below the top. For example,
        // fontSize 30 and rowledge 45 at scale 2.83 give a gap of 15; with an ascent of -30 the
        // step is 45, and three characters take 135.
        float step = gap - metrics.ascent;
        float totalHeight = step * text.length();
        float y = 0;
        // When the column is as tall as the view or taller, it starts at the top whatever the
        // align. Otherwise "right" puts it at the bottom, "center" in the middle, and anything
        // else at the top.
        if (totalHeight < getHeight()) {
            if (Objects.equals(item.align, "right")) {
                y = getHeight() - totalHeight;
            } else if (Objects.equals(item.align, "center")) {
                y = (getHeight() - totalHeight) / 2f;
            }
        }
        for (int i = 0; i < text.length(); i++) {
            y += step;
            canvas.drawText(text, i, i + 1, gap, y, paint);
        }
    }
}

/*
 * A Drawable for a switch track: it draws the given background and then two labels, each centred
 * in one half. onStateChange reads state_checked and redraws only when it changes, and draw picks
 * the label colours from that flag. setAlpha and setColorFilter reach both the labels and the
 * background. The background also gives the intrinsic size and receives the same bounds.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Switch track that names both sides: the off text in the left half, where the thumb sits when
 * off, and the on text in the right half. The side the switch is on is written in white, the other
 * in the given colour, over the given background.
 */
public class SwitchOnDrawable extends Drawable {
    private final String onText;
    private final String offText;
    private final int textColor;
    private final Drawable background;
    /**
     * Shared by both labels; draw changes its colour before each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    /**
     * Alpha from setAlpha, applied on top of each label colour's own alpha.
     */
    private int alpha = 255;

    /**
     * @param textSize text size in sp
     */
    public SwitchOnDrawable(String onText, String offText, int textColor, int textSize, Drawable background) {
        this.onText = onText;
        this.offText = offText;
        this.textColor = textColor;
        this.background = background;
        paint.setTextAlign(Paint.Align.CENTER);
        // Converted to pixels with the system display metrics, as no Context is passed in.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        if (background != null) {
            background.setBounds(bounds);
        }
    }

    @Override
    public boolean isStateful() {
        // Being stateful makes the owning view pass its drawable state, checked included, to
        // onStateChange.
        return true;
    }

    @Override
    protected boolean onStateChange(@NonNull int[] state) {
        boolean nowChecked = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) {
                nowChecked = true;
            }
        }
        // Returning false when checked is unchanged tells the caller no redraw is needed.
        if (nowChecked == checked) {
            return false;
        }
        checked = nowChecked;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (background != null) {
            background.draw(canvas);
        }
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text vertically; ascent is negative. For example, ascent -30 and descent 8
        // on a track centred at 20 give a baseline of 20 + 11 = 31.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        // Each label sits a quarter of the width in from its edge, the centre of its half: at 25
        // and 75 for bounds 0 to 100.
        float quarter = bounds.width() / 4f;
        setTextColor(checked ? textColor : Color.WHITE);
        canvas.drawText(offText, bounds.left + quarter, baseline, paint);
        setTextColor(checked ? Color.WHITE : textColor);
        canvas.drawText(onText, bounds.right - quarter, baseline, paint);
    }

    private void setTextColor(int color) {
        paint.setColor(color);
        // Scales the colour's alpha by the drawable's. An opaque colour at alpha 128 gives 255 ×
        // 128 / 255 = 128, and a colour of alpha 128 at alpha 128 gives 64.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, as the Drawable contract allows.
        return background == null ? -1 : background.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return background == null ? -1 : background.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        if (background != null) {
            background.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, since both the labels and the background can let what is behind
        // show through.
        return PixelFormat.TRANSLUCENT;
    }
}

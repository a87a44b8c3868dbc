/*
 * Stand-in for com.github.lihangleo2:ShadowLayout (not served here): a FrameLayout whose
 * background is a rounded rectangle in a fill colour, with an optional stroke drawn over the
 * children as foreground (no shadow is drawn). A stroke colour of -101 means no stroke. The
 * children are clipped to the rounded corners.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private static final int NO_STROKE = -101;

    private int layoutBackground = Color.TRANSPARENT;
    private int strokeColor = NO_STROKE;
    private int strokeWidth;
    private int cornerRadius;

    public ShadowLayout(Context context, AttributeSet attrs) {
        // None of the library's XML attributes, such as corner radius, colours or stroke, are read
        // here; only the setters below change the look.
        super(context, attrs);
        // Until a setter runs, a background from the layout stays as it is; its colour is kept as fill.
        if (getBackground() instanceof ColorDrawable) {
            layoutBackground = ((ColorDrawable) getBackground()).getColor();
        }
        strokeWidth = Math.round(getResources().getDisplayMetrics().density);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateBackground();
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        updateBackground();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(layoutBackground);
        fill.setCornerRadius(cornerRadius);
        setBackground(fill);
        setClipToOutline(cornerRadius > 0);
        GradientDrawable stroke = null;
        if (strokeColor != NO_STROKE && strokeWidth > 0) {
            stroke = new GradientDrawable();
            stroke.setCornerRadius(cornerRadius);
            stroke.setStroke(strokeWidth, strokeColor);
        }
        setForeground(stroke);
    }
}

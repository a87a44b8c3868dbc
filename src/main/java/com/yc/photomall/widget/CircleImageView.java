/*
 * Crops an image view to a circle. The normal image is drawn into an offscreen layer, and then a
 * CLEAR paint fills a path covering everything outside the circle. onSizeChanged rebuilds that
 * path from the view size minus padding, and onDraw reuses it on every frame.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows its image inside the largest circle that fits its content area. The image
 * is placed by the scale type as usual, then everything outside the circle is cleared.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // INVERSE_EVEN_ODD makes filling the path paint the area outside the circle rather than
        // inside it.
        outside.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        outside.reset();
        // For a 200 by 120 view with 10 padding on each side, the content is 180 by 100, so the
        // circle is centred at 100, 60 with a radius of 50.
        outside.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image goes to its own layer so clearing the corners leaves the background intact.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(outside, clearPaint);
        canvas.restoreToCount(layer);
    }
}

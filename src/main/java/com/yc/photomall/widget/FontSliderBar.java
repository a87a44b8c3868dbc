/*
 * A horizontal slider drawn by hand: a line with tickCount evenly spaced ticks and a pill-shaped
 * thumb. The thumb's position is kept in tick units rather than pixels, converted to x only in
 * onDraw and back from x in moveThumbTo. Settings go through chained setters, then apply() clamps
 * the index and re-lays out and redraws. Touch drags the thumb freely between ticks; on release
 * settle() rounds to the nearest tick, optionally animates there, and tells the listener only when
 * the index changed.
 */
package com.yc.photomall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with evenly spaced ticks and a rounded thumb that snaps to them. The thumb carries an "A"
 * as the sign for text size. It is configured through the chained setters and apply(), and reports
 * the tick index the user leaves it on.
 */
public class FontSliderBar extends View {
    /**
     * Never below 2 through the setter, because tickDistance divides by tickCount - 1.
     */
    private int tickCount = 2;
    private float tickHeight;
    private int barColor = Color.GRAY;
    private int thumbColorText = Color.BLACK;
    private float textPadding;
    private float textSize;
    /**
     * Thumb width and height with its origin at 0,0; the height also sets the corner radius and,
     * together with tickHeight, the view's measured height.
     */
    private final RectF thumbSize = new RectF();
    private int thumbColorNormal = Color.WHITE;
    private int thumbColorPressed = Color.WHITE;
    private boolean withAnimation;
    /**
     * Last committed tick index; the listener is told only when settle() lands on a different one.
     */
    private int thumbIndex;
    private OnSliderBarChangeListener listener;

    /**
     * The thumb's place in tick units, from 0 to tickCount - 1; between ticks while dragged.
     */
    private float thumbPosition;
    private boolean pressed;
    private ValueAnimator animator;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();

    public FontSliderBar(Context context) {
        this(context, null);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public FontSliderBar setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        return this;
    }

    public FontSliderBar setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setThumbColorText(int thumbColorText) {
        this.thumbColorText = thumbColorText;
        return this;
    }

    /**
     * Space in dp between each end of the bar and the thumb standing on the end tick.
     */
    public FontSliderBar setTextPadding(int textPadding) {
        this.textPadding = dp(textPadding);
        return this;
    }

    /**
     * Size in sp of the thumb's letter.
     */
    public FontSliderBar setTextSize(int textSize) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        return this;
    }

    /**
     * Only the width and height of the rectangle are used; the corners are fully rounded.
     */
    public FontSliderBar setThumbRadius(RectF thumbRadius) {
        thumbSize.set(0, 0, thumbRadius.width(), thumbRadius.height());
        return this;
    }

    public FontSliderBar setThumbColorNormal(int thumbColorNormal) {
        this.thumbColorNormal = thumbColorNormal;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int thumbColorPressed) {
        this.thumbColorPressed = thumbColorPressed;
        return this;
    }

    /**
     * With animation, a released thumb glides to its tick instead of jumping.
     */
    public FontSliderBar withAnimation(boolean withAnimation) {
        this.withAnimation = withAnimation;
        return this;
    }

    public FontSliderBar setThumbIndex(int thumbIndex) {
        this.thumbIndex = Math.max(0, Math.min(tickCount - 1, thumbIndex));
        thumbPosition = this.thumbIndex;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes the settings made so far into the layout and the drawing.
     */
    public FontSliderBar apply() {
        // Re-clamps the index against the current tickCount, since the setters may be called in
        // any order: an index of 4 set before a tick count of 3 becomes 2 here.
        setThumbIndex(thumbIndex);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The letter is drawn inside the thumb, so only thumb and tick height set the content
        // height; the width comes from the parent's spec.
        int height = (int) Math.ceil(Math.max(thumbSize.height(), tickHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float barLeft() {
        // The first tick sits half a thumb plus textPadding in from the left padding, so a thumb
        // standing on the end tick still fits inside the view.
        return getPaddingLeft() + thumbSize.width() / 2f + textPadding;
    }

    private float tickDistance() {
        float barRight = getWidth() - getPaddingRight() - thumbSize.width() / 2f - textPadding;
        // Example: width 400, no padding, thumb width 40, textPadding 10 and 5 ticks give a bar
        // from 30 to 370 and a distance of 340 / 4 = 85 pixels.
        return (barRight - barLeft()) / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft();
        float distance = tickDistance();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barPaint.setColor(barColor);
        canvas.drawLine(left, centerY, left + distance * (tickCount - 1), centerY, barPaint);
        for (int i = 0; i < tickCount; i++) {
            float x = left + distance * i;
            canvas.drawLine(x, centerY - tickHeight / 2f, x, centerY + tickHeight / 2f, barPaint);
        }

        // Tick units become pixels here: a thumbPosition of 2.5 with the example distance of 85
        // puts the thumb at 30 + 212.5 = 242.5.
        float thumbX = left + distance * thumbPosition;
        float radius = thumbSize.height() / 2f;
        thumbRect.set(thumbX - thumbSize.width() / 2f, centerY - radius, thumbX + thumbSize.width() / 2f, centerY + radius);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint);
        // Outlined in the bar colour so a white thumb still shows on a white dialog.
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(barPaint.getStrokeWidth());
        thumbPaint.setColor(barColor);
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint);

        textPaint.setColor(thumbColorText);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the letter's glyph box
        // vertically on the bar instead of resting it on the bar.
        canvas.drawText("A", thumbX, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap animation, whose updates would otherwise keep
                // overwriting the dragged position.
                if (animator != null) {
                    animator.cancel();
                }
                pressed = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // The release point also moves the thumb, so a tap without any drag selects the
                // tick nearest the touch.
                moveThumbTo(event.getX());
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumbTo(float x) {
        // Inverse of the onDraw mapping, clamped to the ends: with the example numbers, x = 200
        // gives (200 - 30) / 85 = 2.0, and x = 10 gives a negative value that becomes 0.
        float position = (x - barLeft()) / tickDistance();
        thumbPosition = Math.max(0, Math.min(tickCount - 1, position));
        invalidate();
    }

    /**
     * Snaps the thumb to the nearest tick and reports the index if it changed.
     */
    private void settle() {
        // Math.round rounds halves up, so 2.5 settles on 3 and 2.49 on 2.
        int index = Math.round(thumbPosition);
        if (withAnimation) {
            // Animates from where the finger left the thumb to the tick; thumbPosition keeps
            // changing after settle() returns, but thumbIndex and the listener already have the
            // final tick.
            animator = ValueAnimator.ofFloat(thumbPosition, index);
            animator.addUpdateListener(a -> {
                thumbPosition = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            thumbPosition = index;
            invalidate();
        }
        if (index != thumbIndex) {
            thumbIndex = index;
            if (listener != null) {
                listener.onIndexChanged(this, index);
            }
        }
    }

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar rangeBar, int index);
    }
}

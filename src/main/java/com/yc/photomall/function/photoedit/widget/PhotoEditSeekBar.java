/*
 * Draws a horizontally scrollable angle ruler with one tick per degree from -180 to 180, and
 * reports the degree under the view's horizontal centre. onDraw lays the ticks out left to right
 * from x 0 and leaves the ruler length in nextX. onTouchEvent drags the view's scroll offset
 * within that length and turns the offset back into selectedPosition. setRotationBy and the
 * one-shot global layout listener work the other way, scrolling so that selectedPosition sits at
 * the centre.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.res.ResourcesCompat;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;

public class PhotoEditSeekBar extends View implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Ruler range in degrees. selectedPosition is kept inside it, and the tick for degree d sits
     * at x = (d - DEF_MIN) * smallItemDistance.
     */
    private static final int DEF_MAX = 180;
    private static final int DEF_MIN = -180;
    private final float smallWidth = NumberUtil.toPx(1);
    private final float bigWidth = NumberUtil.toPx(2);
    private final float smallHeight = NumberUtil.toPx(7);
    private final float normalHeight = NumberUtil.toPx(12);
    private final float bigHeight = NumberUtil.toPx(16);
    private final float smallItemDistance = NumberUtil.toPx(5);
    /**
     * Equal to smallItemDistance, so every tick advances by the same step. The touch and scroll
     * maths use only smallItemDistance, which matches the drawing only while the two stay equal.
     */
    private final float bigItemDistance = NumberUtil.toPx(5);
    private final float smallY = NumberUtil.toPx(7);
    private final float normalY = NumberUtil.toPx(4);

    private final Paint mPaint = new Paint();
    /**
     * Degree currently under the centre. It starts at 0, which the first layout centres.
     */
    public int selectedPosition;
    private int defColor;
    private int whiteColor;
    private int highLightColor;
    /**
     * Finger x of the last handled event. Each move scrolls by the difference and then moves this
     * forward, so a drag is applied in increments.
     */
    private float beginX = 0;
    /**
     * Drawing cursor. After onDraw it holds 361 steps, one step past the 180 tick, and the drag
     * limit in onTouchEvent reads it, so before the first draw that limit is based on 0.
     */
    private float nextX = 0;
    private ValueChangedCallback<Integer> selectPositionChangedCallback;

    public PhotoEditSeekBar(Context context) {
        super(context);
        init(context);
    }

    public PhotoEditSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoEditSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhotoEditSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setSelectPositionChangedCallback(ValueChangedCallback<Integer> selectPositionChangedCallback) {
        this.selectPositionChangedCallback = selectPositionChangedCallback;
    }

    private void init(Context context) {
        this.defColor = ResourcesCompat.getColor(context.getResources(), R.color.color_777b87, context.getTheme());
        this.whiteColor = ResourcesCompat.getColor(context.getResources(), R.color.white, context.getTheme());
        this.highLightColor = ResourcesCompat.getColor(context.getResources(), R.color.color_0dc599, context.getTheme());
        mPaint.setTextSize(NumberUtil.toPx(8));
        mPaint.setTextAlign(Paint.Align.CENTER);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on each pass so the ruler always starts at x 0 instead of continuing from the
        // previous frame.
        nextX = 0;
        for (int i = DEF_MIN; i <= DEF_MAX; i++) {
            // The highlight colour takes precedence over the white used for every tenth degree.
            if (i == selectedPosition) {
                mPaint.setColor(highLightColor);
            } else {
                mPaint.setColor(i % 10 == 0 ? whiteColor : defColor);
            }

            // Zero gets the widest and tallest tick, starting at the top. Other multiples of ten
            // get a medium labelled tick, and the rest a short one; each kind has its own top
            // offset.
            if (i == 0) {
                mPaint.setStrokeWidth(bigWidth);
                canvas.drawLine(nextX, 0, nextX, 0 + bigHeight, mPaint);
                drawText(canvas, i);
                nextX += bigItemDistance;
            } else if (i % 10 == 0) {
                float yValue = normalY;
                mPaint.setStrokeWidth(smallWidth);
                canvas.drawLine(nextX, yValue, nextX, yValue + normalHeight, mPaint);
                drawText(canvas, i);
                nextX += smallItemDistance;
            } else {
                float yValue = smallY;
                mPaint.setStrokeWidth(smallWidth);
                canvas.drawLine(nextX, yValue, nextX, yValue + smallHeight, mPaint);
                nextX += smallItemDistance;
            }
        }
    }

    private void drawText(Canvas canvas, int i) {
        String text = i + "°";
        mPaint.setStrokeWidth(0);
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline is the vertical middle of the clip area plus half the text height, which
        // centres the label vertically. The x is the tick's own, and the CENTER alignment set in
        // init centres the label on it.
        double clipBounds = canvas.getClipBounds().height() / 2.0;
        int textY = (int) (clipBounds) + (bounds.height() / 2);
        canvas.drawText(text, nextX, textY, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beginX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float intervalX = currentX - beginX;
                // Dragging right makes the interval positive and lowers the scroll offset, so the
                // ruler moves right and the selection moves toward -180.
                int scrollToX = (int) (getScrollX() - intervalX);
                // The lower limit puts x 0 (tick -180) at the centre. The upper limit puts nextX,
                // one step past the 180 tick, at the centre.
                if (scrollToX < -getWidth() / 2) {
                    scrollToX = (-getWidth() / 2);
                } else if (scrollToX > nextX - getWidth() / 2f) {
                    scrollToX = (int) (nextX - getMeasuredWidth() / 2f);
                }
                // Maps the view centre back to a tick: the content x at the centre is scroll plus
                // half the width, divided by the step and offset by DEF_MIN. E.g. with a 10 px
                // step and a 400 px width, scroll 1600 gives (1600+200)/10 = 180 steps, so 0. The
                // clamp below catches the upper drag limit, which yields 181.
                selectedPosition = (int) (DEF_MIN + (scrollToX + (getMeasuredWidth() / 2f)) / smallItemDistance);
                if (selectedPosition > DEF_MAX) {
                    selectedPosition = DEF_MAX;
                } else if (selectedPosition < DEF_MIN) {
                    selectedPosition = DEF_MIN;
                }
                // Fires on every move event, even when the degree is unchanged.
                if (selectPositionChangedCallback != null) {
                    selectPositionChangedCallback.valueChanged(selectedPosition);
                }
                scrollTo(scrollToX, 0);
                beginX = currentX;
            }
            break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return true;
    }

    public void setRotationBy(float rotationBy) {
        // Adds the delta truncated toward zero, then wraps once by 360 if the result leaves the
        // range: 170 + 20 = 190 becomes -170. The change callback is not fired here.
        selectedPosition = (int) (selectedPosition + rotationBy);

        if (selectedPosition < PhotoEditSeekBar.DEF_MIN) {
            selectedPosition = selectedPosition + 360;
        } else if (selectedPosition > PhotoEditSeekBar.DEF_MAX) {
            selectedPosition = selectedPosition - 360;
        }

        // Inverse of the mapping in onTouchEvent: scrolls so the selected tick lands at the
        // horizontal centre. It uses the measured width, so before measurement it centres as if
        // the width were 0.
        int scrollToX = (int) (smallItemDistance * (selectedPosition - DEF_MIN) - getMeasuredWidth() / 2);
        scrollTo(scrollToX, 0);
    }

    @Override
    public void onGlobalLayout() {
        int scrollToX = (int) (smallItemDistance * (selectedPosition - DEF_MIN) - getMeasuredWidth() / 2);
        scrollTo(scrollToX, 0);
        // Removed after the first call so later layouts don't snap the user's scroll position back
        // to selectedPosition.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

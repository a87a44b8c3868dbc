/*
 * Draws a strike through every laid-out line of text with its own Paint, whose colour and stroke
 * width come from styled attributes and can be changed later through setters. init reads the
 * attributes once during construction, the setters update the paint and queue a redraw, and onDraw
 * draws one horizontal line per text line before the text itself.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yc.photomall.R;

public class DeleteLinedTextView  extends AppCompatTextView {

    private Paint mPaint;
    private int mColor;
    private float mStrokeWidth;
    private float mDensity;

    public DeleteLinedTextView(Context context) {
        this(context, null);
    }

    public DeleteLinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteLinedTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        mDensity = context.getResources().getDisplayMetrics().density;
        // The default stroke width is two density units, so density 3.0 gives 6 px when the
        // attribute is absent. The default colour is the text colour at construction time, and
        // later text colour changes do not follow.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DeleteLinedTextView, defStyle, 0);
        // 索引1：删除线宽度
        mStrokeWidth = typedArray.getDimension(
                R.styleable.DeleteLinedTextView_deleteLineWidth,
                mDensity * 2);
        // 索引0：删除线颜色, by default the text colour
        mColor = typedArray.getColor(
                R.styleable.DeleteLinedTextView_deleteLineColor, getCurrentTextColor());
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public int getDeleteLineColor() {
        return mColor;
    }

    public void setDeleteLineColor(int mColor) {
        this.mColor = mColor;
        // Unlike setDeleteLineWidth, this replaces the paint rather than editing it.
        // postInvalidate queues the redraw and may be called off the UI thread.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        postInvalidate();
    }

    public float getDeleteLineWidth() {
        return mStrokeWidth;
    }

    public void setDeleteLineWidth(float mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
        mPaint.setStrokeWidth(mStrokeWidth);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineCount = this.getLineCount();
        Layout layout = this.getLayout();
        // Every strike uses the vertical middle of the text line it belongs to as y.
        for (int i = 0; i < lineCount; i++) {
            // 删除线画在该行垂直方向的中间位置
            int y = this.getTotalPaddingTop()
                    + (layout.getLineTop(i) + layout.getLineBottom(i)) / 2;
            // 获取每行的行尾字符的index
            int lineEnd = layout.getLineEnd(i);
            // 行头字符的下标
            int lineStart = layout.getLineStart(i);
            // 行头字符左x坐标
            float x = layout.getPrimaryHorizontal(lineStart);
            // x1 is the advance of the line's first character and is reused as the width of the
            // last one. If the lookup throws, x1 stays 0 and the strike ends at the last
            // character's left edge.
            float x1 = 0;
            try {
                // 行头字符的宽度
                x1 = layout.getPrimaryHorizontal(lineStart + 1) - x;
            } catch (Exception e) {
            }
            // 行尾字符右x坐标
            float x2 = layout
                    .getPrimaryHorizontal(lineEnd - 1) + x1;
            // For example, with the first character at 0, the second at 12 and the last at 100, x1
            // is 12, so the line runs from 0 to 112 at height y.
            canvas.drawLine(x, y, x2, y, mPaint);

        }
        // Drawing the strikes before super.onDraw puts the text on top of them.
        super.onDraw(canvas);

    }
}

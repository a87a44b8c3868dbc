/*
 * A FrameLayout that feeds every touch to a ScaleGestureDetector. onInterceptTouchEvent lets
 * one-finger events pass to the children and takes the gesture once a second finger is down; from
 * then on onTouchEvent keeps the detector running. onScaleBegin moves each child's pivot to the
 * focus, and onScale multiplies the shared scale and applies it to all children. The scale
 * persists from one pinch to the next.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content can be pinched larger, up to three times, for a closer look at small text
 * while editing, and back down to its own size. One-finger touches still reach the content.
 */
public class ScaleLayout extends FrameLayout {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current scale of all children. A pinch multiplies it rather than starting again from 1.
     */
    private float scale = 1f;

    public ScaleLayout(Context context) {
        this(context, null);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The content grows around the point between the fingers.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Pivots are in the child's own coordinates, while the focus is in this
                    // layout's, so the focus is offset by the child's position.
                    child.setPivotX(detector.getFocusX() - child.getLeft());
                    child.setPivotY(detector.getFocusY() - child.getTop());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 2.5 and factor 1.5 would give 3.75, which is clamped to 3.
                // Pinching in never goes below 1, the content's own size.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setScaleX(scale);
                    getChildAt(i).setScaleY(scale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector also sees the events that are not intercepted, so it already tracks the
        // first finger when the second arrives.
        scaleDetector.onTouchEvent(ev);
        // A second finger makes the gesture a pinch, taken from the content.
        return ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, both after the intercept and
        // when no child took the DOWN.
        return true;
    }
}

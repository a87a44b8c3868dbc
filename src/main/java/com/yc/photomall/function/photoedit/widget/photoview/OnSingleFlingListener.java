/*
 * Callback contract for a fling, given both MotionEvents and velocities, returning a boolean.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

/*
 * Callback contract for gesture results: a drag as dx and dy, a fling with its start point and
 * velocities, and a scale with its focus point, optionally plus dx and dy.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
    public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);
}

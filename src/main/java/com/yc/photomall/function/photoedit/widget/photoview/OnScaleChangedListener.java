/*
 * Callback contract reporting a scale factor and its focus point x, y.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

public interface OnScaleChangedListener {

    public void onScaleChange(float scaleFactor, float focusX, float focusY);
}

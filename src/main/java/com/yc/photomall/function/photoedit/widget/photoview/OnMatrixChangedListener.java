/*
 * Callback contract that receives a RectF when a matrix change is reported.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    public void onMatrixChanged(RectF rect);
}

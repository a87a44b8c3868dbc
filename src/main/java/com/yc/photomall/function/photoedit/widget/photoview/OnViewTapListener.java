/*
 * Callback contract for a tap on a View at float x, y coordinates.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}

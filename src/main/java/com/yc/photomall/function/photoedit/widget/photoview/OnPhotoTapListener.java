/*
 * Callback contract for a tap on the photo, with the ImageView and float x, y.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}

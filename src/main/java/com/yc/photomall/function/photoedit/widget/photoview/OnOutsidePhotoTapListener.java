/*
 * Callback contract for a tap reported outside the photo, given the ImageView.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    public void onOutsidePhotoTap(ImageView imageView);
}

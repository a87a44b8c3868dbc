/*
 * Wraps one Android Bitmap so it can be passed as an object.
 */
package com.yc.photomall.function.photoedit.bean;

import android.graphics.Bitmap;

public class PhotoBitmapDto {
    public Bitmap bmp;
}

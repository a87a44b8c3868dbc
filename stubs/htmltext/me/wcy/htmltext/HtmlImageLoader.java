/*
 * Stand-in for me.wcy:htmltext (not served here): HtmlImageLoader, supplies the images of the
 * <img> tags HtmlText shows, and the size rules for them.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }

    /** Loads the image at url and reports it to callback, from any thread. */
    void loadImage(String url, Callback callback);

    /** Shown while the image loads. */
    Drawable getDefaultDrawable();

    /** Shown when the image cannot be loaded. */
    Drawable getErrorDrawable();

    /** Widest an image may be shown, in px. */
    int getMaxWidth();

    /** true: every image is scaled to getMaxWidth(). */
    boolean fitWidth();
}

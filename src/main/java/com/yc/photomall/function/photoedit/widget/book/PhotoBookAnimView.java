/*
 * A bare View with no drawing of its own; what it shows comes from its background and the
 * animation set on it.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a page while it turns: PhotoBookView gives it a snapshot of the page half as its
 * background and runs a PhotoBookAnim on it.
 */
public class PhotoBookAnimView extends View {

    public PhotoBookAnimView(Context context) {
        super(context);
    }
}

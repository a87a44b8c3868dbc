/*
 * View helpers that dismiss the soft keyboard and snapshot a view into a bitmap.
 */
package com.yc.framework.lib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtil {
    public static void hideSoftInputWindow(View mView) {
        InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static Bitmap createBitmapFromView(View view) {

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);//设置view绘制质量
        Bitmap bitmap = null;
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null && !drawingCache.isRecycled()) {
            // The cache is copied because it is destroyed below, and the result stays null when no
            // usable cache exists.
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        //组件销毁它的drawing cache
        view.destroyDrawingCache();
        // Turning caching off again returns the view to its state before the call.
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}

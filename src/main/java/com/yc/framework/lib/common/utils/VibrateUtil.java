/*
 * Triggers a brief vibration on the device.
 */
package com.yc.framework.lib.common.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Skipped when no vibrator service exists, and 180 is the duration in milliseconds.
        if (vibrator != null) {
            vibrator.vibrate(180);
        }
    }
}

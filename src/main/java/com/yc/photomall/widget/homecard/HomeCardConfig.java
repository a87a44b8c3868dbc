/*
 * Shared constants for the card stack layout and swipe direction reporting.
 */
package com.yc.photomall.widget.homecard;

public final class HomeCardConfig {

    public static int DEFAULT_SHOW_ITEM = 3;

    public static final float DEFAULT_SCALE = 0.1f;
    public static final float DEFAULT_ROTATE_DEGREE = 15f;
    public static final int DEFAULT_TRANSLATE_Y = 10;

    /**
     * Direction flags 1, 4 and 8 occupy separate bits, so they can be combined and tested with a
     * mask.
     */
    public static final int SWIPING_NONE = 1;
    public static final int SWIPING_LEFT = 1 << 2;
    public static final int SWIPING_RIGHT = 1 << 3;
}

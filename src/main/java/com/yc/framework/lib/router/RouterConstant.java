/*
 * Extra key under which routed results are stored in Intents and Bundles.
 */
package com.yc.framework.lib.router;

public class RouterConstant {
    public static final String KEY_DATA = "key_data";
}

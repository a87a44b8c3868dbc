/*
 * Callback with no arguments or result, used to signal an event.
 */
package com.yc.photomall.callback;

// 共通回调,用于实现接口
public interface VoidCallback {
    void voidCallback();

}

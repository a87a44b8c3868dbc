/*
 * Generic callback that delivers one selected value of type T.
 */
package com.yc.photomall.callback;

public interface ValueSelectCallback<T> {
    void valueSelected(T s);
}

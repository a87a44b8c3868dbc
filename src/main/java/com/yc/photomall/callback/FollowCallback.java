/*
 * Single-method callback that reports a follow state as a boolean.
 */
package com.yc.photomall.callback;

public interface FollowCallback {
    void followCallback(boolean isFallow);
}

/*
 * Callback a host implements to toggle follow state for the item at a given id and list position.
 */
package com.yc.photomall.function.headlines.main.callback;

/**
 * Description 追踪与取消追踪的回调
 */
public interface OnUpdateFollow {
    void onUpdateState(String id, int position);
}

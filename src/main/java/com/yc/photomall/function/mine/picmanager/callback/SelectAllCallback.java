/*
 * Callback that reports a select-all toggle together with its new selected state.
 */
package com.yc.photomall.function.mine.picmanager.callback;

public interface SelectAllCallback {
    void onSelectAll(boolean isSelect);
}

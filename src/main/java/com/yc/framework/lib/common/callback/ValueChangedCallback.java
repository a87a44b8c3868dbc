/*
 * Callback that receives a new value, with an optional failure hook that does nothing unless
 * overridden.
 */
package com.yc.framework.lib.common.callback;

public interface ValueChangedCallback<T> {
    void valueChanged(T value);

    /**
     * 如果需要就重写此方法，不需要则忽略
     */
    default void failed() {
    }
}

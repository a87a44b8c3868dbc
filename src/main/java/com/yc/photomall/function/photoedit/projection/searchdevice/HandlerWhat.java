/*
 * Integer codes tagging device-list changes; the registry listener pairs ADD or REMOVE with a
 * wrapped device when reporting.
 */
package com.yc.photomall.function.photoedit.projection.searchdevice;

public class HandlerWhat {
    /**
     * 添加设备
     */
    public static final int ADD = 0;
    /**
     * 移除设备
     */
    public static final int REMOVE = 1;
    /**
     * 插入设备
     * */
    public static final int INSERT = 2;
    /**
     * 移除所有设备
     * */
    public static final int CLEAR_ALL = 3;
}

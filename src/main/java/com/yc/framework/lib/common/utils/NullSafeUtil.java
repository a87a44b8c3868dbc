/*
 * Null-fallback helpers for strings, lists and arbitrary values.
 */
package com.yc.framework.lib.common.utils;

import java.util.List;

public class NullSafeUtil {
    public static String stringNullSafe(String str) {
        return stringNullSafe(str, "");
    }

    public static <T> boolean isNullList(List<T> list) {
        // A null list and an empty list both count as null.
        return list == null || list.size() <= 0;
    }

    /**
     * Returns top when sour is null, and top itself may be null.
     */
    public static <T> T getNotNull(T sour, T top) {
        if (sour == null) {
            return top;
        } else {
            return sour;
        }
    }

    public static String stringNullSafe(String str, String nullStr) {
        if (str == null) {
            return nullStr;
        }
        return str;
    }
}

/*
 * Static checks for empty strings and collections, null-tolerant string equality, and phone and
 * email format validation; none of them throws on a null argument.
 */
package com.yc.framework.lib.base.util;

import android.util.Patterns;

import java.util.Collection;
import java.util.regex.Pattern;

public class Tools {
    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A string of spaces counts as non-empty; only null or length 0 returns true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 两个都为 null 也算相等
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isCorrectPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isCorrectEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

/*
 * Small string checks: emptiness through StringUtil, and equality in which two nulls count as
 * equal.
 */
package com.library.utils;

/**
 * 校验工具
 */
public class CheckUtil {

    public static boolean isNull(String str) {
        return StringUtil.isEmpty(str);
    }

    public static boolean checkEquels(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

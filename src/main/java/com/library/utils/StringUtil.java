/*
 * Null-or-empty checks for strings. A whitespace-only string counts as non-empty.
 */
package com.library.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 非空串
     */
    public static boolean checkStr(String str) {
        return !isEmpty(str);
    }
}

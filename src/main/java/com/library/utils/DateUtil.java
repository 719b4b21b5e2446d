/*
 * Formats epoch milliseconds with a pattern, or as a relative age that switches to a yyyy-MM-dd
 * date once the time is 30 days old or more.
 */
package com.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static String parseToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 距现在多久，如 "5分钟前"；超过 30 天显示日期
     */
    public static String getTimeDistance(long millis) {
        // Whole minutes elapsed, truncated. A future time gives a negative count and so reads as
        // just now. For example, 150 minutes gives 150/60 = 2 hours ago.
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return parseToString(millis, "yyyy-MM-dd");
    }
}

/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating. For example, 3dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.library.utils;

import android.content.Context;

/**
 * dp 转 px
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}

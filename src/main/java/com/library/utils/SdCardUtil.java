/*
 * Builds cache paths: the external cache directory, falling back to the internal one, ending in a
 * separator, plus temp JPEG names stamped with the current time.
 */
package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录和临时图片路径
 */
public class SdCardUtil {
    /**
     * 拍照输出的图片路径，BaseActivity.openCamera 拍照前设置
     */
    public static String TEMP;

    /**
     * 外部缓存目录（没有时用内部缓存目录），以 / 结尾
     */
    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 新的临时图片路径
     */
    public static String getCacheTempImage(Context context) {
        // Two calls within the same millisecond return the same path.
        return getExternalCacheDir(context) + "temp_" + System.currentTimeMillis() + ".jpg";
    }
}

/*
 * Encodes bitmaps as JPEG at quality 90. It writes either to a file path or to a byte array made
 * from a video thumbnail.
 */
package com.library.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 以 JPEG 保存到 path
     */
    public static boolean savePicture(String path, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Returns compress's result. False means encoding failed, though the file has already
            // been created by this point.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, success included, and any error from close is
            // swallowed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 视频封面的 JPEG 数据
     */
    public static byte[] getThumbByte(String videoPath) {
        // MINI_KIND asks for the smaller thumbnail size. A null result, meaning no frame could be
        // taken, yields null bytes.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}

/*
 * Starts the system crop action on an image, and reports back through onActivityResult with the
 * given request code.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪
 */
public class PhotoUtil {

    /**
     * 以 1:1 裁剪 source，结果写到 outputUri，返回 requestCode
     */
    public static void cropPhoto(Activity activity, int requestCode, Uri source, String outputUri) {
        // Asks for a square 300x300 JPEG written to outputUri rather than returned in the result
        // intent. Read permission is granted so the cropping app can open source.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(outputUri));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }
}

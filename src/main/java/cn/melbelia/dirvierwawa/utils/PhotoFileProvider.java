/*
 * Subclasses the support-library FileProvider unchanged; all behaviour comes from FileProvider.
 */
package cn.melbelia.dirvierwawa.utils;

import android.support.v4.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
}

/*
 * Base URL for Qiniu files, from the qiniu.base.url system property or a default.
 */
package cn.melbelia.dirvierwawa.utils;

/**
 * 七牛常量工具类
 */
public class QiniuConstants {
    public static String basePath = System.getProperty("qiniu.base.url", "http://cdn.example/");
}

/*
 * Shared numeric limits: images allowed per add, and default page sizes.
 */
package cn.melbelia.dirvierwawa.utils;

public class Constants {
    //最大添加图片数
    public static final int MAX_IMAGE_COUNT = 1;

    //默认分页
    public static final int PAGE_SIZE = 15;

    public static final int DEFAULT_SIZE = 10;

}

/*
 * Loads a url into an ImageView through Glide, bound to the view's own context. The overloads add
 * a placeholder shown while loading and on failure.
 */
package com.library.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.library.R;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 头像，url 为空时显示默认图
     */
    public static void loadAvatarPicture(String url, ImageView imageView) {
        // Animation is turned off, and one default image serves as both the placeholder and the
        // error image.
        Glide.with(imageView.getContext()).load(url).dontAnimate()
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }
}

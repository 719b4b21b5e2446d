/*
 * Tags which of two third-party platforms a result comes from.
 */
package com.alrizo.sharesdk;

/**
 * 第三方平台
 */
public enum ShareType {
    QQ,
    Wechat
}

/*
 * Names the two payment channels, WeChat Pay and Alipay, as constants to choose between.
 */
package cn.melbelia.dirvierwawa.utils.pay;

/**
 * 支付方式
 */
public enum PayType {
    WXPAY,
    ALIPAY
}

/*
 * Declares a single listener method that receives one string key.
 */
package cn.melbelia.dirvierwawa.utils.pay;

public interface WeiXinPayCallBack {
    void onWXPay(String key);
}

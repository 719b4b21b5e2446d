/*
 * Receives one payment outcome per call, tagged with the channel it came from.
 */
package cn.melbelia.dirvierwawa.utils.pay;

/**
 * context  cn.melbelia.dirvierwawa.utils.pay
 * description 支付成功回调
 */
public interface PayCallBack {
    void onPaySuccess(PayType type);
    void onPayCancel(PayType type);
    void onPayFail(PayType type);
}

/*
 * Maps a payment channel's raw result code to success, failure or cancel, shows a toast, and
 * forwards the outcome to an optional PayCallBack. WeChat codes are matched against WXPayKeys
 * ignoring case, and Alipay codes against Alipay status strings. Some codes end in a toast alone,
 * without any callback method being called.
 */
package cn.melbelia.dirvierwawa.utils.pay;

import android.text.TextUtils;

import cn.melbelia.dirvierwawa.base.AppApplication;

import com.library.utils.CheckUtil;

/**
 * context  cn.melbelia.dirvierwawa.utils.pay
 * description 支付返回接收到的参数
 */
public class PayCallBackEvent {
    private PayType payType;
    private String payFlag;
    private PayCallBack payCallBack;


    public PayCallBackEvent(PayType payType, String payFlag) {
        this.payType = payType;
        this.payFlag = payFlag;
    }


    public void payAction() {
        payAction(null);
    }

    public void payAction(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
        // Returns silently, with no toast and no callback, when CheckUtil.isNull rejects the flag.
        if (CheckUtil.isNull(payFlag)) {
            return;
        }

        // A null payType makes this enum switch throw a NullPointerException.
        switch (payType) {
            case WXPAY:
                // A WeChat code other than the three known ones falls through all branches, so
                // nothing happens at all.
                if ((payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_SUCCESS))) {  //支付成功
                    paySuccess();
                } else if ((payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_ERROR))) {    // 支付错误
                    payFail();
                } else if ((payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_CANCEL))) { //用户点击返回   表示该操作调用该方法
                    payCancel();
                }
                break;
            case ALIPAY:
                // 支付宝支付  支付成功回调值：9000――订单支付成功 8000――正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态 4000――订单支付失败 6001――用户中途取消 6002――网络连接出错
                if (TextUtils.equals(payFlag, "9000")) {    //支付成功
                    paySuccess();
                } else if (TextUtils.equals(payFlag, "8000")) { //支付结果确认中
                    // Codes 8000 and 6002 only show a toast; the listener receives no callback for
                    // them.
                    AppApplication.showToast("支付结果确认中");
                } else if (TextUtils.equals(payFlag, "4000")) { //支付失败
                    payFail();
                } else if (TextUtils.equals(payFlag, "6001")) { //支付取消
                    payCancel();
                } else if (TextUtils.equals(payFlag, "6002")) { //网络连接出错
                    AppApplication.showToast("网络连接出错");
                } else {
                    //支付失败
                    payFail();
                }
                break;
        }

    }

    /**
     * Each outcome helper shows its toast first and calls the listener only if one was passed to
     * payAction.
     */
    private void paySuccess() {
        AppApplication.showToast("支付成功");
        if (payCallBack != null) {
            payCallBack.onPaySuccess(payType);
        }
    }

    private void payFail() {
        AppApplication.showToast("支付失败");
        if (payCallBack != null) {
            payCallBack.onPayFail(payType);
        }
    }

    private void payCancel() {
        AppApplication.showToast("取消了支付");
        if (payCallBack != null) {
            payCallBack.onPayCancel(payType);
        }
    }
}

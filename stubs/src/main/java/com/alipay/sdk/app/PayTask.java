// Stand-in for the Alipay SDK (billing: a payment is answered unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Billing stand-in for Alipay's PayTask: no payment can be made here, so pay() answers in the
 * raw result form "resultStatus={..};memo={..};result={..}" that the order was not paid
 * (4000 when the order string is empty, otherwise 6001: the user left the payment).
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread, like the real one; returns at once. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            return "resultStatus={4000};memo={订单参数错误};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}

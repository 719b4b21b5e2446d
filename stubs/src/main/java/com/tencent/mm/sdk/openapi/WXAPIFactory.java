// Stand-in for the old WeChat SDK (billing: a payment is answered unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the old WeChat SDK's factory. There is no WeChat client to pay with, so a
 * payment request is answered unpaid: on the main looper the app gets the broadcast
 * "WEI_XI_PAY_CALLBACK" (its WeChat-pay callback path) with the String extra "errCode":
 * "-2" (not paid: the user left) or "-1" when the request is incomplete or the app id was never
 * registered.
 */
public class WXAPIFactory {

    public static final String ACTION_PAY_CALLBACK = "WEI_XI_PAY_CALLBACK";
    public static final String EXTRA_ERR_CODE = "errCode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId == null || appId.isEmpty()) return false;
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) return false;
            PayReq pay = (PayReq) req;
            final String errCode = appId == null || appId.isEmpty() || !appId.equals(pay.appId)
                    || isEmpty(pay.prepayId) || isEmpty(pay.sign) ? "-1" : "-2";
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ACTION_PAY_CALLBACK);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra(EXTRA_ERR_CODE, errCode);
                    context.sendBroadcast(intent);
                }
            });
            return true;
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}

package cn.melbelia.dirvierwawa.utils.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信支付结果广播接收者: the "WEI_XI_PAY_CALLBACK" broadcast carries the WeChat result code as the
 * String extra "errCode" ("0" paid, "-1" failed, "-2" cancelled).
 */
public class WeiXinPayReceiver extends BroadcastReceiver {

    private WeiXinPayCallBack weiXinPayCallBack;

    public void setWeiXinPayCallBack(WeiXinPayCallBack weiXinPayCallBack) {
        this.weiXinPayCallBack = weiXinPayCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (weiXinPayCallBack != null) {
            weiXinPayCallBack.onWXPay(intent.getStringExtra("errCode"));
        }
    }
}

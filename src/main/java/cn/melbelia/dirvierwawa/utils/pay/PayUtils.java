/*
 * Starts WeChat or Alipay payments from an Activity. payByWXPay copies a PayWeixin order into a
 * PayReq and sends it through an IWXAPI created on each call. payByAliPay delegates to an
 * ExternalPartner built in the constructor with the caller's callback, so Alipay results reach
 * that callback, while this class delivers no WeChat result. genSign rebuilds a WeChat signature
 * string and hashes it with SignUtils.
 */
package cn.melbelia.dirvierwawa.utils.pay;

import android.app.Activity;

import com.library.utils.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * PackageName  cn.melbelia.dirvierwawa.utils.pay
 * Description 微信支付调用
 */

public class PayUtils {


    private IWXAPI wxAPI;
    private PayReq req;
    private Activity activity;
    private ExternalPartner alipay;

    public PayUtils(Activity activity,PayCallBack callBack) {
        this.activity = activity;
        // Creating ExternalPartner here creates its Handler too, so PayUtils must be constructed
        // on a Looper thread.
        alipay = new ExternalPartner(activity,callBack);
    }


    /**
     * 使用微信支付
     *
     * @param weiXinGetOrderBean
     */
    public void payByWXPay(PayWeixin weiXinGetOrderBean) {


        // A null order returns without sending a request or calling any callback.
        if (weiXinGetOrderBean == null) return;

        // 1、创建IWXAPI的实例
        wxAPI = WXAPIFactory.createWXAPI(activity, null);

        //  将 app_id 注册到微信
        wxAPI.registerApp(weiXinGetOrderBean.appid);
        // The req field must be filled before sendReq below reads it; otherwise a null or stale
        // request is sent.
        genPayReq(weiXinGetOrderBean);
        wxAPI.registerApp(weiXinGetOrderBean.appid);
        wxAPI.sendReq(req);
        LogUtil.e("的确使用了微信支付11");
    }

    /**
     * 微信数据转换成PayReq
     *
     * @param weiXinGetOrderBean
     */
    private void genPayReq(PayWeixin weiXinGetOrderBean) {
        // The fields are copied one to one, and the sign comes from the server response rather
        // than from genSign.
        req = new PayReq();

        req.appId = weiXinGetOrderBean.appid;
        req.partnerId = weiXinGetOrderBean.mch_id;
        req.prepayId = weiXinGetOrderBean.prepay_id;
        req.packageValue = weiXinGetOrderBean.packageX;
        req.nonceStr = weiXinGetOrderBean.nonce_str;
        req.timeStamp = weiXinGetOrderBean.timeStamp;
        req.sign = weiXinGetOrderBean.sign;
    }

    /**
     * Builds appid=…&noncestr=…&package=…&partnerid=…&prepayid=…&timestamp=…&key=… with the keys
     * in alphabetical order, then hashes it through SignUtils and upper-cases the result.
     */
    private String genSign(PayWeixin weiXinGetOrderBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("appid=");
        sb.append(weiXinGetOrderBean.appid);
        sb.append("&");
        sb.append("noncestr=");
        sb.append(weiXinGetOrderBean.nonce_str);
        sb.append("&");
        sb.append("package=");
        sb.append(weiXinGetOrderBean.packageX);
        sb.append("&");
        sb.append("partnerid=");
        sb.append(weiXinGetOrderBean.mch_id);
        sb.append("&");
        sb.append("prepayid=");
        sb.append(weiXinGetOrderBean.prepay_id);
        sb.append("&");
        sb.append("timestamp=");
        sb.append(weiXinGetOrderBean.timeStamp);
        sb.append("&");
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_API_KEY");
        String sign = SignUtils
                .getMessageDigest(sb.toString().getBytes());
        return sign.toUpperCase();
    }


    /**
     * Exceptions thrown on the calling thread, such as from a null bean, are swallowed, so the
     * caller gets neither a toast nor a callback.
     */
    public void payByAliPay(PayMessageBean payMessageBean) {
        try {
            alipay.pay(payMessageBean);
        } catch (Exception e) {
        }
    }
}

/*
 * Runs an Alipay payment on a background thread and turns its result into payment outcome
 * callbacks. pay() reads the prepared order string from PayMessageBean.str and hands it to the
 * Alipay PayTask on a new thread. The raw result is then posted back to mHandler, which parses it
 * with PayResult and passes the status code to PayCallBackEvent, together with the PayCallBack
 * given to the constructor. The subject, body, price, outTradeNo and notifyUrl fields are plain
 * state set through the setters; getNewOrderInfo reads outTradeNo from them and takes every other
 * value from a PayZhifubao.
 */
package cn.melbelia.dirvierwawa.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.library.utils.LogUtil;

public class ExternalPartner {

    /**
     * Message.what tag that marks an Alipay result; handleMessage acts only on this value.
     */
    private static final int RQF_PAY = 1;
    private Activity mActivity;
    //商品名称
    private String subject = "";
    //商品详情
    private String body = "";
    //商品金额
    private String price = "";
    //网站订单系统中唯一订单号
    private String outTradeNo = "";
    private String notifyUrl = "";
    private String order_sn;

    public ExternalPartner(Activity activity, PayCallBack payCallBack) {
        this.mActivity = activity;
        this.payCallBack = payCallBack;
    }

    private PayCallBack payCallBack;

    /**
     * 调用支付宝支付
     */
    public void pay(final PayMessageBean zhifubao) {

        // The order string is read on the calling thread, so a null bean throws here before any
        // thread starts.
        final String payInfo = zhifubao.str;
        LogUtil.e("payInfo", "--------payInfo : " + payInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // PayTask.pay blocks until the Alipay flow returns, which is why it runs on its
                // own thread and not the caller's.
                String result = alipay.pay(payInfo, true);
                LogUtil.e("支付结果：result" + result);

                // The result goes back through mHandler so that parsing, toasts and callbacks run
                // on the handler's thread, not on this worker thread.
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Each value is wrapped in double quotes and joined with &, e.g.
     * partner="P"&seller_id="S"&out_trade_no="N"…, followed by fixed service, payment type,
     * charset, a 30-minute expiry and a return address.
     */
    private String getNewOrderInfo(PayZhifubao pay) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(pay.partner);
        sb.append("\"");
        sb.append("&seller_id=\"");
        sb.append(pay.seller_id);
        sb.append("\"");
        //订单号
        sb.append("&out_trade_no=\"");
        sb.append(getOutTradeNo());
        sb.append("\"");
        sb.append("&subject=\"");
        sb.append(pay.subject);
        sb.append("\"");
        sb.append("&body=\"");
        sb.append(pay.body);
        sb.append("\"");
        sb.append("&total_fee=\"");
        sb.append(pay.total_fee);
        sb.append("\"");
        sb.append("&notify_url=\"");
        sb.append(pay.notify_url);
        sb.append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");

        //过期时间
        sb.append("&it_b_pay=\"30m\"");
        sb.append("&return_url=\"m.alipay.com\"");

        return sb.toString();
    }

    //接收支付宝支付结果并分发回调
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            switch (msg.what) {
                case RQF_PAY:
                    String resultInfo = payResult.getResultStatus();
                    // With no callback the event still shows its toasts, but no listener is told.
                    if (payCallBack != null) {
                        new PayCallBackEvent(PayType.ALIPAY, resultInfo).payAction(payCallBack);
                    } else {
                        new PayCallBackEvent(PayType.ALIPAY, resultInfo).payAction();
                    }
            }
        }
    };

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * sign_type="RSA" 固定值
     */
    public String getSignType() {
        // Returns the finished key="value" pair to append to a signed order string, not just the
        // value.
        return "sign_type=\"RSA\"";
    }
}

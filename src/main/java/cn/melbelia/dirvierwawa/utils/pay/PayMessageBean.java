/*
 * Carries server-supplied payment data: str is the Alipay order string passed to PayTask, and the
 * nested class holds a second set of app payment fields.
 */
package cn.melbelia.dirvierwawa.utils.pay;

public class PayMessageBean {

    public String str;

    public AppApiParameters appApiParameters;

    public static class AppApiParameters {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}

/*
 * Gson-mapped WeChat order response. PayUtils copies appid, mch_id, prepay_id, packageX,
 * nonce_str, timeStamp and sign from it into a PayReq.
 */
package cn.melbelia.dirvierwawa.utils.pay;

import com.google.gson.annotations.SerializedName;

public class PayWeixin {

    public String return_code;
    public String return_msg;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String result_code;
    public String prepay_id;
    public String trade_type;
    public String real_pay;
    public String timeStamp;

    /**
     * The JSON key "package" is a Java keyword, so it is mapped onto packageX.
     */
    @SerializedName("package")
    public String packageX;


    /**
     * Lists every field, real_pay included, in a fixed order, for logging.
     */
    @Override
    public String toString() {
        return "PayWeixin{" +
                "return_code='" + return_code + '\'' +
                ", return_msg='" + return_msg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + result_code + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", trade_type='" + trade_type + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageX='" + packageX + '\'' +
                ", real_pay='" + real_pay + '\'' +
                '}';
    }
}

/*
 * Holds the WeChat result codes, as strings, that PayCallBackEvent matches for success, error and
 * cancel.
 */
package cn.melbelia.dirvierwawa.utils.pay;

public class WXPayKeys {

    public static final String CALL_BACK_ERR_CODE_SUCCESS = "0";
    public static final String CALL_BACK_ERR_CODE_ERROR = "-1";
    public static final String CALL_BACK_ERR_CODE_CANCEL = "-2";
}

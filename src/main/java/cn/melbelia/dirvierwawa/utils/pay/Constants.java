package cn.melbelia.dirvierwawa.utils.pay;

/**
 * PackageName  cn.melbelia.dirvierwawa.utils.pay
 * Description 支付
 */
public class Constants {
    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}

/*
 * Static helpers around ShareSDK. init sets up the SDK with a context. share fills the public
 * fields of a ShareDialog and shows it. thirdPartLogin starts a QQ or WeChat authorization whose
 * results arrive through a ThirdPartLoginListener.
 */
package com.alrizo.sharesdk;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSdkUtil {

    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }

    public static void share(Bitmap bitmap, Context context, String title,
                             String content, String linkUrl, ShareCallBack shareCall) {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.title = title;
        shareDialog.content = content;
        shareDialog.url = linkUrl;
        shareDialog.bitmap = bitmap;
        shareDialog.setShareCall(shareCall);
        shareDialog.show();
    }

    public static void thirdPartLogin(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        String platformName = "";
        if (shareType == ShareType.QQ) {
            platformName = QQ.NAME;
        } else if (shareType == ShareType.Wechat) {
            platformName = Wechat.NAME;
        }
        // Any other ShareType leaves the name empty, so the call returns without touching the
        // callback.
        if ("".equals(platformName)) {
            return;
        }
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.setPlatformActionListener(new ThirdPartLoginListener(shareType, thirdPartLoginCallback));
        // A still-valid stored authorization is removed first, so that authorize below starts a
        // new login instead of keeping the old account.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(true);//设置false表示使用SSO授权方式
        plat.showUser(null);
        plat.authorize();
    }
}

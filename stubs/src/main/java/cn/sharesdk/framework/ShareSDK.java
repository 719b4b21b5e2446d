// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK's entry point (served by no registry): hands out the platforms the app
 * names, one instance each.
 */
public class ShareSDK {

    static Context appContext;
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized void initSDK(Context context) {
        Context app = context.getApplicationContext();
        // A new application (a fresh install) keeps no authorisation from an earlier one.
        if (app != appContext) PLATFORMS.clear();
        appContext = app;
    }

    /** Null for a platform the app does not use. */
    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            if (Wechat.NAME.equals(name)) p = new Wechat();
            else if (WechatMoments.NAME.equals(name)) p = new WechatMoments();
            else if (QQ.NAME.equals(name)) p = new QQ();
            else if (SinaWeibo.NAME.equals(name)) p = new SinaWeibo();
            if (p != null) PLATFORMS.put(name, p);
        }
        return p;
    }
}

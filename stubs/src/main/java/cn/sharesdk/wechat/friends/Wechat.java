// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's WeChat friends platform (served by no registry); the behaviour is in Platform.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String userLabel() {
        return "微信用户";
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db, String unionId) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.getUserId());
        res.put("unionid", unionId);
        res.put("nickname", db.getUserName());
        res.put("headimgurl", db.getUserIcon());
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

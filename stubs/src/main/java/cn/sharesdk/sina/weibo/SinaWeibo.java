// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Sina Weibo platform (served by no registry); the behaviour is in Platform.
 */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String userLabel() {
        return "微博用户";
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db, String unionId) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's QQ platform (served by no registry); the behaviour is in Platform.
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String userLabel() {
        return "QQ用户";
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db, String unionId) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.getUserName());
        res.put("figureurl_qq_1", db.getUserIcon());
        res.put("figureurl_qq_2", db.getUserIcon());
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

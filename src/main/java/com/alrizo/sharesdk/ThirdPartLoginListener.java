/*
 * Turns ShareSDK platform callbacks for a login into calls on a ThirdPartLoginCallback, and does
 * nothing when that callback is null. On completion it takes the nickname and avatar URLs from the
 * result map for QQ, or from the platform's stored account data for WeChat. It then reports them
 * with the login type, while errors and cancels are passed on with the platform.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThirdPartLoginListener implements PlatformActionListener {

    private ShareType shareType;

    private ThirdPartLoginCallback thirdPartLoginCallback;

    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // For WeChat this holds the unionid followed by the user id, while for QQ it stays empty.
        List<String> info = new ArrayList<>();
        if (thirdPartLoginCallback != null) {
            String userNickName = "";
            String userIcon = "";
            String userBigIcon = "";
            // A ShareType other than QQ or WeChat still reports success, with empty strings and an
            // empty list.
            if (shareType == ShareType.QQ) {
                platform.getDb().getUserId();
                userNickName = (String) hashMap.get("nickname");
                userBigIcon = (String) hashMap.get("figureurl_qq_2");
                userIcon = (String) hashMap.get("figureurl_qq_1");
            } else if (shareType == ShareType.Wechat) {
                info.add((String) hashMap.get("unionid"));
                info.add(platform.getDb().getUserId());
                userNickName = platform.getDb().getUserName();
                userBigIcon = platform.getDb().getUserIcon();
                // WeChat supplies a single icon here, so the big and small icon arguments carry
                // the same URL.
                userIcon = platform.getDb().getUserIcon();
            }
            thirdPartLoginCallback.success(info, userNickName, userBigIcon, userIcon, shareType);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable e) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.error(platform, e);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.cancel(platform);
        }
    }
}

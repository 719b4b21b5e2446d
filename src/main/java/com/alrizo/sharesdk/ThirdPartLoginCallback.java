package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;

import java.util.List;

/**
 * 第三方登录回调
 */
public interface ThirdPartLoginCallback {

    /**
     * info holds, for WeChat, the unionid and then the user id; for QQ it is empty.
     */
    void success(List<String> info, String nickName, String bigIcon, String icon, ShareType shareType);

    void error(Platform platform, Throwable throwable);

    void cancel(Platform platform);
}

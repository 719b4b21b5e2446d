package cn.melbelia.dirvierwawa.ui.auth.shareadk;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 登录触发的监听接口
 */
public interface OnLoginListener {
    /**
     * 登录授权后的操作
     *
     * @param res 获取到的用户数据
     */
    boolean onLogin(Platform platform, HashMap<Object, Object> res);

    /**
     * 注册用户数据
     */
    boolean onRegister(ShareUserInfo info);
}

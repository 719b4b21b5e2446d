package cn.melbelia.dirvierwawa.ui.auth.shareadk;

/**
 * 注册用的第三方用户资料. OnLoginListener.onRegister takes it; nothing fills it yet.
 */
public class ShareUserInfo {
}

/*
 * Runs a third-party login through ShareSDK: the caller sets a platform name and a listener, then
 * calls login, which asks the platform for the current user's info. The SDK callbacks become
 * Messages posted to a Handler on the main looper, so handleMessage, and the listener with it,
 * runs on the main thread. Only results of the user-info action are forwarded, and a completed one
 * reaches OnLoginListener.onLogin with the platform and the returned map.
 */
package cn.melbelia.dirvierwawa.ui.auth.shareadk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class LoginApi implements Handler.Callback {
    private String platform;// 登录的平台

    // 消息
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    /**
     * Bound to the main looper with this object as callback, so every result message lands in
     * handleMessage whatever thread the SDK reports from.
     */
    private Handler handler;
    private Context context;
    private OnLoginListener loginListener;// 登录监听

    /**
     * 构造器
     */
    public LoginApi() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * 设置要登录的平台
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * 设置登录接口
     */
    public void setOnLoginListener(OnLoginListener l) {
        loginListener = l;
    }

    /**
     * 开始获取授权登录
     */
    public void login(Context context) {
        // Only the application context is kept; setPlatform must have been called first, or the
        // call returns with nothing started.
        this.context = context.getApplicationContext();
        if (platform == null) {
            return;
        }

        // 获取平台对象
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            return;
        }
        // An already valid authorization is removed and the call ends without fetching user info.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
            return;
        }
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                // Callbacks for other actions are dropped; a user-info result is packed as
                // {platform, result map}, the layout handleMessage unpacks.
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = action;
                    msg.obj = new Object[]{p, res};
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = t;
                    handler.sendMessage(msg);
                }
                // The stack trace is printed for every error, forwarded or not.
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform p, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = p;
                    handler.sendMessage(msg);
                }
            }
        });
        plat.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cancel messages match no case and are ignored, errors are only printed, and a completion
        // goes to the listener when one is set; returning false reports the message as not
        // handled.
        switch (msg.what) {
            case MSG_AUTH_ERROR: {
                Throwable throwable = (Throwable) msg.obj;
                throwable.getMessage();
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Object[] objs = (Object[]) msg.obj;
                Platform plat = (Platform) objs[0];
                @SuppressWarnings("unchecked")
                HashMap<Object, Object> res = (HashMap<Object, Object>) objs[1];
                if (loginListener != null) {
                    loginListener.onLogin(plat, res);
                }
            }
            break;
        }
        return false;
    }

}

package cn.melbelia.dirvierwawa.base;

import android.app.Application;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.melbelia.dirvierwawa.utils.JPushUtil;
import cn.melbelia.dirvierwawa.utils.QiniuUtils;
import cn.melbelia.dirvierwawa.utils.Tecent_LogIn_Utils;

import com.alrizo.sharesdk.ShareSdkUtil;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

/**
 * Sets up storage, the saved session, push, IM, uploads and ShareSDK before any screen opens.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        // A user still logged in from an earlier run sends the session saved at login.
        Http.user_session = Hawk.get("sessionId", "");

        JPushInterface.init(this);
        JPushUtil.init(this);
        Tecent_LogIn_Utils.init(this);
        QiniuUtils.init(this);
        ShareSdkUtil.init(this);
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}

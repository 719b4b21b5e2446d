/*
 * Sets up the Tencent IM SDK and ends the local session when the SDK says the account was forced
 * offline or its signature expired. init starts the SDK only in the process whose name matches the
 * package, as checked by isMainProcess, then collects status, connection, group and refresh
 * listeners on a TIMUserConfig and binds it to TIMManager. The status callbacks hand off to
 * showLogOutDialog, which wipes stored login data, logs out of the SDK and returns the user to
 * LoginActivity.
 */
package cn.melbelia.dirvierwawa.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import cn.melbelia.dirvierwawa.dialog.LogOutDialog;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;

import com.library.http.Http;
import com.library.utils.AppManager;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.List;

public class TencentLoginUtils {

    /**
     * Only read when init creates the SDK config; assigning it after init changes nothing in the
     * running SDK.
     */
    public static int sdkAppId = 0; // Tencent IM SDKAppID
    /**
     * Tag used by each log call in this class, the anonymous listeners included.
     */
    public static String tag = "TIMMessage";

    /**
     * The listeners keep this context and pass it to showLogOutDialog, which builds the dialog and
     * starts LoginActivity with it.
     */
    public static void init(final Context context) {
        //初始化 SDK 配置
        TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                .enableLogPrint(true) //开启控制台打印日志
                .setLogLevel(TIMLogLevel.DEBUG) //设置日志等级
                //设置日志路径
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
        //初始化 SDK
        if (isMainProcess(context)) {
            // SDK start is skipped outside the main process, while the user config and message
            // listener below are still applied in every case.
            TIMManager.getInstance().init(context, config);
        }

        //设置 SDK 层用户状态的回调
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                //被其他终端踢下线
                LogUtil.e(tag, "onForceOffline");

                showLogOutDialog(context, "您的账号在其他设备登录，请重新登录");
            }

            @Override
            public void onUserSigExpired() {
                //票据过期，需要重新登录
                LogUtil.e(tag, "onUserSigExpired");

                // Shares the forced-offline sign-out; just the message text changes.
                showLogOutDialog(context, "您的登录信息已过期，请重新登录");
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                LogUtil.e(tag, "onConnected");

            }

            @Override
            public void onDisconnected(int code, String desc) {
                // The code and desc the SDK supplies are left out of the log line.
                LogUtil.e(tag, "onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Log.i(tag, "onWifiNeedAuth");
            }
        }).setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                LogUtil.e(tag, "onGroupTipsEvent, type: " + elem.getTipsType());
            }
        });
        // Added to the same userConfig before setUserConfig binds it, so it is registered with the
        // other listeners.
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e(tag, "onRefresh");
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                LogUtil.e(tag, "onRefreshConversation, Send_RecMsg_Utils size: " + list.size());
            }
        });

        //消息监听器
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {//收到新消息
                // False keeps the messages unconsumed for any later listener in the SDK's chain;
                // they are not handled here.
                return false;
            }
        });

        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * Order is dialog, push alias cleared, session and profile wiped, SDK logout, then the login
     * screen.
     */
    private static void showLogOutDialog(final Context context, String message) {
        // The dialog is built on the context captured by init.
        new LogOutDialog(context, message).show();
        JPushUtil.get().clearAlias();

        // Each profile key becomes an empty string and has_login false, which is what marks the
        // user signed out for readers of these values.
        Http.user_session = "";
        Hawk.put("has_login", false);
        Hawk.put("account", "");
        Hawk.put("avatar", "");
        Hawk.put("hxId", "");
        Hawk.put("id", "");
        Hawk.put("account2", "");
        Hawk.put("nickname", "");
        Hawk.put("sessionId", "");

        //登出腾讯云
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A logout error is only logged; the stored data is already cleared by then.
                LogUtil.e(tag, "logout " + code + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(tag, "腾讯云退出登录成功");
            }
        });

        // The login screen is started without waiting on the logout result.
        Intent intent = new Intent();
        // NEW_TASK allows starting from a context that is not an activity; CLEAR_TOP drops
        // activities stacked above an existing LoginActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);

        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
    }


    /**
     * True only when the current pid appears under a process name equal to the package name, as
     * the main process normally is; a process such as app.pkg:remote returns false.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            // no process list: check the running services instead
            List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
            // When neither list is available the result is false, so init does not start the SDK.
            if (runningServices == null) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                if (serviceInfo.pid == myPid) {
                    // This fallback matches on the service's package, not on the process name.
                    if (mainProcessName.equals(serviceInfo.service.getPackageName())) {
                        return true;
                    }
                }
            }
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // E.g. pid 1234 listed as "app.pkg" returns true; listed as "app.pkg:push" the name
            // test fails and false is returned.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}

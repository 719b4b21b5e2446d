/*
 * Starts the Tencent IM SDK and signs the user out when the SDK reports the account forced offline
 * or its signature expired. init builds an SDK config, starts the SDK only when isMainProcess
 * finds the current pid under the package's own process name, then hangs status, connection, group
 * and refresh listeners on one TIMUserConfig bound to the TIMManager singleton. Both status
 * callbacks end in showLogOutDialog, which clears stored login data, logs out of the SDK and opens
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

public class Tecent_LogIn_Utils {
    /**
     * Read only when init builds the SDK config, so it has to be set before init runs to reach the
     * SDK.
     */
    public static int sdkAppId = 0; // Tencent IM SDKAppID
    public static String tag = "TIMMessage";

    /**
     * The context is captured by the status listeners and used later by showLogOutDialog to start
     * LoginActivity, so it has to stay usable after this call returns.
     */
    public static void init(final Context context) {
        //初始化 SDK 配置
        TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                .enableCrashReport(false) //关闭 Crash 上报
                .enableLogPrint(true) //开启控制台打印日志
                .setLogLevel(TIMLogLevel.DEBUG) //设置日志等级
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/"); //设置日志路径
        //初始化 SDK
        if (isMainProcess(context)) {
            // Other processes of the app skip SDK start, yet the listener registration and
            // setUserConfig below run whatever this check returns.
            TIMManager.getInstance().init(context, config);
        }

//设置 SDK 层用户状态的回调
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                //被其他终端踢下线
                LogUtil.e(tag, "onForceOffline");

                // This runs when the SDK calls back; the dialog shows on the screen open then.
                showLogOutDialog(context,"您的账号在其他设备登录，请重新登录");
            }

            @Override
            public void onUserSigExpired() {
                //票据过期，需要重新登录
                LogUtil.e(tag, "onUserSigExpired");

                // Same sign-out path as a forced offline; only the dialog text differs.
                showLogOutDialog(context,"您的登录信息已过期，请重新登录");
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                LogUtil.e(tag,"onConnected");

            }

            @Override
            public void onDisconnected(int code, String desc) {
                LogUtil.e(tag,"onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                // Logged at info level through android.util.Log, while the other callbacks here
                // use LogUtil.e.
                Log.i(tag, "onWifiNeedAuth");
            }
        }).setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                LogUtil.e(tag, "onGroupTipsEvent, type: " + elem.getTipsType());
            }
        }).setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e(tag,"onRefresh");
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                LogUtil.e(tag, "onRefreshConversation, Send_RecMsg_Utils size: " + conversations.size());
            }
        });

        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {//收到新消息
                // Returning false leaves the messages unconsumed, so later listeners in the SDK's
                // chain still get them; nothing is done with them here.
                return false;
            }
        });

        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * Does the whole sign-out in order: dialog, push alias cleared, session and stored profile
     * blanked, SDK logout, then LoginActivity. The dialog is attached to AppManager's current
     * activity, not to the context argument.
     */
    private static void showLogOutDialog(final Context context, String message) {
        new LogOutDialog(AppManager.get().currentActivity(), message).show();
        JPushUtil.get().clearAlias();

        // Empty strings for each profile key and false for has_login mark the user as signed out
        // for code reading these values.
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
                LogUtil.e(tag,  "logout " + code + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(tag, "腾讯云退出登录成功");
            }
        });

        // Starting the login screen does not depend on the logout callback, so it opens whether
        // the SDK logout succeeds or fails.
        Intent intent = new Intent();
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP removes activities
        // above an existing LoginActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context,LoginActivity.class);
        context.startActivity(intent);

        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
    }


    /**
     * True only when an entry for the current pid is named exactly like the package. The main
     * process takes the package name unless the manifest renames it, so a process named like
     * app.pkg:remote gives false.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null){
            // no process list: check the running services instead
            List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
            // Null from both queries gives false, and init then does not start the SDK.
            if (runningServices == null){
                return false;
            }
            for (ActivityManager.RunningServiceInfo serviceInfo: runningServices) {
                if (serviceInfo.pid == myPid){
                    if (mainProcessName.equals(serviceInfo.service.getPackageName())){
                        return true;
                    }
                }
            }
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // E.g. myPid 1234 with the entry {1234, "app.pkg"} returns true; {1234,
            // "app.pkg:push"} fails the name test and the method returns false.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}

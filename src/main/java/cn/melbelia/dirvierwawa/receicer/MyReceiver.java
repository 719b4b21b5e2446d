/*
 * Handles push broadcasts by action: each one is logged, turned into an EventBus event, or used to
 * open a screen. The raw extra string is matched by substring to pick an event code. It is parsed
 * into ExtraDto only when it contains "wait". When a notification is tapped, getAppSatus picks the
 * path: with the app in the foreground or background (status 1 or 2) an activity is started
 * directly, and otherwise startAPP fires the package's launch intent carrying a string under the
 * key "extra".
 */
package cn.melbelia.dirvierwawa.receicer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.dto.ExtraDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.mine.MessageCenterActivity;

import com.library.dto.MessageEvent;
import com.library.http.JsonUtil;
import com.library.utils.EventBusConstans;
import com.library.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Overwritten on every custom message broadcast; the catchSuccess events carry this text,
     * while the other events carry the extra string.
     */
    public String message;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtil.e("BR内容++++++++++++"+bundle.getString("cn.jpush.android.EXTRA"));
        // A registration broadcast is only logged; no event is posted.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // Matching is done on the raw extra text, so the word counts wherever it appears. An
            // extra containing catchSuccess sends three events: MYRECEIVER_MESSAGE with the extra,
            // then ALL_USERS and SUCEESS_RESULT with the message text. An extra containing
            // catchFail sends only the first.
            if (extra.contains("catchSuccess") || extra.contains("catchFail")) {
                EventBus.getDefault().post(new MessageEvent(EventBusConstans.MYRECEIVER_MESSAGE, extra));
                if(extra.contains("catchSuccess")){
                    EventBus.getDefault().post(new MessageEvent(EventBusConstans.ALL_USERS,message));
                    EventBus.getDefault().post(new MessageEvent(EventBusConstans.SUCEESS_RESULT, message));
                }
            } else {
                // Any other custom message is posted as BAO_JIA_SUCCESS when it contains pinch,
                // and as RED_PACKET in every remaining case, each with the extra text.
                if (extra.contains("pinch")) {
                    EventBus.getDefault().post(new MessageEvent(EventBusConstans.BAO_JIA_SUCCESS, extra));
                } else {
                    EventBus.getDefault().post(new MessageEvent(EventBusConstans.RED_PACKET, extra));
                }
            }

            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的自定义消息" + "extra: " + extra);
            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的自定义消息" + "message: " + message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的通知: " + extra);
            // Only a notification whose extra contains wait is parsed, and its type field is
            // posted as MYRECEIVER_EXTRA; other notifications are just logged.
            if (extra.contains("wait")) {
                ExtraDto extraDto = JsonUtil.fromJson(extra, ExtraDto.class);
                EventBus.getDefault().post(new MessageEvent(EventBusConstans.MYRECEIVER_EXTRA, extraDto.getType()));
            }
            LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户点击打开了通知");
            // A tap on a notification whose extra is exactly {} does nothing while the app is
            // running and otherwise launches it with an empty extra; the early return skips the
            // routing below.
            if (bundle.getString("cn.jpush.android.EXTRA").equals("{}")) {
                if (getAppSatus(context, context.getPackageName()) == 1 || getAppSatus(context, context.getPackageName()) == 2) {
                } else {
                    startAPP(context, context.getPackageName(), "");
                }
                return;
            }
            Intent intent1 = new Intent();
            // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
            // finishes the activities above the target when it is already in the task.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (extra.contains("wait")) {
                ExtraDto extraDto = JsonUtil.fromJson(extra, ExtraDto.class);
                // When the app is not running, the parsed type travels under the key extra, the
                // same key MainActivity reads in onGetBundle.
                if (getAppSatus(context, context.getPackageName()) == 1 || getAppSatus(context, context.getPackageName()) == 2) {
                    intent1.setClass(context, MainActivity.class);
                    context.startActivity(intent1);
                } else {
                    startAPP(context, context.getPackageName(), extraDto.getType());
                }

            } else if (extra.contains("mesId")) {
                if (getAppSatus(context, context.getPackageName()) == 1 || getAppSatus(context, context.getPackageName()) == 2) {
                    intent1.setClass(context, MessageCenterActivity.class);
                    context.startActivity(intent1);
                } else {
                    startAPP(context, context.getPackageName(), "");
                }
            } else {
                if (getAppSatus(context, context.getPackageName()) == 1 || getAppSatus(context, context.getPackageName()) == 2) {
                    intent1.setClass(context, MainActivity.class);
                    context.startActivity(intent1);
                } else {
                    startAPP(context, context.getPackageName(), "");
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        } else {
            LogUtil.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    public void startAPP(Context context, String appPackageName, String extra) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity; that
            // failure, like any other, is caught and shown as a toast.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            Bundle bundle = new Bundle();
            bundle.putString("extra", extra);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    public void startAPP(Context context, String appPackageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 返回app运行状态
     * 1:程序在前台运行
     * 2:程序在后台运行
     * 3:程序未启动
     * 注意：需要配置权限<uses-permission android:name="android.permission.GET_TASKS" />
     */
    public int getAppSatus(Context context, String packageName) {

        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // At most 20 running tasks are asked for, so a package whose only task lies beyond them is
        // reported as 3.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        // The first task is treated as the foreground one, so a match here means status 1. With no
        // task at all the app counts as not started.
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        // Reached when the first task belongs to another package: tasks [other app, this app] give
        // 2, and a list without this package gives 3.
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 3;
    }
}

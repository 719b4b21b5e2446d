// Stand-in for the JPush SDK, fed by standin.hub.PushHub.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import standin.hub.PushHub;

/**
 * Stand-in for the JPush SDK entry point (JPush is served by no registry). The alias and tags the
 * app sets are registered with the in-process standin.hub.PushHub; pushes sent to them reach the app's push
 * receiver as the broadcasts a JPush receiver gets (NOTIFICATION_RECEIVED, MESSAGE_RECEIVED, and
 * NOTIFICATION_OPENED when the tray notification is tapped), on the main looper.
 */
public class JPushInterface {

    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    private static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    private static final String CHANNEL = "jpush";

    private static Context appContext;
    private static String alias = "";
    private static final Device DEVICE = new Device();
    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger(1);

    /**
     * This stub only keeps the application context, whereas JPush's init also starts its push
     * service and server connection.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** An empty alias clears the current one. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        keep(context);
        if (!alias.isEmpty()) {
            PushHub.unregister(alias);
        }
        alias = newAlias == null ? "" : newAlias;
        if (!alias.isEmpty()) {
            PushHub.register(alias, DEVICE);
        }
        // This stub always reports code 0 and accepts any alias, whereas JPush checks the alias
        // and can report a failure code.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, alias, null);
            }
        });
    }

    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        keep(context);
        final Set<String> result = new LinkedHashSet<>(newTags);
        PushHub.setTags(DEVICE, result);
        // This stub always reports code 0 for any tag set, whereas JPush can report a failure
        // code.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, null, result);
            }
        });
    }

    private static void keep(Context context) {
        if (appContext == null) appContext = context.getApplicationContext();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Turns hub pushes into the broadcasts the app's receiver reads. */
    private static class Device implements PushHub.Receiver {
        @Override
        public void notification(final String title, final String content, String extrasJson) {
            final String extras = extrasJson == null || extrasJson.isEmpty() ? "{}" : extrasJson;
            post(new Runnable() {
                @Override
                public void run() {
                    int id = NOTIFICATION_IDS.getAndIncrement();
                    Intent received = broadcast(ACTION_NOTIFICATION_RECEIVED, extras);
                    received.putExtra(EXTRA_ALERT, content);
                    received.putExtra(EXTRA_TITLE, title);
                    received.putExtra(EXTRA_NOTIFICATION_ID, id);
                    Intent opened = broadcast(ACTION_NOTIFICATION_OPENED, extras);
                    opened.putExtras(received);
                    showInTray(id, title, content, opened);
                    appContext.sendBroadcast(received);
                }
            });
        }

        @Override
        public void message(final String content, String extrasJson) {
            final String extras = extrasJson == null || extrasJson.isEmpty() ? "{}" : extrasJson;
            post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = broadcast(ACTION_MESSAGE_RECEIVED, extras);
                    intent.putExtra(EXTRA_MESSAGE, content);
                    appContext.sendBroadcast(intent);
                }
            });
        }

        private Intent broadcast(String action, String extras) {
            Intent intent = new Intent(action);
            intent.setPackage(appContext.getPackageName());
            intent.putExtra(EXTRA_EXTRA, extras);
            return intent;
        }

        private void showInTray(int id, String title, String content, Intent opened) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            }
            int icon = appContext.getApplicationInfo().icon;
            PendingIntent tap = PendingIntent.getBroadcast(appContext, id, opened,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            nm.notify(id, new NotificationCompat.Builder(appContext, CHANNEL)
                    .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(tap)
                    .build());
        }
    }
}

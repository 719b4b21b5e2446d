package cn.melbelia.dirvierwawa.ui.auth;

import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.hub.ImHub;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    /** A fresh install: the user grants what the splash asks for; no new version, so the guide opens once. */
    @Test
    public void grantingThePermissionsLeadsToTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        ShadowActivity.PermissionsRequest asked = askedFor(splash);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                results(asked, PackageManager.PERMISSION_GRANTED));

        follow(splash, GuideActivity.class);
        settle();
        assertNull("the guide opened twice", shadowOf(splash).getNextStartedActivity());
    }

    /** A plain deny goes on without them (no new version: the guide); denied for good on the next start: the settings dialog. */
    @Test
    public void aPermissionDeniedForGoodShowsTheSettingsDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        ShadowActivity.PermissionsRequest asked = askedFor(splash);
        for (String p : asked.requestedPermissions) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                results(asked, PackageManager.PERMISSION_DENIED));
        follow(splash, GuideActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // the next start gives the reason, then asks; the camera, say, with "don't ask again" ticked
        splash = launch(SplashActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        asked = askedFor(splash);
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[4], false);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                results(asked, PackageManager.PERMISSION_DENIED));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("申请权限", text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        assertEquals("获取相关权限", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
    }

    /** The version check fails (no network): its message, then on as with no new version. */
    @Test
    public void aFailedVersionCheckGoesOn() throws Exception {
        grantAll();
        StandInServer.unreachable(true);
        follow(launch(SplashActivity.class), GuideActivity.class);
        assertEquals("网络连接失败，请检查网络", toast());
    }

    /** A new version: its comment in a dialog; confirming downloads it and installs the file it saved. */
    @Test
    public void aNewVersionIsDownloadedAndInstalled() throws Exception {
        grantAll();
        StandInServer.offerVersion("9.0", "修复了一些问题", null);
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals("修复了一些问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        clickInDialog(R.id.tv_confirm);
        assertEquals("正在下载,请在通知栏查看下载进度", toast());

        // the system's download service fetches the file to where the request says, then reports
        ShadowDownloadManager downloads = shadowOf(splash.getSystemService(DownloadManager.class));
        DownloadManager.Request request = downloads.getRequest(0);
        File saved = new File(shadowOf(request).getDestination().getPath());
        assertTrue(saved.getName().endsWith(".apk"));
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        splash.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();

        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(saved.getAbsolutePath(), install.getData().getPath());
        assertFalse(splash.isFinishing());
    }

    /** A returning user whose IM session still lives: the rooms left open are quit, then the main screen (also when the list of rooms can't be had). */
    @Test
    public void aStoredSessionLeavesStaleGroupsAndOpensMain() throws Exception {
        signIn();
        String me = Hawk.get("account");
        TIMGroupManager.getInstance().applyJoinGroup("room_101", "", quiet());
        TIMGroupManager.getInstance().applyJoinGroup("room_103", "", quiet());
        idle();
        Hawk.put("first_in", false);
        grantAll();

        follow(launch(SplashActivity.class), MainActivity.class);
        assertFalse(ImHub.members("room_101").contains(me));
        assertFalse(ImHub.members("room_103").contains(me));

        ImHub.groupListFails = true;
        follow(launch(SplashActivity.class), MainActivity.class);
    }

    /** A returning user after the app was closed logs into the IM with the stored signature; a stale one leads to the login screen. */
    @Test
    public void aStoredSessionLogsIntoTheImAndOpensMain() throws Exception {
        signIn();
        String me = Hawk.get("account");
        String sign = Hawk.get("sign");
        TIMManager.getInstance().logout(quiet());
        Hawk.put("first_in", false);
        grantAll();

        Hawk.put("sign", "stale" + sign);
        follow(launch(SplashActivity.class), LoginActivity.class);
        assertEquals("", TIMManager.getInstance().getLoginUser());

        Hawk.put("sign", sign);
        follow(launch(SplashActivity.class), MainActivity.class);
        assertEquals(me, TIMManager.getInstance().getLoginUser());
    }

    /** What the splash asked the system for (the system's permission screen is not run). */
    private static ShadowActivity.PermissionsRequest askedFor(SplashActivity splash) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        return shadowOf(splash).getLastRequestedPermission();
    }

    private static int[] results(ShadowActivity.PermissionsRequest asked, int result) {
        int[] r = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(r, result);
        return r;
    }

    /** What the user granted on an earlier start: all the app asks for. */
    private static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Lets the server answer whatever was asked, and the looper run what follows. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static TIMCallBack quiet() {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        };
    }
}

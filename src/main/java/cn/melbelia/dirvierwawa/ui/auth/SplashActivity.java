/*
 * Routes app start-up: it asks for storage, location and camera permissions, then asks the server
 * about a newer version before choosing where to go. An update offer shows a dialog that downloads
 * the package or closes the screen; otherwise a first launch goes to GuideActivity and later
 * launches wait three seconds in startHandler. There, a saved login either reuses the IM session,
 * leaving every joined group before opening MainActivity, or logs into IM again with the stored
 * account and sign, falling back to LoginActivity. Any extra passed in is handed on to
 * MainActivity.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.SettingApi;
import cn.melbelia.dirvierwawa.dialog.DollDetailDialog;
import cn.melbelia.dirvierwawa.dto.VersionUpdateDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.utils.DownLoadManger;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.SystemUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    private SettingApi mSettingApi;
    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation, so
     * EasyPermissions can rerun requestPermissions once all are granted.
     */
    private static final int REQ_CODE_PERMISSION = 100;
    /**
     * Read from the start bundle and forwarded unchanged, under the same key, on every route to
     * MainActivity.
     */
    private String extra;
    public static String tag = "TIMMessage";

    /**
     * The API proxy is created at construction so it is ready before init leads to checkVersion.
     */
    public SplashActivity() {
        this.mSettingApi = Http.http.createApi(SettingApi.class);
    }

    /**
     * A null bundle leaves extra as null, and null is then what gets forwarded.
     */
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            this.extra = bundle.getString("extra");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Everything after this runs from requestPermissions or the permission callbacks, which
        // lead to checkVersion.
        requestPermissions();
    }

    protected void initListener() {
    }

    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return false;
    }

    private void checkVersion() {
        // Sends the current version name with the fixed value 2; the response decides between the
        // update dialog and normal routing.
        mSettingApi.versionUpdate(SystemUtil.getVersionName(context),2)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<VersionUpdateDto>() {

                    @Override
                    public void success(final VersionUpdateDto response) {
                        // A null response matches neither branch, so no screen is opened after it.
                        if (response != null) {
                            // When CheckUtil.isNull rejects the version, an update is offered;
                            // otherwise routing goes on as usual.
                            if (!CheckUtil.isNull(response.getVersion())) {
                                //弹出更新dialog
                                DollDetailDialog dialog = new DollDetailDialog(context
                                        , "提示"
                                        , response.getComment()
                                        , "确定"
                                        , "取消");
                                dialog.show();
                                dialog.setCallback(new DollDetailDialog.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        // The message points the user to the notification bar for
                                        // progress, and the loading dialog is left showing.
                                        DownLoadManger dm = new DownLoadManger(context);
                                        dm.downloadAPK(response.getUrl(), "老司机抓娃娃.apk");
                                        showLoadingDialog();
                                        showLoadingText("正在下载...");
                                        showMessage("正在下载,请在通知栏查看下载进度");
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Declining the update closes the splash screen without
                                        // routing anywhere.
                                        finish();
                                    }
                                });

                            } else {

//                                用于记录用户是否是第一次安装的
                                if (Hawk.get("first_in", true)) {
                                    startActivity(null, GuideActivity.class);
                                    finish();
                                } else {
                                    startHandler();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Failure code 5000111 is the only one not shown as a toast; routing then
                        // continues the same as a successful check with no update.
                        if (code != 5000111) {
                            ToastUtils.showToast(context, code, message);
                        }
//                                    用于记录用户是否是第一次安装的
                        if (Hawk.get("first_in", true)) {
                            startActivity(null, GuideActivity.class);
                            finish();
                        } else {
                            startHandler();
                        }
                    }
                });
    }

    /**
     * Waits 3000 ms before routing, so the splash stays up about three seconds; the choice uses
     * has_login, the current IM user and the stored account.
     */
    private void startHandler() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (Hawk.get("has_login", false)) {
                    String id = TIMManager.getInstance().getLoginUser();
                    LogUtil.e("TAG",id);
                    // The IM session is reused only when it belongs to the same account stored in
                    // Hawk; otherwise a fresh IM login is made.
                    if (StringUtil.checkStr(id) && TIMManager.getInstance().getLoginUser().equals(Hawk.get("account", ""))){
                        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtil.e("TAG", desc);
                                // No list to leave: on as with no groups.
                                onSuccess(null);
                            }

                            @Override
                            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                                // Null or empty opens MainActivity at once, since there is no
                                // group to quit.
                                if (timGroupBaseInfos == null || timGroupBaseInfos.size() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra", extra);
                                    startActivity(bundle, MainActivity.class);
                                    finish();
                                } else {
                                    // Counts outstanding quit answers; a one-element array lets
                                    // the anonymous callbacks change it. With three groups it goes
                                    // 3, 2, 1, 0, and only the answer that reaches 0 opens
                                    // MainActivity.
                                    final int[] left = {timGroupBaseInfos.size()};
                                    for (int k = 0; k < timGroupBaseInfos.size(); k++) {
                                        TIMGroupManager.getInstance().quitGroup(timGroupBaseInfos.get(k).getGroupId(), new TIMCallBack() {
                                            @Override
                                            public void onError(int code, String desc) {
                                                LogUtil.e(tag, "退群失败" + code + desc);
                                                answered();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                answered();
                                                LogUtil.e(tag, "退出群成功");
                                            }

                                            // Main opens once every quit has answered, well or not.
                                            private void answered() {
                                                if (--left[0] == 0) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("extra", extra);
                                                    startActivity(bundle, MainActivity.class);
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }else {
                        // Stored account and sign default to empty strings when absent; a failed
                        // login sends the user to LoginActivity.
                        TIMManager.getInstance().login(Hawk.get("account",""),Hawk.get("sign","") , new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtil.e(tag,"login im failed splash"  + code + desc);
                                startActivity(null, LoginActivity.class);
                                finish();
                            }

                            @Override
                            public void onSuccess() {
                                LogUtil.e(tag,"登录成功");
                                Bundle bundle = new Bundle();
                                bundle.putString("extra",extra);
                                startActivity(bundle,MainActivity.class);
                                finish();
                            }
                        });
                    }
                } else {
                    // Without a saved login the user goes straight to LoginActivity.
                    startActivity(null, LoginActivity.class);
                    finish();
                }
            }
        }, 3000);
    }

    /**
     * EasyPermissions runs this again by itself when every permission in the request is granted,
     * which leads to checkVersion.
     */
    @AfterPermissionGranted(REQ_CODE_PERMISSION)
    private void requestPermissions() {
        List<String> mList = getPermissions();
        String permissions[] = mList.toArray(new String[mList.size()]);
        // Only when all five are already held does it go straight to the version check; otherwise
        // the system prompt is shown with the rationale.
        if (EasyPermissions.hasPermissions(this, permissions)) {
//          获得权限后检查版本
            checkVersion();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "申请权限",
                    REQ_CODE_PERMISSION,
                    permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated requestPermissions rerun already continues to checkVersion
     * when all are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If any denial is permanent, a settings dialog is shown and start-up stops here; a plain
        // denial still runs the version check.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //当权限请求失败后续的处理
            new AppSettingsDialog.Builder(this)
                    .setTitle("申请权限")
                    .setRationale("获取相关权限")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build().show();
        } else {
            checkVersion();
        }
    }

    /**
     * Five permissions, all asked for together in one request.
     */
    public List<String> getPermissions() {
        List<String> mList = new ArrayList<String>();
        mList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        mList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        mList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mList.add(Manifest.permission.CAMERA);
        return mList;
    }
}

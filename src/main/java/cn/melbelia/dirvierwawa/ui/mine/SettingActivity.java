/*
 * Settings screen that restores the background-music and sound-effect switches from Hawk and saves
 * each change back. It also asks the server at startup whether a newer app version exists, and
 * handles logout. checkVersion stores the comment, URL and version of an available update and
 * shows the badge view. A tap on the update row then either offers the download through
 * DownLoadManger or, with no stored version, reports that the app is current. Logout clears the
 * stored session data, opens the login screen, finishes other activities and signs out of Tencent
 * IM.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.LoginApi;
import cn.melbelia.dirvierwawa.api.SettingApi;
import cn.melbelia.dirvierwawa.dialog.DollDetailDialog;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.VersionUpdateDto;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import cn.melbelia.dirvierwawa.utils.DownLoadManger;
import cn.melbelia.dirvierwawa.utils.JPushUtil;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.melbelia.dirvierwawa.widget.SwitchButton;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.SystemUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SettingActivity extends BaseActivity implements SwitchButton.OnSwitchListener {
    public static String tag = "TIMMessage";
    private static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wawaji.apk";
    Toolbar titleToolbar;
    RelativeLayout mRlUpdate;
    Button mBtnLoginOut;
    SwitchButton mBtnBgm;
    SwitchButton mBtnMusic;
    View mIvSmallOval;
    private LoginApi loginApi = Http.http.createApi(LoginApi.class);
    private SettingApi mSettingApi = Http.http.createApi(SettingApi.class);
    private ProgressDialog mProgressDialog;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.e("fsdafasdfad", "" + msg.what);
            if (mProgressDialog != null) {
                mProgressDialog.setProgress(msg.what);
            }
        }
    };
    /**
     * These three are filled by checkVersion only when the server returns an update; the update
     * row tests mVersion to decide what to show.
     */
    private String mComment;
    private String mUrl;
    private String mVersion;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "设置");
        mBtnBgm.setOnSwitchListener(this);
        mBtnMusic.setOnSwitchListener(this);
        // Both preferences default to true, so on first launch both switches start open.
        if (Hawk.get("bground_music", true)) {
            mBtnBgm.openButton();
        } else {
            mBtnBgm.closeButton();
        }
        if (Hawk.get("sound_efect", true)) {
            mBtnMusic.openButton();
        } else {
            mBtnMusic.closeButton();
        }
        LogUtil.e("dsfafafas", SystemUtil.getVersionName(context));
        // The check runs each time this screen is created; until it answers, the update row acts
        // as if there were no update.
        checkVersion();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                showLoadingDialog();
                // Local data is cleared only on a successful server logout; a failure just
                // dismisses the loading dialog and shows a toast.
                loginApi.logout()
                        .compose(applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto emptyDto) {
                                dismissLoadingDialog();
                                //注销成功退出登陆界面
                                //清除session
                                JPushUtil.get().clearAlias();
                                // The session string and every stored login key are blanked, and
                                // has_login is set false.
                                Http.user_session = "";
                                Hawk.put("has_login", false);
                                Hawk.put("account", "");
                                Hawk.put("avatar", "");
                                Hawk.put("hxId", "");
                                Hawk.put("id", "");
                                Hawk.put("account2", "");
                                Hawk.put("nickname", "");
                                Hawk.put("sessionId", "");
                                //跳转登陆界面
                                startActivity(null, LoginActivity.class);
                                // The login screen is started before this call, which is passed
                                // LoginActivity as its target.
                                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                                // The Tencent IM logout only logs its result, and a failure there
                                // does not undo the local logout.
                                TIMManager.getInstance().logout(new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtil.e(tag, "logout "+code+desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtil.e(tag, "腾讯云退出登录成功");
                                    }
                                });
                            }

                            @Override
                            public void fail(int errorCode, String error) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, errorCode, error);
                            }
                        });
                break;
            case R.id.rl_back:
                // rl_back opens FeedBackActivity.
                startActivity(null, FeedBackActivity.class);
                break;
            case R.id.rl_update:
                // A version stored by checkVersion means an update is available and its comment is
                // shown.
                if (!CheckUtil.isNull(mVersion)) {
                    toUpdate(mComment);
                } else {
                    final IntegralDialog dialog = new IntegralDialog(context, "提示", "当前已是最新版本", "确定");
                    dialog.show();
                    // The confirm callback is empty, so confirming does nothing beyond the dialog
                    // itself.
                    dialog.setCallback(new IntegralDialog.Callback() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                }
                break;
        }
    }

    private void checkVersion() {
        // Sends the current version name together with the fixed value 2.
        mSettingApi.versionUpdate(SystemUtil.getVersionName(context), 2)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<VersionUpdateDto>() {
                    @Override
                    public void success(VersionUpdateDto versionUpdateDto) {
                        // A null body changes nothing, so the badge stays as it was and the update
                        // row keeps reporting the latest version.
                        if (versionUpdateDto != null) {
                            mComment = versionUpdateDto.getComment();
                            mUrl = versionUpdateDto.getUrl();
                            mVersion = versionUpdateDto.getVersion();
                            mIvSmallOval.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        // Every failure except code 5000111 is shown as a toast; that code is
                        // ignored silently.
                        if (errorCode != 5000111) {
                            ToastUtils.showToast(context, errorCode, error);
                        }

                    }
                });
    }

    private void toUpdate(String comment) {
        // The dialog shows the update comment with confirm and cancel buttons.
        final DollDetailDialog dialog = new DollDetailDialog(this, "提示", comment, "确定", "取消");
        dialog.show();
        dialog.setCallback(new DollDetailDialog.Callback() {
            @Override
            public void onConfirm() {
                // Downloads from the URL stored by checkVersion under a fixed file name; the
                // message tells the user that progress appears in the notification bar.
                new DownLoadManger(context).downloadAPK(mUrl, "老司机抓娃娃.apk");
                showMessage("正在下载,请在通知栏查看下载进度");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private File downloadApk() {
        HttpURLConnection conn = null;
        File file = null;
        try {
            URL url = new URL(mUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(6000);
            int code = conn.getResponseCode();
            if (code == 200) {

                int resTotle = conn.getContentLength() / 1024;
                mProgressDialog.setMax(100);
                int progress = 0;
                InputStream is = conn.getInputStream();
                file = new File(SAVE_PATH);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                LogUtil.e("apkSize:", "" + resTotle);
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    LogUtil.e("len", len);
                    progress = progress + len / 1024;
                    LogUtil.e("下载进度:", "" + progress);
                    Message message = new Message();
                    message.what = progress * 100 / resTotle;
                    handler.sendMessage(message);
                }
                fos.flush();
                fos.close();
                is.close();

                mProgressDialog.dismiss();
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSwitchChange(View view) {
        // Both switches share this listener and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_bgm:
                // Status 1 stores true and 0 stores false; any other status leaves the stored
                // preference unchanged.
                if (mBtnBgm.getCurrentStatus() == 1) {
                    Hawk.put("bground_music", true);
                } else if (mBtnBgm.getCurrentStatus() == 0) {
                    Hawk.put("bground_music", false);
                }
                break;
            case R.id.btn_music:
                if (mBtnMusic.getCurrentStatus() == 1) {
                    Hawk.put("sound_efect", true);
                } else if (mBtnMusic.getCurrentStatus() == 0) {
                    Hawk.put("sound_efect", false);
                }
                break;
        }
    }
}

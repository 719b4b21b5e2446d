/*
 * Turns a result code and message into feedback on a BaseActivity. showToast switches on the code:
 * one code shows nothing, the insufficient-balance code opens a single shared DollDetailDialog
 * that can lead to RechargeActivity, two session-expiry codes wipe the stored login, log out of
 * the SDK and restart LoginActivity with a notice, and any other code shows msg through
 * showMessage.
 */
package cn.melbelia.dirvierwawa.utils;

import android.content.Intent;

import cn.melbelia.dirvierwawa.dialog.DollDetailDialog;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import cn.melbelia.dirvierwawa.ui.mine.RechargeActivity;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class ToastUtils {

    public static String tag = "TIMMessage";

    /**
     * Static so repeated calls reuse one dialog reference and can tell whether it is still
     * showing.
     */
    public static DollDetailDialog dialog;

    /**
     * msg is used only in the default branch; the handled codes show fixed text or nothing.
     */
    public static void showToast(final BaseActivity context, int code, String msg) {


        switch (code) {
            // No feedback at all for this code, msg included.
            case 5000400:

                break;

            //余额不足
            case 5000300:
                // A new dialog is built only if none exists or the last one is closed, so two
                // quick balance results show one dialog.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new DollDetailDialog(context, "提示", "余额不足，请先充值", "去充值", "取消");
                    dialog.show();

                    dialog.setCallback(new DollDetailDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            // Confirm opens RechargeActivity through BaseActivity's startActivity
                            // helper; cancel has no action here.
                            context.startActivity(null, RechargeActivity.class);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                break;

            //用户身份过期
            case 5000101:
            // Both expiry codes share the same sign-out path.
            case 5000102:
                JPushUtil.get().clearAlias();

                // Blanking the session and each profile key, with has_login false, marks the user
                // signed out.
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

                AppManager.get().finishActivity(LoginActivity.class);

                Intent intent = new Intent();
                // CLEAR_TOP brings an existing LoginActivity forward and removes activities above
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(context, LoginActivity.class);
                // The login screen shows the notice, as every screen open now, this one too, is
                // finished below.
                intent.putExtra("msg", "您的登录信息已过期，请重新登录");
                context.startActivity(intent);

                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);

                break;

            default:
                // Any code not listed shows the server message as is.
                context.showMessage(msg);
        }
    }
}

package cn.melbelia.dirvierwawa.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.LoginApi;
import cn.melbelia.dirvierwawa.dialog.LogOutDialog;
import cn.melbelia.dirvierwawa.dialog.LoginDialog;
import cn.melbelia.dirvierwawa.dto.LoginDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.auth.shareadk.OnLoginListener;
import cn.melbelia.dirvierwawa.ui.auth.shareadk.ShareUserInfo;
import cn.melbelia.dirvierwawa.utils.JPushUtil;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页: WeChat sign-in through ShareSDK, then the app's own login, then the IM login. Only when
 * all three succeed is the user marked logged in and taken to the main page; anything else leaves
 * the login page open.
 */
public class LoginActivity extends BaseActivity implements OnLoginListener {

    Button mBtnWechatLogin;

    public static String tag = "TIMMessage";

    private LoginApi mLoginApi = Http.http.createApi(LoginApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A forced logout leaves its notice here, on the one screen it keeps.
        if (bundle != null && bundle.getString("msg") != null) {
            new LogOutDialog(context, bundle.getString("msg")).show();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mBtnWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving for WeChat; cancelling the prompt keeps the user here.
                LoginDialog dialog = new LoginDialog(context);
                dialog.setCallback(new LoginDialog.Callback() {
                    @Override
                    public void openWechat() {
                        authorize();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * A cancelled or failed authorisation never reaches onLogin, so the page stays as it is.
     */
    private void authorize() {
        cn.melbelia.dirvierwawa.ui.auth.shareadk.LoginApi loginApi = new cn.melbelia.dirvierwawa.ui.auth.shareadk.LoginApi();
        loginApi.setPlatform(Wechat.NAME);
        loginApi.setOnLoginListener(this);
        loginApi.login(context);
    }

    /**
     * The WeChat account: openId and unionId identify the user, nickname and avatar fill a new
     * profile.
     */
    @Override
    public boolean onLogin(Platform platform, HashMap<Object, Object> res) {
        PlatformDb db = platform.getDb();
        Map<String, Object> map = new HashMap<>();
        map.put("openId", db.getUserId());
        map.put("unionId", res.get("unionid"));
        map.put("nickname", db.getUserName());
        map.put("avatar", db.getUserIcon());
        login(map);
        return true;
    }

    @Override
    public boolean onRegister(ShareUserInfo info) {
        return false;
    }

    private void login(Map<String, Object> map) {
        showLoadingDialog();
        mLoginApi.login(map)
                .compose(this.<LoginDto>applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto loginDto) {
                        if (loginDto == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        Http.user_session = loginDto.getSessionId();
                        Hawk.put("id", loginDto.getId());
                        Hawk.put("account", loginDto.getAccount());
                        Hawk.put("account2", loginDto.getAccount2());
                        Hawk.put("nickname", loginDto.getNickname());
                        Hawk.put("avatar", loginDto.getAvatar());
                        Hawk.put("sign", loginDto.getSign());
                        Hawk.put("sessionId", loginDto.getSessionId());
                        Hawk.put("hxId", loginDto.getHxId());
                        loginIm(loginDto);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, message);
                    }
                });
    }

    /**
     * The room chat needs the IM login, so has_login is set only once it succeeds. The push alias
     * is the user id; MainActivity sets the tags.
     */
    private void loginIm(final LoginDto loginDto) {
        TIMManager.getInstance().login(loginDto.getAccount(), loginDto.getSign(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(tag, "login im failed " + code + desc);
                dismissLoadingDialog();
                showMessage("登录失败，请重试");
            }

            @Override
            public void onSuccess() {
                LogUtil.e(tag, "登录成功");
                dismissLoadingDialog();
                Hawk.put("has_login", true);
                JPushUtil.get().setAlias(loginDto.getId());
                startActivity(null, MainActivity.class);
                finish();
            }
        });
    }
}

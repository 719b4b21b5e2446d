/*
 * Checks the settings log-out button in a normal log-out and after StandInServer has stopped
 * accepting the session. In both cases every earlier screen must be finishing and the login screen
 * left open. The stored login flag, the HTTP session and the IM login must also be cleared. codeOf
 * sends a bare request under a chosen session, so the old session can still be tried against the
 * server after log-out.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.ContextWrapper;

import com.google.gson.JsonParser;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Settings' log-out button, and what it meets when the session has already ended. */
public class SettingLogOutTest extends AppTestCase {

    /** The server ends the session, the app forgets it and leaves the IM, and only the login screen is left. */
    @Test
    public void loggingOutLeavesOnlyTheLoginScreen() throws Exception {
        MainActivity main = signIn();
        // The session is saved before logging out, so it can be tried against the server
        // afterwards.
        String session = Http.user_session;
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_login_out).performClick();
        LoginActivity login = follow(settings, LoginActivity.class);

        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(login.isFinishing());
        // A default of true makes a missing has_login key fail the check as well.
        assertFalse(Hawk.get("has_login", true));
        assertEquals("", Hawk.get("sessionId"));
        assertEquals("", Http.user_session);
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // The saved session must now get code 5000102 from a logout request.
        assertEquals(5000102, codeOf("api/app/auth/logout.json", session));
    }

    /** Signed in on another phone meanwhile: the server refuses the session and the app asks for a new login. */
    @Test
    public void anEndedSessionSaysSoAndLeavesOnlyTheLoginScreen() {
        MainActivity main = signIn();
        // Signing the app's WeChat user in again on StandInServer leaves the app holding a session
        // the server refuses.
        StandInServer.login(ShareSDK.getPlatform(Wechat.NAME).getDb().getUserId(), null);
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_login_out).performClick();
        LoginActivity login = follow(settings, LoginActivity.class);

        assertEquals("您的登录信息已过期，请重新登录", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        // The expiry dialog must belong to the login screen, so its context wraps the
        // LoginActivity.
        assertSame(login, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(Hawk.get("has_login", true));
        assertEquals("", Http.user_session);
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    private SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        main.findViewById(R.id.tv_setting).performClick();
        return follow(main, SettingActivity.class);
    }

    /** The code the server answers to a request made with the given session. */
    private static int codeOf(String path, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Only the session header is sent; the request has no body.
        c.setRequestProperty("sessionId", session);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            // The reply's code field is returned as an int, whatever its value.
            return new JsonParser().parse(in).getAsJsonObject().get("code").getAsInt();
        }
    }
}

/*
 * Checks sign-in. A normal sign-in stores has_login and logs the IM in as the stored account; a
 * WeChat authorisation the user backs out of leaves the login screen as it was. For that case,
 * ShareSDK's static PLATFORMS map is reached by reflection and the WeChat entry is replaced with
 * BackedOutWechat. The entry is removed again so the retry uses the regular platform and reaches
 * MainActivity.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signingInStoresTheSessionAndOpensMain() {
        signIn();
        assertTrue(Hawk.get("has_login", false));
        assertEquals(Hawk.get("account", ""), TIMManager.getInstance().getLoginUser());
    }

    /** The user backs out of WeChat's authorisation page: still on the login screen, free to try again. */
    @Test
    public void aCancelledAuthorisationStaysOnTheLoginScreen() throws Exception {
        // Replaces whatever is registered under WeChat's name, so lookups by that name get this
        // subclass until it is removed.
        platforms().put(Wechat.NAME, new BackedOutWechat());
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_wechat_login).performClick();
        idle();
        clickInDialog(R.id.tv_open);
        idle();
        // Null means no screen was started after the cancel.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Hawk.get("has_login", false));

        // The map is static, so without this removal the override would also stay in place for
        // later tests in the same run.
        platforms().remove(Wechat.NAME);
        login.findViewById(R.id.btn_wechat_login).performClick();
        idle();
        clickInDialog(R.id.tv_open);
        follow(login, MainActivity.class);
    }

    /** WeChat as it answers a user who leaves its authorisation page without agreeing. */
    private static class BackedOutWechat extends Wechat {
        /**
         * Stores whatever listener is set; showUser calls it, so showUser must not run before
         * setPlatformActionListener.
         */
        private PlatformActionListener listener;

        @Override
        public void setPlatformActionListener(PlatformActionListener l) {
            listener = l;
        }

        @Override
        public void showUser(String account) {
            // Reports a cancel straight away instead of opening WeChat, the way a user leaving the
            // page without agreeing would.
            listener.onCancel(this, Platform.ACTION_USER_INFOR);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Platform> platforms() throws Exception {
        // PLATFORMS is a private static field, so it is read with a null target once made
        // accessible; the cast to a Platform map is unchecked.
        Field f = ShareSDK.class.getDeclaredField("PLATFORMS");
        f.setAccessible(true);
        return (Map<String, Platform>) f.get(null);
    }
}

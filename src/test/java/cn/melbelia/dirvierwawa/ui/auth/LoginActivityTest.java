package cn.melbelia.dirvierwawa.ui.auth;

import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signingInStoresTheSessionAndOpensMain() {
        signIn();
        assertTrue(Hawk.get("has_login", false));
        assertEquals(Hawk.get("account", ""), TIMManager.getInstance().getLoginUser());
    }
}

/*
 * Tests the Mine tab's header and its rows against StandInServer: name, ID, avatar, the screen
 * each row opens, and the service row, which only opens its web page once the server can be
 * reached.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineActivityTest extends MineCase {

    @Test
    public void headerShowsTheUserAndEachRowOpensItsScreen() {
        MainActivity main = mineTab();
        View mine = mine(main);
        assertEquals(profile().getNickname(), text(mine, R.id.tv_name));
        // The ID line is "ID：" followed by the value stored under "account2", which must be all
        // digits.
        assertEquals("ID：" + Hawk.get("account2"), text(mine, R.id.tv_id));
        assertTrue(text(mine, R.id.tv_id).matches("ID：\\d+"));
        showsPicture((ImageView) mine.findViewById(R.id.iv_head), profile().getAvatar());

        // rows and screens are matched by index, so a new row needs its screen added at the same
        // position.
        int[] rows = {R.id.ll_head, R.id.tv_doll, R.id.tv_toy, R.id.tv_integral, R.id.tv_address,
                R.id.tv_chat, R.id.tv_invite, R.id.tv_setting};
        Class<?>[] screens = {PersonInfoActivity.class, DollCurrencyActivity.class, MyDollActivity.class,
                IntegralActivity.class, MyAddressActivity.class, MessageCenterActivity.class,
                InviteFriendsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void serviceRowOpensTheServersServicePageOnceReachable() {
        MainActivity main = mineTab();
        // With the server unreachable, the service row shows the network-failure toast and starts
        // nothing.
        StandInServer.unreachable(true);
        mine(main).findViewById(R.id.tv_service).performClick();
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        StandInServer.unreachable(false);
        // Tapping again after the server is back opens the service page, whose web view loads
        // kefu.html from the server's base URL.
        KeFuWebActivity page = row(main, R.id.tv_service, KeFuWebActivity.class);
        assertEquals("客服", text(page.getWindow().getDecorView(), R.id.title));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(StandInServer.baseUrl() + "kefu.html", shadowOf(web).getLastLoadedUrl());
    }
}

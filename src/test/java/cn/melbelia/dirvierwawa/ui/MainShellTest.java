package cn.melbelia.dirvierwawa.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.LogOutDialog;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import cn.melbelia.dirvierwawa.ui.home.HomeFragment;
import cn.melbelia.dirvierwawa.ui.mine.IntegralActivity;
import cn.melbelia.dirvierwawa.ui.mine.IntegralExchangeActivity;
import cn.melbelia.dirvierwawa.ui.mine.MineActivity;
import standin.hub.ImHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's frame: its bottom tabs, the events that switch them, leaving it, being put out of it. */
public class MainShellTest extends AppTestCase {

    /** Home, exchange and Mine by tap; Home's back arrow (1006) and the points screen's exchange button (1007) switch too. */
    @Test
    public void tabsSwitchByTapAndByEvent() {
        MainActivity main = signIn();
        assertShown(main, HomeFragment.class);
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        assertShown(main, MineActivity.class);
        main.findViewById(R.id.rb_change).performClick();
        idle();
        assertShown(main, IntegralExchangeActivity.class);
        main.findViewById(R.id.rb_home).performClick();
        idle();
        assertShown(main, HomeFragment.class);

        main.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
        assertShown(main, MineActivity.class);

        IntegralActivity points = launch(IntegralActivity.class);
        points.findViewById(R.id.btn_exchange).performClick();
        idle();
        assertTrue(points.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_change)).isChecked());
        assertShown(main, IntegralExchangeActivity.class);
    }

    /** One back press only warns; a second one more than a second later warns again; two within a second leave. */
    @Test
    public void backTwiceWithinASecondExits() throws InterruptedException {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        Thread.sleep(1100); // the screen times the presses by the wall clock
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The same account signs in on another phone: the IM puts this one offline, and only the login screen is left. */
    @Test
    public void signedInElsewhereLeavesOnlyTheLoginScreen() {
        MainActivity main = signIn();
        String me = Hawk.get("account");
        ImHub.forceOffline(me);
        LoginActivity login = follow(main, LoginActivity.class);

        assertEquals("您的账号在其他设备登录，请重新登录", text(dialog(LogOutDialog.class).getWindow().getDecorView(), R.id.tv_content));
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(Hawk.get("has_login", true));
        assertEquals("", Hawk.get("sessionId"));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        for (Class<?> c : new Class<?>[]{HomeFragment.class, MineActivity.class, IntegralExchangeActivity.class}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(c.getName());
            if (c == tab) assertTrue(c.getName(), f != null && !f.isHidden());
            else assertTrue(c.getName(), f == null || f.isHidden());
        }
    }
}

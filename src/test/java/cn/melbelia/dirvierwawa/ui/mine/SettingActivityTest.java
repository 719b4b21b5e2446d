/*
 * Checks that the settings screen stores its two sound switches in Hawk and shows them again when
 * reopened. It also checks how the update row reacts with and without a newer version offered by
 * StandInServer.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.widget.SwitchButton;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends MineCase {

    @Test
    public void soundSwitchesAreStoredAndShownNextTime() {
        MainActivity main = mineTab();
        SettingActivity settings = row(main, R.id.tv_setting, SettingActivity.class);
        SwitchButton bgm = settings.findViewById(R.id.btn_bgm);
        SwitchButton sound = settings.findViewById(R.id.btn_music);
        bgm.performClick();
        sound.performClick();
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertFalse(Hawk.get("bground_music", true));
        assertFalse(Hawk.get("sound_efect", true));
        sound.performClick();
        assertTrue(Hawk.get("sound_efect", false));

        settings.finish();
        SettingActivity again = row(main, R.id.tv_setting, SettingActivity.class);
        // Reopened, the switches show the stored state: 0 for the background music turned off and
        // 1 for the sound effect turned back on.
        assertEquals(0, ((SwitchButton) again.findViewById(R.id.btn_bgm)).getCurrentStatus());
        assertEquals(1, ((SwitchButton) again.findViewById(R.id.btn_music)).getCurrentStatus());
    }

    @Test
    public void updateRowSaysLatestOrOffersTheServersVersion() {
        MainActivity main = mineTab();
        SettingActivity settings = row(main, R.id.tv_setting, SettingActivity.class);
        settings.findViewById(R.id.rl_update).performClick();
        idle();
        // With no version offered, the dialog says the app is current and the dot on the update
        // row stays hidden.
        assertEquals("当前已是最新版本", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        assertEquals(View.GONE, settings.findViewById(R.id.iv_small_oval).getVisibility());
        settings.finish();

        // A version offered before reopening makes the screen show the dot once its check returns;
        // the dialog then shows the offered notes.
        StandInServer.offerVersion("9.9.9", "修复了抓取时偶尔卡顿的问题", null);
        SettingActivity again = row(main, R.id.tv_setting, SettingActivity.class);
        waitFor(() -> again.findViewById(R.id.iv_small_oval).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.rl_update).performClick();
        idle();
        assertEquals("修复了抓取时偶尔卡顿的问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
    }
}

package cn.melbelia.dirvierwawa.ui;

import android.content.Intent;
import android.os.Looper;

import com.library.http.Http;

import java.time.Duration;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import standin.server.StandInServer;

import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.machine;
import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.orderDialog;
import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.reserve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /** Tapping the "your turn" notification while the app is closed starts it with the push's type. */
    @Test
    public void launchWithTurnExtraOffersTheTurn() {
        signIn();
        reserve(Http.user_session, "102");
        StandInServer.freeMachine("102");
        Intent fromPush = new Intent().putExtra("extra", "wait_102_1");

        // left alone, the dialog closes when its count runs out and the turn stays mine
        MainActivity main = launch(MainActivity.class, fromPush);
        OrderDialog turn = waitFor(() -> orderDialog(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(turn.isShowing());
        assertEquals(1, machine("1", "102").get("appointment").getAsInt());

        // cancelled, the machine is free again
        MainActivity again = launch(MainActivity.class, fromPush);
        waitFor(() -> orderDialog(again)).findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "取消预约成功".equals(toast()));
        assertEquals(0, machine("1", "102").get("appointment").getAsInt());
        assertEquals(1, machine("1", "102").get("status").getAsInt());
    }
}

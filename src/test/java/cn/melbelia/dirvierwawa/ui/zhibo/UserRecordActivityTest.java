/*
 * Opens the signed-in user's catch record screen, makes the server unreachable, drags the refresh
 * layout down with made-up touch events, and checks that the spinner starts, then stops with the
 * network-failure toast.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserRecordActivityTest extends AppTestCase {

    /** A user's catches opened as the catch lists open them; a pull-down that fails stops and says why. */
    @Test
    public void catchesRefreshedOfflineStopSpinning() {
        signIn();
        Intent in = new Intent().putExtra("userId", (String) Hawk.get("id")).putExtra("catchSuccess", true)
                .putExtra("userName", (String) Hawk.get("nickname", "")).putExtra("userAvatar", "");
        UserRecordActivity user = launch(UserRecordActivity.class, in);
        RefreshLayout refresh = user.findViewById(R.id.refresh_layout);
        StandInServer.unreachable(true);
        long t = SystemClock.uptimeMillis();
        // Each step is {action, y}, with x fixed at 100: the finger goes down at y 100 and is
        // dragged 400 pixels to y 500, where it lifts.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 140},
                {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        // All four events share one down and event time t, and have no meta state.
        for (int[] s : steps) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, s[0], 100, s[1], 0));
        // Checked straight after the synchronous dispatch, so the release itself must have started
        // the refresh.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("网络连接失败，请检查网络", toast());
    }
}

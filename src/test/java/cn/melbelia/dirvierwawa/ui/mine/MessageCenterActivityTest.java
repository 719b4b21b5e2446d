/*
 * Tests the message centre: paged loading with a pull-up gesture, opening a message in a
 * WebViewActivity, and where a message notification's tap leads. Without a running task the tap
 * starts SplashActivity; with MainActivity on top it opens MessageCenterActivity. The counts
 * assume the server already holds three messages for the user: nine sent plus three gives twelve,
 * and one sent plus three gives four.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.library.activity.WebViewActivity;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.auth.SplashActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterActivityTest extends MineCase {

    /**
     * Builds the row afresh from the adapter with no convertView, so the title can be read without
     * laying out the ListView.
     */
    private static String title(ListView list, int row) {
        return text(list.getAdapter().getView(row, null, list), R.id.tv_msg_title);
    }

    /** A finger drags the list up by 500px and lets go. */
    private static void pullUp(RefreshLayout layout) {
        // The down event is at y 600 and the moves and the up are at y 100, 20 ms apart: a 500px
        // upward drag at x 100.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, i == 0 ? 600 : 100, 0));
        }
        idle();
    }

    @Test
    public void messagesAreListedPageByPageAndOpenInFull() {
        MainActivity main = mineTab();
        // A null recipient sends to everyone, so the user's list gets nine new messages on top of
        // the existing ones.
        for (int i = 1; i <= 9; i++) StandInServer.sendMessage(null, "活动通知" + i, "第" + i + "期活动");
        MessageCenterActivity centre = row(main, R.id.tv_chat, MessageCenterActivity.class);
        ListView list = centre.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // Newest first: the last one sent is at row 0.
        assertEquals("活动通知9", title(list, 0));
        // Moving to the last row of the first page of ten puts the list at its end so the pull-up
        // asks for the next page.
        list.setSelection(9);
        idle();
        pullUp(centre.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getCount() == 12);
        // The next page adds the two remaining older messages, the oldest at row 11.
        assertEquals("欢迎来到抓娃娃", title(list, 11));

        // The tap goes to the row's rl_msg_center view, where the open-message listener is
        // attached.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_msg_center).performClick();
        WebViewActivity page = follow(centre, WebViewActivity.class);
        assertEquals("活动通知9", text(page.getWindow().getDecorView(), R.id.title));
        // The body is passed to loadDataWithBaseURL rather than loaded as a URL.
        assertEquals("第9期活动", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void tappingAMessageNotificationOpensTheMessageCentre() throws Exception {
        MainActivity main = mineTab();
        StandInServer.sendMessage(Hawk.get("id"), "娃娃已发货", "您的娃娃已发出");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the message notification is posted, then keeps it so its contentIntent can
        // be sent twice.
        Notification n = waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty() ? null : shadowOf(nm).getAllNotifications().get(0));

        n.contentIntent.send(); // the app has no task left: it starts afresh
        idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A running task with MainActivity on top makes the same tap go straight to the message
        // centre instead of the splash screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        n.contentIntent.send();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is launched by hand, since Robolectric only records it.
        MessageCenterActivity centre = launch(MessageCenterActivity.class, next);
        ListView list = centre.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("娃娃已发货", title(list, 0));
    }
}

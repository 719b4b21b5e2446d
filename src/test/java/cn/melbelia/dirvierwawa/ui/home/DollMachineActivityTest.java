/*
 * Drives the machine list for one doll type against StandInServer; the list opens when a type card
 * on the home grid of a signed-in MainActivity is tapped. The tests read the list only through
 * cards on screen. row finds a machine's card by its number label, and button reads that card's
 * status button. Both return null until the card is laid out, so callers wrap them in waitFor.
 * Between steps the tests change server state through its static calls, or through a second
 * session via post, to cover paging, reservation conflicts and the your-turn dialog.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.HomeDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity;
import standin.server.StandInServer;

import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.card;
import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.orderDialog;
import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.post;
import static cn.melbelia.dirvierwawa.ui.home.HomeFragmentTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DollMachineActivityTest extends AppTestCase {

    private static void tapType(MainActivity main, String name) {
        // Waits for the type card to be on the home grid, taps it, and then runs idle so work
        // posted by the click is done before the caller looks for the started activity.
        waitFor(() -> card(main.findViewById(R.id.grid_view), name)).performClick();
        idle();
    }

    /** The machine's card in the list, as shown now. */
    private static View row(Activity list, String number) {
        // Cards show the machine number after the prefix "编号：", and withText matches whole text
        // only, so "A01" finds the card labelled exactly "编号：A01".
        return card(list.findViewById(R.id.grid_view), "编号：" + number);
    }

    private static String button(Activity list, String number) {
        View row = row(list, number);
        // A missing card gives null instead of failing, so waitFor can keep polling until the card
        // is drawn.
        return row == null ? null : text(row, R.id.btn_status);
    }

    @Test
    public void typeOpensItsMachines() {
        MainActivity main = signIn();
        tapType(main, "小熊公仔");
        // peekNextStartedActivity leaves the intent queued for the next step. The type handed over
        // is the serialized HomeDto with id 1.
        HomeDto type = (HomeDto) shadowOf(main).peekNextStartedActivity().getSerializableExtra("HomeDto");
        assertEquals("1", type.getId());
        DollMachineActivity list = follow(main, DollMachineActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("小熊公仔", text(root, R.id.tv_toy_name));
        // The header shows two machines at 10 coins a play for this type.
        assertEquals("共2台", text(root, R.id.tv_count));
        assertEquals("10币/次", text(root, R.id.tv_price));

        // A01 is idle and offers start. A02 is being played, so it offers a reservation and its
        // queue is empty.
        View free = waitFor(() -> row(list, "A01"));
        assertEquals("空闲中", text(free, R.id.tv_game_state));
        assertEquals("开始", text(free, R.id.btn_status));
        View busy = row(list, "A02");
        assertEquals("游戏中", text(busy, R.id.tv_game_state));
        assertEquals("预约", text(busy, R.id.btn_status));
        assertEquals("排队：0", text(busy, R.id.tv_wait));
        // the pinch value is only logged
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> "0".equals(l.msg)));

        // a type with a single machine goes straight into that machine's room
        tapType(main, "恐龙公仔");
        // getNextStartedActivity removes the intent it returns. A type with one machine skips the
        // list and passes machine 105, type 3 and price 15 as string extras.
        Intent room = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(CatchDollActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("105", room.getStringExtra("dollId"));
        assertEquals("3", room.getStringExtra("dollTypeId"));
        assertEquals("15", room.getStringExtra("price"));
    }

    @Test
    public void fullPagePullsUpTheNextAndComesBackFromTheFirst() {
        // Eleven machines fill a page of 10 and leave one machine for a second page.
        StandInServer.addDollType("章鱼公仔", 11);
        MainActivity main = signIn();
        tapType(main, "章鱼公仔");
        Intent open = waitFor(() -> shadowOf(main).getNextStartedActivity());
        // The list is built from the captured intent through an ActivityController, so the test
        // drives pause, stop, restart and resume itself.
        ActivityController<DollMachineActivity> c = Robolectric.buildActivity(DollMachineActivity.class, open)
                .setup().visible();
        DollMachineActivity list = c.get();
        GridView grid = list.findViewById(R.id.grid_view);
        RefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        waitFor(() -> row(list, "A11"));
        // Selecting the tenth row and then waiting until the grid cannot scroll further down puts
        // it at its bottom edge, where an upward drag asks for more.
        grid.setSelection(9);
        waitFor(() -> !grid.canScrollVertically(1));

        // a full page of 10 lets the user pull up for the 11th machine
        pull(refresh, 900, 500);
        // Eleven rows means the second page was appended to the first rather than replacing it.
        waitFor(() -> grid.getAdapter().getCount() == 11);

        // leaving and coming back shows the first page again, once
        c.pause().stop().restart().resume();
        // The test waits for the count to leave 11 and then asserts exactly 10. This shows the
        // return replaced the list with page one and did not append it.
        waitFor(() -> grid.getAdapter().getCount() != 11);
        assertEquals(10, grid.getAdapter().getCount());

        // a pull-up that fails stops its spinner
        StandInServer.unreachable(true);
        // The pull only asks for more once the grid cannot scroll down, so the test waits for that
        // state again after the reload.
        waitFor(() -> !grid.canScrollVertically(1));
        pull(refresh, 900, 500);
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        // The failure path must stop the spinner too, not only a page that loads.
        assertFalse(refresh.isRefreshing());
        c.pause().stop().destroy();
    }

    @Test
    public void reserveAndCancelOnBusyMachine() {
        MainActivity main = signIn();
        tapType(main, "小熊公仔");
        DollMachineActivity bears = follow(main, DollMachineActivity.class);
        // Tapping A02's button reserves it. The label changes to the cancel text and the queue
        // count goes from 0 to 1.
        waitFor(() -> row(bears, "A02")).findViewById(R.id.btn_status).performClick();
        waitFor(() -> "取消预约".equals(button(bears, "A02")));
        assertEquals("排队：1", text(row(bears, "A02"), R.id.tv_wait));

        // a second machine while one is reserved: the server refuses
        String rival = StandInServer.login("rival", "路人甲").get("sessionId");
        // A second session starts a game on machine 103 of type 2, so that machine is busy and its
        // card offers a reservation.
        post(rival, "api/app/doll/getStartCatch.json", "dollId", "103", "dollTypeId", "2");
        tapType(main, "兔子抱枕");
        DollMachineActivity rabbits = follow(main, DollMachineActivity.class);
        waitFor(() -> "预约".equals(button(rabbits, "A03")));
        row(rabbits, "A03").findViewById(R.id.btn_status).performClick();
        // The server refuses a second reservation while A02 is held, the toast shows its message,
        // and A03's button stays on reserve.
        waitFor(() -> "您已预约了A02号机器，请先取消预约".equals(toast()));
        assertEquals("预约", button(rabbits, "A03"));

        // cancelled, the first machine can be reserved again
        row(bears, "A02").findViewById(R.id.btn_status).performClick();
        waitFor(() -> "预约".equals(button(bears, "A02")));
        assertEquals("排队：0", text(row(bears, "A02"), R.id.tv_wait));
    }

    @Test
    public void yourTurnOnAnotherTypesListOpensThatMachineAtItsPrice() {
        MainActivity main = signIn();
        String rival = StandInServer.login("rival", "路人甲").get("sessionId");
        post(rival, "api/app/doll/getStartCatch.json", "dollId", "107", "dollTypeId", "5");
        // The rival plays 107 of type 5 and the signed-in user queues on it through
        // Http.user_session, all before any list is opened.
        post(Http.user_session, "api/app/doll/setAppointmentCatch.json", "dollId", "107", "dollTypeId", "5");
        tapType(main, "小熊公仔");
        DollMachineActivity bears = follow(main, DollMachineActivity.class);
        // Freeing 107 makes it the user's turn while the bears list is on top, so the turn dialog
        // shows over that activity and not over MainActivity.
        StandInServer.freeMachine("107");
        waitFor(() -> orderDialog(bears)).findViewById(R.id.tv_confirm).performClick();
        CatchDollActivity room = follow(bears, CatchDollActivity.class);
        assertEquals("107", room.getIntent().getStringExtra("dollId"));
        View root = room.getWindow().getDecorView();
        // The room charges 30, the price for type 5, even though the list the dialog came from
        // lists 10 coins a play.
        waitFor(() -> text(root, R.id.tv_game_gold).equals("本次：30金币"));
        waitFor(() -> text(root, R.id.tv_count).equals("1人在房间"));
    }
}

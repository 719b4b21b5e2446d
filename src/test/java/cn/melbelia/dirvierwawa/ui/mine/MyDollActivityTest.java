/*
 * Drives the My Dolls screens against StandInServer. Each test signs in and builds its state
 * through real server calls: winning or losing games, adding addresses, posting requests. It then
 * works the screens and checks both what they show and what the server stored. Setup goes through
 * post, which sends a form with the app's session header and fails on any answer code but 5000200,
 * so a broken setup step fails naming its own path. grid finds a tab's DollFragment by its state
 * argument, using the same tab-to-state mapping (0→1, 1→3, 2→4, 3→5) that status() results are
 * compared against.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.mine.adapter.DollFragment;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDollActivityTest extends AppTestCase {

    // ------------------------------------------------------------ the tests

    @Test
    public void myDollsShowsEachWinUnderItsStatus() throws Exception {
        MainActivity main = signIn();
        win("101");
        win("105");
        // Winning 103 and exchanging it at once gives it status 5, so it must appear only under
        // the exchanged tab (index 3), while 101 and 105 stay kept.
        post("api/app/user/dollExchange.json", "orderId", String.valueOf(win("103")));
        MyDollActivity dolls = openMyDolls(main);
        // The kept tab lists the newest win first: 105 (恐龙公仔) was won after 101 (小熊公仔).
        assertEquals("[恐龙公仔, 小熊公仔]", waitForNames(dolls, 0, 2).toString());
        // Nothing was sent for shipment, so the to-ship tab must show no rows.
        assertEquals("[]", names(dolls, 1).toString());
        ((ViewPager) dolls.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        // The jump to tab 3 above is made without smooth scrolling; the exchanged tab must then
        // show 兔子抱枕 as its only row.
        assertEquals("[兔子抱枕]", waitForNames(dolls, 3, 1).toString());
        ((ViewPager) dolls.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Coming back to tab 0 must still give the two kept dolls in the same order.
        assertEquals("[恐龙公仔, 小熊公仔]", waitForNames(dolls, 0, 2).toString());
    }

    @Test
    public void pullingUpAddsTheNextPageOfDolls() throws Exception {
        signIn();
        // At 10 coins a game (the drop from 100 to 90 that CatchDollActivityTest.playWinAndGiveUp
        // checks), 110 coins pay for exactly the eleven wins below, one more than the first page
        // holds.
        StandInServer.setCoins(userId(), 110);
        for (int i = 0; i < 11; i++) win("101");
        MyDollActivity dolls = launch(MyDollActivity.class);
        answered(); // the tab asks for page 1 twice, from its start and its resume
        // The first page holds 10 of the 11 orders, so the 11th can only come from a second page.
        assertEquals(10, grid(dolls, 0).getAdapter().getItemCount());
        // Scrolling to row 9, the last one loaded, leaves the list at its bottom before the upward
        // drag.
        grid(dolls, 0).scrollToPosition(9);
        // The drag is sent to the grid's parent, the refresh layout, which handles the gesture.
        pullUp((View) grid(dolls, 0).getParent());
        waitFor(() -> grid(dolls, 0).getAdapter().getItemCount() == 11);
    }

    @Test
    public void dollDetailExchangesTheDollForPoints() throws Exception {
        MainActivity main = signIn();
        long order = win("101");
        int before = StandInServer.points(userId());
        MyDollActivity dolls = openMyDolls(main);
        // Waiting for the single kept row makes sure row 0 exists before it is clicked.
        waitForNames(dolls, 0, 1);
        grid(dolls, 0).getChildAt(0).performClick();
        DollDetailActivity detail = follow(dolls, DollDetailActivity.class);
        // The detail screen fills in after its own request, so the name is awaited before state
        // and points are read.
        waitFor(() -> text(detail, R.id.tv_toy_name).equals("小熊公仔"));
        assertEquals("寄存中", text(detail, R.id.tv_toy_state));
        // 50 is what 小熊公仔 exchanges for; the points gain checked below is the same 50.
        assertEquals("50", text(detail, R.id.tv_recharge_integral));

        // A second tap before the screen reloads: the server refuses it and the app shows why.
        detail.findViewById(R.id.btn_recharge).performClick();
        // idle lets the first exchange request and its reply run before the second tap, which
        // lands on the same, unrefreshed screen.
        idle();
        detail.findViewById(R.id.btn_recharge).performClick();
        // Both must hold at once: the state shows the first exchange done, and the toast shows the
        // second one refused.
        waitFor(() -> text(detail, R.id.tv_toy_state).equals("已兑换") && "小熊公仔当前不能兑换".equals(toast()));
        // getShownDialogs keeps every dialog shown during the test, so the success check also
        // requires the IntegralDialog to be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof IntegralDialog && d.isShowing()
                && text(d.getWindow().getDecorView(), R.id.tv_content).equals("兑换积分成功，可在我的积分中查看")));
        // Points rise by exactly one exchange, so the refused second tap added nothing.
        assertEquals(before + 50, StandInServer.points(userId()));
        // Status 5 is the state the exchanged tab lists (see grid).
        assertEquals(5, status(order));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_change).getVisibility());
    }

    @Test
    public void logisticsShowsTheCourierAndCopiesItsNumber() throws Exception {
        signIn();
        long order = win("101");
        // addressId(0) below refers to this address, the user's only one.
        addAddress("张三", "13800000000");
        // The shipment request through the API, followed by StandInServer.ship, puts the order in
        // the shipped state without going through the screens.
        post("api/app/user/requestSends.json", "orderIds", String.valueOf(order),
                "addressId", String.valueOf(addressId(0)));
        StandInServer.ship(order);

        // The detail screen is opened straight from an Intent; its ordId extra carries the order
        // id as a string.
        DollDetailActivity detail = launch(DollDetailActivity.class,
                new Intent().putExtra("ordId", String.valueOf(order)));
        waitFor(() -> text(detail, R.id.tv_toy_state).equals("已发货"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_kuaidi).getVisibility());
        // The courier number read here must match both the one the logistics screen shows and the
        // one it copies.
        String number = text(detail, R.id.tv_kuaidi);
        detail.findViewById(R.id.btn_logistics).performClick();
        SeeLogicsActivity logistics = follow(detail, SeeLogicsActivity.class);
        waitFor(() -> text(logistics, R.id.tv_bn).equals(number));
        assertEquals("顺丰速运", text(logistics, R.id.tv_com));
        // The logistics list is expected to hold three tracking entries for this shipment.
        assertEquals(3, ((AdapterView<?>) logistics.findViewById(R.id.listView)).getAdapter().getCount());

        logistics.findViewById(R.id.tv_copy).performClick();
        // The copy puts the courier number into the first item of the primary clip.
        ClipboardManager cm = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void requestShipmentSendsTheTickedDollsToTheChosenAddress() throws Exception {
        MainActivity main = signIn();
        // The dolls are won in the order bear, rabbit, dino, so the newest-first grid lists dino
        // at 0, rabbit at 1 and bear at 2.
        long bear = win("101");
        long rabbit = win("103");
        long dino = win("105");
        addAddress("张三", "13800000000");
        addAddress("李四", "13900000000");
        MyDollActivity dolls = openMyDolls(main);
        dolls.findViewById(R.id.btn_send).performClick();
        RequestShipmentActivity list = follow(dolls, RequestShipmentActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 3);

        // Confirming with nothing ticked must be refused with a toast.
        list.findViewById(R.id.btn_confrim).performClick();
        idle();
        assertEquals("请选择娃娃", toast());

        // Ticking rows 1 and 2 picks rabbit and bear, which is why those two, and not dino, end at
        // status 3 below.
        tick(grid, 1);
        tick(grid, 2);
        list.findViewById(R.id.btn_confrim).performClick();
        SelectAddressActivity select = follow(list, SelectAddressActivity.class);
        AdapterView<?> addresses = select.findViewById(R.id.listView);
        waitFor(() -> addresses.getAdapter().getCount() == 2);
        // Choosing row 1 must send the server's second address, addressId(1).
        row(addresses, 1).findViewById(R.id.ll_address).performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Confirm only opens a dialog; the shipment request goes out when the dialog's tv_confirm
        // is clicked.
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> "请求成功".equals(toast()));

        assertEquals(3, status(rabbit));
        assertEquals(3, status(bear));
        // dino was not ticked and stays at status 1, the kept state.
        assertEquals(1, status(dino));
        assertEquals(addressId(1), order(bear).get("addressId"));
        // After a successful request the doll list screen finishes itself.
        assertTrue(list.isFinishing());
    }

    @Test
    public void selectAddressDeletesAndNeedsAnAddressLeft() throws Exception {
        signIn();
        long bear = win("101");
        addAddress("张三", "13800000000");
        addAddress("李四", "13900000000");
        // The address chooser is launched directly, with the order id as its orderIds extra.
        SelectAddressActivity select = launch(SelectAddressActivity.class,
                new Intent().putExtra("orderIds", String.valueOf(bear)));
        AdapterView<?> addresses = select.findViewById(R.id.listView);
        waitFor(() -> addresses.getAdapter().getCount() == 2);

        // The chosen second address is deleted: the one left is the one sent.
        row(addresses, 1).findViewById(R.id.ll_address).performClick();
        // Deleting the chosen row 1 leaves the chooser with only the remaining address to send.
        row(addresses, 1).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals("张三", text(row(addresses, 0), R.id.tv_nick_name));
        select.findViewById(R.id.btn_confirm).performClick();
        idle();
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> "请求成功".equals(toast()));
        // With one address left, it is now the server's index 0, and that is the address the order
        // got.
        assertEquals(addressId(0), order(bear).get("addressId"));

        // Deleting the last address leaves nothing to choose, so confirming must be refused.
        row(addresses, 0).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> addresses.getAdapter().getCount() == 0);
        select.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("请先选择地址", toast());
    }

    @Test
    public void exchangeSeveralAddsUpTheirPoints() throws Exception {
        MainActivity main = signIn();
        long bear = win("101");
        long rabbit = win("103");
        int before = StandInServer.points(userId());
        MyDollActivity dolls = openMyDolls(main);
        // The exchange button opens the same RequestShipmentActivity as shipping, but there
        // confirm exchanges the ticked dolls.
        dolls.findViewById(R.id.btn_exchange).performClick();
        RequestShipmentActivity list = follow(dolls, RequestShipmentActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        tick(grid, 0);
        tick(grid, 1);
        list.findViewById(R.id.btn_confrim).performClick();
        waitFor(() -> "兑换成功".equals(toast()));
        // 150 is the 50 that 小熊公仔 (101) exchanges for, as checked in
        // dollDetailExchangesTheDollForPoints, plus 100 for 兔子抱枕 (103).
        assertEquals(before + 150, StandInServer.points(userId()));
        assertEquals(5, status(bear));
        assertEquals(5, status(rabbit));
        assertTrue(list.isFinishing());
    }

    @Test
    public void gameRecordListsEveryGamePlayed() throws Exception {
        MainActivity main = signIn();
        win("101");
        lose("103");
        MyDollActivity dolls = openMyDolls(main);
        // right_btn on the doll screen leads to the game record.
        dolls.findViewById(R.id.right_btn).performClick();
        GameRecordActivity records = follow(dolls, GameRecordActivity.class);
        AdapterView<?> grid = records.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Records come newest first: the lost 103 game, played last, is row 0.
        assertEquals("兔子抱枕", text(row(grid, 0), R.id.tv_toy));
        assertEquals("失败", text(row(grid, 0), R.id.tv_state));
        assertEquals("小熊公仔", text(row(grid, 1), R.id.tv_toy));
        assertEquals("成功", text(row(grid, 1), R.id.tv_state));
    }

    // ------------------------------------------------------------ helpers

    private MyDollActivity openMyDolls(MainActivity main) {
        // Selecting the mine tab and idling lets its page show before its tv_toy row is clicked.
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        main.findViewById(R.id.tv_toy).performClick();
        return follow(main, MyDollActivity.class);
    }

    /** The grid of the tab at index (0 kept, 1 to ship, 2 shipped, 3 exchanged). */
    private static RecyclerView grid(FragmentActivity a, int tab) {
        // Maps the tab index to the DollFragment state argument; an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        int state = new int[]{1, 3, 4, 5}[tab];
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; if no fragment of that state has one, the
            // lookup ends in the AssertionError below.
            if (f instanceof DollFragment && f.getArguments().getInt("state") == state && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
                // A RecyclerView adds row views only while laying out, so an explicit 720 by 1280
                // measure and layout makes the rows that fit there countable through
                // getChildCount.
                rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 720, 1280);
                return rv;
            }
        }
        throw new AssertionError("no tab for state " + state);
    }

    private static List<String> names(FragmentActivity a, int tab) {
        RecyclerView rv = grid(a, tab);
        List<String> out = new ArrayList<>();
        // Only rows laid out by grid are read, in child order, each from its tv_toy text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_toy)).getText().toString());
        }
        return out;
    }

    private static List<String> waitForNames(FragmentActivity a, int tab, int count) {
        return waitFor(() -> {
            List<String> n = names(a, tab);
            // null means not yet; the list is returned only once the tab shows exactly count rows.
            return n.size() == count ? n : null;
        });
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String userId() {
        // Hawk holds the signed-in user's id under "id"; with none stored, this gives an empty
        // string.
        return String.valueOf(Hawk.get("id", ""));
    }

    /** A finger drags the refresh layout up by 300 px and lets go. */
    private static void pullUp(View layout) {
        // All events share one timestamp. ACTION_DOWN at y 900, six moves from 850 to 600 in 50 px
        // steps and ACTION_UP at 600 make the 300 px upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 850; y >= 600; y -= 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    private static View row(AdapterView<?> list, int i) {
        // getView with a null convertView builds a fresh row for position i, not the one on
        // screen.
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    private static void tick(AdapterView<?> grid, int i) {
        // performItemClick runs the grid's item-click listener with the row, its position, and the
        // position again as the id.
        grid.performItemClick(row(grid, i), i, i);
    }

    private static Map<String, Object> order(long orderId) {
        for (Map<String, Object> o : StandInServer.orders(userId())) {
            // Ids are compared through Number.longValue, whatever numeric type the order map
            // holds.
            if (((Number) o.get("orderId")).longValue() == orderId) return o;
        }
        throw new AssertionError("no order " + orderId);
    }

    private static int status(long orderId) {
        // The cast requires the order map to hold status as an Integer.
        return (Integer) order(orderId).get("status");
    }

    /** Setup: plays one game on the machine as the signed-in user and grabs over the doll. */
    static long win(String dollId) throws Exception {
        // dollCell gives the doll's cell as {right steps, front steps} from where the claw starts;
        // {2, 1}, for example, means right, right, front, then seize.
        int[] cell = StandInServer.dollCell(dollId);
        String game = play(dollId);
        for (int i = 0; i < cell[0]; i++) control(dollId, game, "right");
        for (int i = 0; i < cell[1]; i++) control(dollId, game, "front");
        control(dollId, game, "seize");
        // The order at index 0 is taken as this win, so the server must list the newest order
        // first.
        return ((Number) StandInServer.orders(userId()).get(0).get("orderId")).longValue();
    }

    /** Setup: plays one game and grabs where the claw starts (never over the doll). */
    static void lose(String dollId) throws Exception {
        control(dollId, play(dollId), "seize");
    }

    private static String play(String dollId) throws Exception {
        // The game starts with an empty dollTypeId; the returned messageId names this game in
        // every setControl call.
        Map<?, ?> g = (Map<?, ?>) post("api/app/doll/getStartCatch.json", "dollId", dollId, "dollTypeId", "");
        return (String) g.get("messageId");
    }

    private static void control(String dollId, String messageId, String control) throws Exception {
        post("api/app/doll/setControl.json", "messageId", messageId, "control", control, "dollId", dollId);
    }

    static void addAddress(String name, String phone) throws Exception {
        // Every address gets the same region and street; only the name and phone differ.
        post("api/app/user/toAddress.json", "userName", name, "sex", "1", "phone", phone,
                "address", "广东省深圳市南山区", "detailAddress", "科技园1号");
    }

    /** The server's id of the user's i-th address. */
    static long addressId(int i) throws Exception {
        // i follows the order of the server's address list, which the tests treat as the order the
        // addresses were added.
        Map<?, ?> a = (Map<?, ?>) ((List<?>) post("api/app/user/getAddressList.json")).get(i);
        return ((Number) a.get("id")).longValue();
    }

    /** A form POST to the stand-in server as the signed-in user; returns the data of a success. */
    static Object post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv holds key, value pairs in turn; only values are URL-encoded, and an odd count throws
        // on the missing value. For example, ("orderIds", "7", "addressId", "3") gives
        // orderIds=7&addressId=3.
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The app's current session goes in the sessionId header, so the server acts for the user
        // the app signed in.
        c.setRequestProperty("sessionId", Http.user_session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The \A delimiter makes next() return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Map<?, ?> r = new Gson().fromJson(s.next(), Map.class);
            // Gson reads JSON numbers in a Map as Double, so the code is compared as a double with
            // zero tolerance; a mismatch reports the path and the server's msg.
            assertEquals(path + ": " + r.get("msg"), 5000200.0, ((Number) r.get("code")).doubleValue(), 0);
            return r.get("data");
        }
    }
}

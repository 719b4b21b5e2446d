/*
 * Exercises the live room of a doll machine: entering and leaving, playing with the direction and
 * go buttons, the retry and guarantee rules, chat and barrage, red packets, detail pages and
 * sounds. The app talks to StandInServer over HTTP and to ImHub for the room's group, so the tests
 * check what the screen shows as well as what the server and hub hold. Other acts as a second
 * player with its own session and group membership, making server calls and collecting group
 * texts. Rooms are entered from the home grid, either followed as the app starts them or built
 * under the test's own ActivityController so the test can pause, stop and destroy them.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.AgainGameDialog;
import cn.melbelia.dirvierwawa.dialog.DollDetailDialog;
import cn.melbelia.dirvierwawa.dialog.OpenPacketDialog;
import cn.melbelia.dirvierwawa.dialog.RedPacketDialog;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.home.DollMachineActivity;
import cn.melbelia.dirvierwawa.ui.mine.RechargeActivity;
import cn.melbelia.dirvierwawa.ui.mine.SettingActivity;
import standin.hub.ImHub;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatchDollActivityTest extends AppTestCase {

    // ------------------------------------------------------------ the tests

    /** Robolectric's media player plays any source it is given (ten minutes long). */
    @Before
    public void mediaPlays() {
        // Every source reports a 600000 ms duration with no preparation delay, so the room's
        // streams and sounds can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void enterWatchAndLeave() {
        ActivityController<CatchDollActivity> c = room105();
        CatchDollActivity room = c.get();
        // A user starts with 100 coins, and a game on machine 105 costs 15.
        assertEquals("余额：100金币", text(room, R.id.tv_currency));
        assertEquals("本次：15金币", text(room, R.id.tv_game_gold));
        assertEquals(View.GONE, room.findViewById(R.id.ll_catch_user).getVisibility());
        View video = room.findViewById(R.id.front_video_view);
        // The video view carries its stream address in its content description, ending with
        // live/105.flv for this machine.
        assertTrue(String.valueOf(video.getContentDescription()).endsWith("live/105.flv"));
        // Entering joins the room's IM group room_105 under the user's Hawk account.
        waitFor(() -> ImHub.members("room_105").contains(Hawk.get("account", "")));

        // The other player is created before leaving, so it can still query the room afterwards.
        Other other = new Other("阿明", "room_105");
        tap(room.findViewById(R.id.iv_back));
        // Destroying through the controller runs the room's teardown, which must empty the
        // server's watcher list and the IM group and clear the stream address.
        c.pause().stop().destroy();
        waitFor(() -> other.call("doll/getRoomsInfo", "dollId=105&dollTypeId=3").contains("\"watchUsers\":[]"));
        waitFor(() -> !ImHub.members("room_105").contains(Hawk.get("account", "")));
        assertNull(video.getContentDescription());

        // the room's red packets no longer reach the app
        StandInServer.sendRedPacket("105", 5, 20, 1);
        // idle lets anything the packet would trigger run before the broadcasts are checked.
        idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.jpush.android.intent.MESSAGE_RECEIVED".equals(i.getAction())));
    }

    @Test
    public void bookingAnIdleMachineStartsTheGameAndLeavingEndsIt() {
        ActivityController<CatchDollActivity> c = room105();
        CatchDollActivity room = c.get();
        // Booking an idle machine starts a game at once: 100 − 15 = 85 coins.
        tap(room.findViewById(R.id.ll_appoint));
        waitFor(() -> room.findViewById(R.id.rl_play).getVisibility() == View.VISIBLE);
        assertEquals(85, StandInServer.coins(me()));

        // a miss, then back: the game's countdown stops with the room
        tap(room.findViewById(R.id.btn_go));
        // go at the start cell misses, and the retry dialog appears.
        dialog(AgainGameDialog.class);
        tap(room.findViewById(R.id.iv_back));
        c.pause().stop().destroy();
        // Nothing is asserted after this; the test fails only if something running in the 61
        // seconds after the destroy throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void playWinAndGiveUp() {
        CatchDollActivity room = play();
        // Machine 101 costs 10 a game: 100 − 10 = 90.
        assertEquals(90, StandInServer.coins(me()));
        waitFor(() -> text(room, R.id.tv_name).equals(Hawk.get("nickname", "")));
        assertEquals("1人在房间", text(room, R.id.tv_count));
        Other other = new Other("阿明", "room_101");
        // The other player books the machine while the user is playing on it.
        other.call("doll/setAppointmentCatch", "dollId=101&dollTypeId=1");
        int[] doll = StandInServer.dollCell("101");
        // Grabbing at the doll's own cell wins it.
        moveAndGrab(room, doll[0], doll[1]);
        AgainGameDialog won = dialog(AgainGameDialog.class);
        assertEquals("娃娃是你的啦，再战一局吧？", text(won, R.id.tv_content));
        List<Map<String, Object>> orders = StandInServer.orders(me());
        assertEquals(1, orders.size());
        // A new win is an order with status 1, the kept state that the My Dolls tab lists.
        assertEquals(1, orders.get(0).get("status"));
        assertEquals("101", orders.get(0).get("dollId"));

        // a direction pressed once the game is over gets the server's answer
        press(room, R.id.btn_right);
        // The press after the game is still sent, and the server's refusal comes back as a toast.
        waitFor(() -> "游戏已结束".equals(toast()));

        // giving up frees the machine for the one who booked it
        tap(won.findViewById(R.id.btn_cancle));
        // Cancelling the dialog ends the user's turn: the player panel hides and the booking panel
        // shows again.
        waitFor(() -> room.findViewById(R.id.ll_catch_user).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_order).getVisibility());
        // The machine now lists the other player, by id, as the one who booked it.
        assertTrue(other.call("doll/getRoomsInfo", "dollId=101&dollTypeId=1")
                .contains("\"appointmentUserId\":\"" + other.me.get("id") + "\""));

        // the recent catches hold the game just played
        tap(room.findViewById(R.id.ll_record));
        DollTalantActivity logs = follow(room, DollTalantActivity.class);
        waitFor(() -> withText(page(logs, CatchLogsFragment.class), Hawk.get("nickname", "")));
    }

    @Test
    public void missBroadcastsUploadsSnapshotAndRetryDialogTimesOut() {
        CatchDollActivity room = play();
        Other other = new Other("阿明", "room_101");
        // (0, 0) is where the claw starts, never over the doll, so this grab misses.
        moveAndGrab(room, 0, 0);
        AgainGameDialog missed = dialog(AgainGameDialog.class);
        assertEquals("娃娃与你插肩而过，是否再试一局？", text(missed, R.id.tv_content));
        String barrage = "\uD83D\uDE02 " + Hawk.get("nickname", "") + "没有抓中娃娃，请不要轻易放弃~~~";
        // The barrage is the user's nickname between a fixed prefix and suffix.
        assertEquals(barrage, text(room, R.id.bar_View));
        // The same text must reach other players as a group message carrying userAction 9.
        waitFor(() -> other.texts.stream().anyMatch(t -> t.contains("\"userAction\":9") && t.contains(barrage)));

        // A miss uploads a snapshot: the first doll info's image must become an address under
        // qiniu.base.url that serves some bytes.
        String image = waitFor(() -> {
            String infos = other.call("doll/getDollInfos", "dollTypeId=1&pageNumber=1&pageSize=10");
            String url = new Gson().fromJson(infos, JsonObject.class).getAsJsonArray("data").get(0)
                    .getAsJsonObject().get("image").getAsString();
            return url.startsWith(System.getProperty("qiniu.base.url")) ? url : null;
        });
        assertTrue(get(image).length > 0);

        // 31 seconds on the main looper let the retry dialog's countdown run out, so the dialog
        // closes and the turn ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(missed.isShowing());
        waitFor(() -> room.findViewById(R.id.ll_catch_user).getVisibility() == View.GONE);
    }

    @Test
    public void threeMissesEarnTheGuarantee() {
        CatchDollActivity room = play();
        // Games 2 and 3 are started from the retry dialog of the game before.
        for (int game = 1; game <= 3; game++) {
            if (game > 1) {
                AgainGameDialog again = dialog(AgainGameDialog.class);
                // the game runs on the server and the app has its answer (the loading dialog is gone)
                waitFor(() -> {
                    // The confirm tap is retried on each check while the dialog shows, until the
                    // server has a claw for 101 and the loading dialog has closed.
                    if (again.isShowing()) tap(again.findViewById(R.id.btn_confrim));
                    return StandInServer.claw("101") != null && !ShadowDialog.getLatestDialog().isShowing();
                });
            }
            moveAndGrab(room, 0, 0);
            // played is a final copy of game for use in the lambda.
            final int played = game;
            // Each game adds one retry dialog, so after game n there are n of them in
            // getShownDialogs.
            waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof AgainGameDialog).count() == played);
        }
        AgainGameDialog last = dialog(AgainGameDialog.class);
        // The third grab is at the start cell like the others, yet it wins: three misses earn the
        // guaranteed doll.
        assertEquals("娃娃是你的啦，再战一局吧？", text(last, R.id.tv_content));
        assertEquals("\uD83D\uDE04 " + Hawk.get("nickname", "") + "获得了保夹娃娃", text(room, R.id.bar_View));
        idle();
        assertEquals(3, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AgainGameDialog).count());
        assertEquals(1, StandInServer.orders(me()).size());
        // Three games at 10 coins each: 100 − 30 = 70.
        assertEquals(70, StandInServer.coins(me()));
    }

    @Test
    public void playAgainWithTooFewCoinsLeadsToRecharge() {
        MainActivity main = signIn();
        // 10 coins pay for one game on 101 and leave nothing for another.
        StandInServer.setCoins(me(), 10);
        CatchDollActivity room = play(main);
        moveAndGrab(room, 0, 0);
        // Playing again with 0 coins brings the low-balance dialog instead of a new game.
        tap(dialog(AgainGameDialog.class).findViewById(R.id.btn_confrim));
        DollDetailDialog low = dialog(DollDetailDialog.class);
        assertEquals("余额不足，请先充值", text(low, R.id.tv_content));
        tap(low.findViewById(R.id.tv_confirm));
        follow(room, RechargeActivity.class);
        assertEquals(0, StandInServer.coins(me()));
    }

    @Test
    public void othersActionsRefreshTheRoomAndShowTheBarrage() {
        CatchDollActivity room = enter105();
        Other other = new Other("阿明", "room_105");
        // The other player's inRoom call raises the room's count to 2.
        other.call("doll/inRoom", "dollId=105&dollTypeId=3");
        waitFor(() -> text(room, R.id.tv_count).equals("2人在房间"));
        String game = other.call("doll/getStartCatch", "dollId=105&dollTypeId=3");
        waitFor(() -> text(room, R.id.tv_name).equals("阿明"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_catch_user).getVisibility());
        // The messageId from the start reply's data names the other's game in each setControl
        // call.
        String messageId = new Gson().fromJson(game, JsonObject.class).getAsJsonObject("data").get("messageId").getAsString();
        int[] doll = StandInServer.dollCell("105");
        // The other player moves right, then front, to 105's doll cell and seizes, which wins.
        for (int i = 0; i < doll[0]; i++) other.call("doll/setControl", "dollId=105&control=right&messageId=" + messageId);
        for (int i = 0; i < doll[1]; i++) other.call("doll/setControl", "dollId=105&control=front&messageId=" + messageId);
        other.call("doll/setControl", "dollId=105&control=seize&messageId=" + messageId);
        // The room must show the other player's win as a barrage naming the player and the doll.
        waitFor(() -> text(room, R.id.bar_View).equals("\uD83C\uDF89 阿明抓中了恐龙公仔"));
        other.call("doll/outRoom", "dollId=105&dollTypeId=3");
        waitFor(() -> text(room, R.id.tv_count).equals("1人在房间"));
    }

    @Test
    public void chatSendsAndReceives() {
        CatchDollActivity room = enter105();
        Other other = new Other("阿明", "room_105");
        TextView input = room.findViewById(R.id.et_content);
        // Input made only of spaces counts as empty.
        input.setText("   ");
        tap(room.findViewById(R.id.btn_send));
        assertEquals("消息不能为空", toast());

        input.setText("大家好");
        tap(room.findViewById(R.id.btn_send));
        View list = room.findViewById(R.id.list_view);
        waitFor(() -> withText(list, Hawk.get("nickname", "") + ": 大家好"));
        // Sending clears the input.
        assertEquals("", input.getText().toString());
        // The chat reaches the group as userAction 1 together with its text.
        waitFor(() -> other.texts.stream().anyMatch(t -> t.contains("\"userAction\":1") && t.contains("大家好")));

        // A group text in the same JSON form, sent as the other player, must appear in the list as
        // "nickname: text".
        ImHub.sendGroupText("room_105", other.me.get("account"),
                "{\"userAction\":1,\"msg\":\"欢迎\",\"nickName\":\"阿明\",\"userId\":\"" + other.me.get("account") + "\"}");
        waitFor(() -> withText(list, "阿明: 欢迎"));
    }

    /** The room never loads: a chat message is kept, and back still leaves. */
    @Test
    public void roomThatFailedToLoadChatsAndLeavesWithoutCrashing() {
        MainActivity main = signIn();
        tapCard(main.findViewById(R.id.grid_view), "恐龙公仔");
        // The start intent is captured before the server goes down, so the room opens with its
        // extras but every request fails.
        Intent in = waitFor(() -> shadowOf(main).getNextStartedActivity());
        StandInServer.unreachable(true);
        ActivityController<CatchDollActivity> c = Robolectric.buildActivity(CatchDollActivity.class, in).setup().visible();
        CatchDollActivity room = c.get();
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        TextView input = room.findViewById(R.id.et_content);
        input.setText("大家好");
        tap(room.findViewById(R.id.btn_send));
        // The message is not sent and stays in the input.
        assertEquals("大家好", input.getText().toString());
        room.onBackPressed();
        assertTrue(room.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void luckyRedPacketRaisesTheCoins() {
        CatchDollActivity room = play();
        StandInServer.sendRedPacket("101", 5, 20, 1);
        RedPacketDialog packet = dialog(RedPacketDialog.class);
        tap(packet.findViewById(R.id.money));
        OpenPacketDialog open = dialog(OpenPacketDialog.class);
        tap(open.findViewById(R.id.ll_packet));
        waitFor(() -> text(open, R.id.tv_count).equals("20"));
        // Only the credited 20 is checked: the room balance goes 90 + 20 = 110.
        waitFor(() -> text(room, R.id.tv_currency).equals("余额：110金币"));
        assertEquals(110, StandInServer.coins(me()));

        // a packet closed without tapping it claims nothing
        StandInServer.sendRedPacket("101", 5, 20, 1);
        // The first RedPacketDialog stays in getShownDialogs, so the second one is awaited as the
        // count reaching 2.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RedPacketDialog).count() == 2);
        RedPacketDialog second = dialog(RedPacketDialog.class);
        tap(second.findViewById(R.id.iv_close));
        idle();
        assertFalse(second.isShowing());
        assertEquals(110, StandInServer.coins(me()));
    }

    @Test
    public void detailsRecordsAndTopCatchers() {
        CatchDollActivity room = enter105();
        tap(room.findViewById(R.id.iv_more));
        DollTalantActivity details = follow(room, DollTalantActivity.class);
        WebView web = details.findViewById(R.id.web_view);
        // The details tab loads its HTML with a base URL, and the loaded data must name the doll.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("恐龙公仔"));

        tap(room.findViewById(R.id.ll_intelligent));
        DollTalantActivity top = follow(room, DollTalantActivity.class);
        // The top catchers tab lists catch counts, and 3次 must be among them.
        waitFor(() -> withText(page(top, CatchUsersFragment.class), "3次"));

        tap(room.findViewById(R.id.ll_record));
        DollTalantActivity logs = follow(room, DollTalantActivity.class);
        // The wait returns the name's view in the records tab, which is then tapped.
        View name = waitFor(() -> withText(page(logs, CatchLogsFragment.class), "糖糖"));
        tap(name);
        UserRecordActivity hers = follow(logs, UserRecordActivity.class);
        waitFor(() -> withText(hers.findViewById(R.id.recyclerView), "小猫抱枕"));

        ViewGroup watchers = room.findViewById(R.id.recycler_view);
        // The watcher avatars fill in only after the room loads.
        waitFor(() -> watchers.getChildCount() > 0);
        tap(watchers.getChildAt(0));
        UserRecordActivity mine = follow(room, UserRecordActivity.class);
        // The first watcher, tapped from the room itself, must have a record showing no catches.
        waitFor(() -> text(mine, R.id.tv_caught_count).equals("共抓住0次"));
    }

    @Test
    public void soundsFollowTheSettings() {
        MainActivity main = signIn();
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every MediaPlayer the app creates is collected; a copy-on-write list lets the test
        // stream it while more are added.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        SettingActivity settings = launch(SettingActivity.class);
        // Background music is switched off on a settings screen launched on its own, before the
        // room is entered.
        tap(settings.findViewById(R.id.btn_bgm));
        assertFalse(Hawk.get("bground_music", true));

        CatchDollActivity room = play(main);
        // The looping player is the background music, and it must not be playing.
        MediaPlayer bgm = players.stream().filter(MediaPlayer::isLooping).findFirst().get();
        assertFalse(bgm.isPlaying());
        // The first non-looping player is the button sound, which pressing right must start.
        MediaPlayer btn = players.stream().filter(p -> !p.isLooping()).findFirst().get();
        press(room, R.id.btn_right);
        assertTrue(btn.isPlaying());
    }

    // ------------------------------------------------------------ helpers

    /** A tap; the views' click listeners take one tap a frame. */
    private static void tap(View v) {
        v.performClick();
        // idle lets the click's work run before the caller goes on.
        idle();
    }

    private static String me() {
        // The user's id as Hawk stores it, or empty if there is none.
        return Hawk.get("id", "");
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The view of one tab of the details screen. */
    private static View page(DollTalantActivity a, Class<?> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class is taken; its view is null until created, as is the
            // result when no fragment matches.
            if (tab.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** The view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // A null root, such as a page not yet created, gives null, so callers can pass page()
        // straight in.
        if (root == null) return null;
        // Only the full text matches. The search is depth first, children in order, and the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the card of the grid cell that names the doll. */
    private static View tapCard(View grid, String name) {
        // The text view is found first, and its ancestors are then climbed up to the one with id
        // card_view.
        View card = waitFor(() -> withText(grid, name));
        while (card.getId() != R.id.card_view) card = (View) card.getParent();
        tap(card);
        return card;
    }

    /** Home's grid: a type with one machine goes straight into its room (machine 105). */
    private CatchDollActivity enter105() {
        MainActivity main = signIn();
        tapCard(main.findViewById(R.id.grid_view), "恐龙公仔");
        CatchDollActivity room = follow(main, CatchDollActivity.class);
        // The room is ready once the count shows and the user is in room_105's IM group.
        waitFor(() -> text(room, R.id.tv_count).endsWith("人在房间") && ImHub.members("room_105").contains(Hawk.get("account", "")));
        return room;
    }

    /** The same room under the test's own controller, so the test can leave it. */
    private ActivityController<CatchDollActivity> room105() {
        MainActivity main = signIn();
        tapCard(main.findViewById(R.id.grid_view), "恐龙公仔");
        // Instead of following the started room, the test takes its intent and builds the room
        // under its own controller.
        Intent in = waitFor(() -> shadowOf(main).getNextStartedActivity());
        ActivityController<CatchDollActivity> c = Robolectric.buildActivity(CatchDollActivity.class, in).setup().visible();
        // The room is ready when the user is the only one in it.
        waitFor(() -> text(c.get(), R.id.tv_count).equals("1人在房间"));
        return c;
    }

    private CatchDollActivity play() {
        return play(signIn());
    }

    /** Home's grid → the machine list of 小熊公仔 → start on its first machine (101) → the room in play. */
    private CatchDollActivity play(MainActivity main) {
        tapCard(main.findViewById(R.id.grid_view), "小熊公仔");
        DollMachineActivity list = follow(main, DollMachineActivity.class);
        View grid = list.findViewById(R.id.grid_view);
        // The first machine cell's btn_status is awaited until the grid has a child; tapping it
        // starts the game on machine 101.
        View start = waitFor(() -> ((ViewGroup) grid).getChildCount() > 0 ? ((ViewGroup) grid).getChildAt(0).findViewById(R.id.btn_status) : null);
        tap(start);
        CatchDollActivity room = follow(list, CatchDollActivity.class);
        // rl_play shows once the game has started, and the IM membership shows the room's group
        // has been joined.
        waitFor(() -> room.findViewById(R.id.rl_play).getVisibility() == View.VISIBLE
                && ImHub.members("room_101").contains(Hawk.get("account", "")));
        return room;
    }

    /** Holds a direction button down and lets go, as a finger does. */
    private static void press(Activity room, int id) {
        View b = room.findViewById(id);
        // A down and an up with zero times and coordinates; idle then lets the press's work run.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** Moves the claw from (0,0) to the cell, one press a cell, then presses go. */
    private static void moveAndGrab(CatchDollActivity room, int x, int y) {
        // Each press waits for the server's claw on machine 101 to reach the next cell, so every
        // step has landed before the next. x counts btn_right and y counts btn_top; (2, 1) gives
        // right, wait for x=1, right, wait for x=2, top, wait for y=1, then go.
        for (int i = 1; i <= x; i++) {
            press(room, R.id.btn_right);
            final int want = i;
            waitFor(() -> StandInServer.claw("101")[0] == want);
        }
        for (int i = 1; i <= y; i++) {
            press(room, R.id.btn_top);
            final int want = i;
            waitFor(() -> StandInServer.claw("101")[1] == want);
        }
        tap(room.findViewById(R.id.btn_go));
    }

    private static byte[] get(String url) {
        try {
            return read((HttpURLConnection) new URL(url).openConnection());
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so lambdas can call get without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies up to 4096 bytes at a time until read returns no more.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Another player: a session on the stand-in server (its calls) and an IM member of a room's group. */
    private static final class Other implements ImHub.Member {
        /**
         * The login's fields: account, sign, sessionId and id are read from it.
         */
        final Map<String, String> me;
        /**
         * Every group text received, in arrival order; copy-on-write so tests can stream it while
         * groupText adds to it.
         */
        final List<String> texts = new CopyOnWriteArrayList<>();

        Other(String nickname, String group) {
            // The login name is "other-" plus the nickname, and the nickname is what the room
            // shows.
            me = StandInServer.login("other-" + nickname, nickname);
            // Registering this object with ImHub sends the group's texts to groupText.
            ImHub.login(me.get("account"), me.get("sign"), this);
            ImHub.join(group, me.get("account"));
        }

        /**
         * form is sent as given, without encoding, and the raw JSON reply is returned whatever its
         * code; any failure becomes an AssertionError.
         */
        String call(String api, String form) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "api/app/" + api + ".json").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("sessionId", me.get("sessionId"));
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                return new String(read(c), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void groupText(String groupId, String from, String text) {
            texts.add(text);
        }

        /**
         * Offline and signature-expiry notices are ignored for this player.
         */
        @Override
        public void forceOffline() {
        }

        @Override
        public void sigExpired() {
        }
    }
}

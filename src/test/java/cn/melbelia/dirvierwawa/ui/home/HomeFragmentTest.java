/*
 * Exercises the home tab of a signed-in MainActivity against StandInServer: category strip,
 * doll-type grid, banner, start-up ad, daily sign-in and the your-turn dialog. It also holds view
 * and network helpers that DollMachineActivityTest imports. Views are found by the text they show,
 * searching the tree depth-first, and a card is the nearest ancestor with id card_view. post sends
 * form calls on its own OkHttpClient with any session. This lets a test act as a second player or
 * read server state while the app runs, and then wait for the UI to catch up.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.activity.WebViewActivity;
import com.library.http.Http;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    // ------------------------------------------------------------ helpers shared by the home tests

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Compares the whole text, so a partial label never matches. Children are searched
        // depth-first in index order, and the first hit in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The card (R.id.card_view) holding the text, or null. */
    public static View card(View root, String text) {
        View v = withText(root, text);
        while (v != null && v.getId() != R.id.card_view) v = (View) v.getParent();
        return v;
    }

    /** A call to the stand-in server as another device would make it (session may be null). */
    public static JsonObject post(String session, String path, String... form) {
        // form holds alternating names and values. For example "dollId","105","dollTypeId","3"
        // becomes two fields, so its length must be even.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder req = new Request.Builder().url(StandInServer.baseUrl() + path).post(body.build());
        // With a null session no sessionId header is sent, so the call goes out as from a
        // signed-out device.
        if (session != null) req.header("sessionId", session);
        // A fresh client makes a blocking call. try-with-resources closes the response after the
        // body is read, and the body must be a JSON object.
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the calling test fails at this call
            // without declaring the checked exception.
            throw new AssertionError(e);
        }
    }

    /** What the server now says of one machine (getDollInfos row). */
    public static JsonObject machine(String typeId, String dollId) {
        // Fetches every machine of the type using the signed-in session and returns the row whose
        // id matches, including fields such as status.
        for (com.google.gson.JsonElement e : post(Http.user_session, "api/app/doll/getDollInfos.json",
                "dollTypeId", typeId).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(dollId)) return e.getAsJsonObject();
        }
        // An unknown id fails the test here instead of returning null.
        throw new AssertionError("no machine " + dollId);
    }

    public static boolean loadingShown() {
        // Dialogs that were shown and have since closed are skipped by isShowing. Only an open
        // dialog containing the text "加载中..." counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), "加载中...") != null) return true;
        }
        return false;
    }

    /** The OrderDialog showing over this activity, or null. */
    public static OrderDialog orderDialog(Activity owner) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OrderDialog && d.isShowing()
                    && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == owner) {
                return (OrderDialog) d;
            }
        }
        return null;
    }

    static DialogFragment dialog(MainActivity main, String tag) {
        // Looks up a dialog fragment by the tag it was shown with, such as "ADDialog". The result
        // is null once it has been dismissed and removed.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String gridState(MainActivity main, String name) {
        // Reads the game-state label of the type card with that name in the home grid.
        return text(card(main.findViewById(R.id.grid_view), name), R.id.tv_game_state);
    }

    private static void pullDown(View v) {
        // Dragging from y 500 down to y 900 is a downward pull, which refreshes.
        pull(v, 500, 900);
    }

    /** A drag from y `from` to y `to` (downward pulls down, upward pulls up) and release. */
    static void pull(View v, float from, float to) {
        // All events share one down time, and each step comes 16 ms after the one before.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Builds four events: down at from, a move 40 px toward to, a move to to, and up there.
        // signum sets the direction of the first move, so from 900 and to 500 gives y values 900,
        // 860, 500, 500.
        float[][] steps = {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, from + Math.signum(to - from) * 40},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}};
        for (int i = 0; i < steps.length; i++) {
            // Events go through dispatchTouchEvent on the given view, so its own touch handling
            // receives them. The last argument is the meta state.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, (int) steps[i][0], x, steps[i][1], 0));
        }
    }

    // ------------------------------------------------------------ the tests

    @Test
    public void browseCategoriesAndPullToRefresh() {
        MainActivity main = signIn();
        View grid = main.findViewById(R.id.grid_view);
        // Waiting for a card makes sure the first grid load has arrived before any labels are
        // read.
        waitFor(() -> card(grid, "小猫抱枕"));
        assertEquals("空闲", gridState(main, "恐龙公仔"));
        assertEquals("15币/次", text(card(grid, "恐龙公仔"), R.id.tv_price));
        // The dinosaur type has a single machine, 105, which is idle at 15 coins a play.
        assertEquals("1台", text(card(grid, "恐龙公仔"), R.id.tv_count));

        // another player takes the only dinosaur machine
        String rival = StandInServer.login("rival", "路人甲").get("sessionId");
        // This expects the same reply code that reserve requires of a successful call.
        assertEquals(5000200, post(rival, "api/app/doll/getStartCatch.json", "dollId", "105", "dollTypeId", "3")
                .get("code").getAsInt());

        // tapping "全部", already chosen, asks nothing
        View strip = main.findViewById(R.id.recyclerView);
        waitFor(() -> withText(strip, "公仔"));
        ((View) withText(strip, "全部").getParent()).performClick();
        // No loading dialog appears, and after idle the dinosaur still shows idle. Reselecting the
        // current category sends no request, so the rival's game is not seen yet.
        assertFalse(loadingShown());
        idle();
        assertEquals("空闲", gridState(main, "恐龙公仔"));

        // "公仔" reloads the grid with that category only
        ((View) withText(strip, "公仔").getParent()).performClick();
        // The rabbit card disappearing marks the filtered load. Three cards remain, and the
        // dinosaur now shows as being played.
        waitFor(() -> card(grid, "兔子抱枕") == null);
        assertEquals(3, ((ViewGroup) grid).getChildCount());
        assertEquals("游戏中", gridState(main, "恐龙公仔"));
        // The chosen category's label takes the colour #FFAED1.
        assertEquals(Color.parseColor("#FFAED1"), ((TextView) withText(strip, "公仔")).getCurrentTextColor());

        // the machine comes free; pulling down shows it
        StandInServer.freeMachine("105");
        // the first pull brings the content back to its top, the second refreshes
        pullDown(main.findViewById(R.id.refresh_layout));
        pullDown(main.findViewById(R.id.refresh_layout));
        // The second pull's reload shows 105 idle again and keeps the same three cards.
        waitFor(() -> "空闲".equals(gridState(main, "恐龙公仔")));
        assertEquals(3, ((ViewGroup) grid).getChildCount());

        // a category with no doll types says so
        ((RecyclerView) strip).scrollToPosition(5);
        ((View) waitFor(() -> withText(strip, "盲盒")).getParent()).performClick();
        View tip = main.findViewById(R.id.tip_layout);
        waitFor(() -> withText(tip, "暂无数据"));
        // The tip layout shows the empty text and the grid has no children.
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(0, ((ViewGroup) grid).getChildCount());
    }

    @Test
    public void singleMachineTypeOnALaterPageOpensItsRoom() {
        // With the 6 home types seen in dailySignInOncePerDay, this makes 11. Ten fit on the first
        // page, which leaves "海豚公仔5" alone on the second.
        for (int i = 1; i <= 5; i++) StandInServer.addDollType("海豚公仔" + i, 1);
        MainActivity main = signIn();
        View grid = main.findViewById(R.id.grid_view);
        waitFor(() -> ((ViewGroup) grid).getChildCount() == 10);
        // The grid sits inside a scroll view. Scrolling far past the end puts the content at its
        // bottom, so the upward drag asks for the next page.
        main.findViewById(R.id.scrollView).scrollTo(0, 100000);
        pull(main.findViewById(R.id.refresh_layout), 900, 500);
        // The card from the appended page opens machine 115 directly, just as a one-machine type
        // does on the first page.
        waitFor(() -> card(grid, "海豚公仔5")).performClick();
        Intent room = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(CatchDollActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("115", room.getStringExtra("dollId"));
    }

    @Test
    public void netErrorOffersReload() {
        MainActivity main = signIn();
        View grid = main.findViewById(R.id.grid_view);
        View tip = main.findViewById(R.id.tip_layout);
        waitFor(() -> card(grid, "小猫抱枕"));
        // The tip stays hidden while loads succeed.
        assertEquals(View.GONE, tip.getVisibility());

        View category = waitFor(() -> withText(main.findViewById(R.id.recyclerView), "抱枕"));
        // The server goes unreachable between finding the category and tapping it, so that
        // category's load fails.
        StandInServer.unreachable(true);
        ((View) category.getParent()).performClick();
        waitFor(() -> withText(tip, "网络异常，请检查网络后重试"));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("网络连接失败，请检查网络", toast());

        StandInServer.unreachable(false);
        // The reload button sits inside the tip. Tapping it retries the same category and brings
        // back its two cards.
        withText(tip, "重新加载").performClick();
        waitFor(() -> tip.getVisibility() == View.GONE);
        assertEquals(2, ((ViewGroup) grid).getChildCount());
        assertTrue(card(grid, "兔子抱枕") != null && card(grid, "小猫抱枕") != null);
    }

    /** The app is closed while the home list is on its way: it arrives after the page's views are gone. */
    @Test
    public void dollTypesArrivingAfterTheAppClosed() {
        signIn();
        // A second MainActivity is set up and taken through pause, stop and destroy in one chain,
        // so its views are gone before the reply lands.
        answeredAfter(() -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
    }

    @Test
    public void bannerAndStartAdOpenTheirPages() {
        MainActivity main = signIn();
        String[] titles = {"新人福利", "每日签到", "邀请好友"};
        // The banner's ViewPager is the first child of banner_layout, and three ads load into it.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_layout)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getCount() == 3);

        // the page in view opens its ad
        int shown = pager.getCurrentItem();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page whose left edge equals the pager's scroll offset is on screen.
            // Clicking that one ties the opened title to titles[shown].
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        WebViewActivity page = follow(main, WebViewActivity.class);
        assertEquals(titles[shown], text(page.getWindow().getDecorView(), R.id.title));

        // the start-up ad shows the start ad, opens it, and closes with its icon
        DialogFragment ad = waitFor(() -> dialog(main, "ADDialog"));
        assertTrue(ad.getDialog().isShowing());
        ViewPager adPager = (ViewPager) ((ViewGroup) ad.getDialog().findViewById(R.id.banner_layout)).getChildAt(0);
        // The start-up ad holds one page, and clicking it starts WebViewActivity titled with the
        // first banner entry.
        assertEquals(1, adPager.getAdapter().getCount());
        adPager.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("新人福利", open.getStringExtra("title"));
        ad.getDialog().findViewById(R.id.iv_close).performClick();
        idle();
        // Closing removes the fragment, so after idle the tag no longer resolves.
        assertNull(dialog(main, "ADDialog"));
    }

    @Test
    public void dailySignInOncePerDay() {
        MainActivity main = signIn();
        // The signed-in user's id is read from Hawk under "id", with an empty default.
        String me = com.orhanobut.hawk.Hawk.get("id", "");
        DialogFragment first = waitFor(() -> dialog(main, "NewSignDialog"));
        // The sign dialog marks day one as the current day.
        assertTrue(first.getDialog().findViewById(R.id.rl_day1).isSelected());
        assertFalse(first.getDialog().findViewById(R.id.rl_day2).isSelected());

        // the app opened again before signing offers it again
        MainActivity again = launch(MainActivity.class);
        DialogFragment second = waitFor(() -> dialog(again, "NewSignDialog"));
        // Signing in from the second activity's dialog takes the balance from 100 to 110, and the
        // server records day 1.
        second.getDialog().findViewById(R.id.btn_sign).performClick();
        waitFor(() -> "签到成功".equals(toast()));
        assertEquals(110, StandInServer.coins(me));
        assertEquals(1, post(Http.user_session, "api/app/common/getDaily.json").getAsJsonObject("data")
                .get("day").getAsInt());

        // the first dialog, still open, is refused with the server's message
        idle();
        // The first dialog's button still sends a request. The server refuses a second sign-in on
        // the same day and the balance stays at 110.
        first.getDialog().findViewById(R.id.btn_sign).performClick();
        waitFor(() -> "今天已经签到过了，明天再来吧".equals(toast()));
        assertEquals(110, StandInServer.coins(me));

        // once signed, Home no longer offers it
        MainActivity later = launch(MainActivity.class);
        waitFor(() -> dialog(later, "ADDialog"));
        // The test waits for the ad and for all six home cards, so the missing sign dialog cannot
        // just be late.
        waitFor(() -> ((ViewGroup) later.findViewById(R.id.grid_view)).getChildCount() == 6);
        assertNull(dialog(later, "NewSignDialog"));
    }

    @Test
    public void yourTurnPushOffersToCancelOrPlay() {
        MainActivity main = signIn();
        // reserved on A02 (102, type 1), busy with another player
        reserve(Http.user_session, "102");
        // Freeing the machine the user is queued on brings up the turn dialog over MainActivity.
        StandInServer.freeMachine("102");
        OrderDialog turn = waitFor(() -> orderDialog(main));
        // The cancel label carries a countdown, and any value from 10 to 15 seconds is accepted.
        assertTrue(text(turn.getWindow().getDecorView(), R.id.tv_cancel).matches("暂不开始1[0-5]s"));
        turn.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "取消预约成功".equals(toast()));
        assertFalse(turn.isShowing());
        // After the cancel, the server reports machine 102 with status 1.
        assertEquals(1, machine("1", "102").get("status").getAsInt());

        // someone else plays it; at my next turn, play opens that room
        String rival = StandInServer.login("rival", "路人甲").get("sessionId");
        // The rival's game makes 102 busy again, so the user's new reservation queues behind it.
        post(rival, "api/app/doll/getStartCatch.json", "dollId", "102", "dollTypeId", "1");
        reserve(Http.user_session, "102");
        StandInServer.freeMachine("102");
        waitFor(() -> orderDialog(main)).findViewById(R.id.tv_confirm).performClick();
        idle();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(CatchDollActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("102", room.getStringExtra("dollId"));
        assertEquals("1", room.getStringExtra("dollTypeId"));
        // the room, opened with no price, shows the one the server gives
        CatchDollActivity opened = launch(CatchDollActivity.class, room);
        // The room shows 10, the price the server gives for type 1.
        waitFor(() -> text(opened.getWindow().getDecorView(), R.id.tv_game_gold).equals("本次：10金币"));
    }

    public static void reserve(String session, String dollId) {
        // Always books type 1. The raw reply is used as the assert message, so a refusal shows the
        // server's reason.
        JsonObject r = post(session, "api/app/doll/setAppointmentCatch.json", "dollId", dollId, "dollTypeId", "1");
        assertEquals(r.toString(), 5000200, r.get("code").getAsInt());
    }
}

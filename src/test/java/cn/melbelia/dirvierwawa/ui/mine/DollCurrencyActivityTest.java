/*
 * Tests the coin balance page and its paged history under the Mine tab. It also provides the
 * helpers the other mine tests import: mineRow opens a Mine row, row waits for a laid-out
 * RecyclerView item, and withText and pullUp find text and drag. The tests seed balance changes on
 * StandInServer, open pages the way a user taps them, and check the rows the server sends back.
 * This includes an appended second page and a reload after a network failure.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

public class DollCurrencyActivityTest extends AppTestCase {

    /** The Mine tab, then one of its rows, as the user taps them. */
    static void mineRow(MainActivity main, int row) {
        // Switches to the Mine tab first. Its fragment is tagged with MineActivity's class name
        // and only has a view once the switch has been processed.
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineActivity.class.getName()).getView())
                .findViewById(row).performClick();
        idle();
    }

    /** A row of a list once it is laid out. */
    static View row(RecyclerView list, int position) {
        return waitFor(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // A position not yet bound gives null and keeps the wait going, so rows off screen
            // must be scrolled to first.
            return h == null ? null : h.itemView;
        });
    }

    /** The view under root showing this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // The instanceof test sits in the loop condition, so a plain view skips the loop. The
        // first match in depth-first order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** A finger dragging the content up by `dy` pixels and letting go (pull up for more); no idling. */
    static void pullUp(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the layout's bottom edge and moves up in five even steps of dy/5, 10
        // ms apart. With dy 400 the finger ends 400 px higher and then lifts.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    @Test
    public void coinBalanceAndPagedHistory() {
        MainActivity main = signIn();
        String me = Hawk.get("id");
        // Each of the eleven settings adds a +1 history entry, so the balance ends at 111.
        for (int i = 1; i <= 11; i++) StandInServer.setCoins(me, 100 + i);
        mineRow(main, R.id.tv_doll);
        DollCurrencyActivity coins = follow(main, DollCurrencyActivity.class);
        waitFor(() -> "111".equals(text(coins.getWindow().getDecorView(), R.id.tv_remain_count)));

        coins.findViewById(R.id.right_btn).performClick();
        CurrencyDetailActivity detail = follow(coins, CurrencyDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Only the first page of 10 loads, out of 12 entries: the 11 adjustments plus the 100-coin
        // new-user gift.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        View newest = row(list, 0);
        assertEquals("客服调整", text(newest, R.id.tv_get_way));
        assertEquals("+1", text(newest, R.id.tv_money_count));
        assertEquals("调整", text(newest, R.id.tv_pay_way));

        // Scrolling to the last row and waiting for it puts the list at its end before the pull.
        list.scrollToPosition(9);
        row(list, 9);
        pullUp(detail.findViewById(R.id.refresh_layout), 400);
        // The second page of two is appended, and its last row is the oldest entry, the new-user
        // gift.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        View oldest = row(list, 11);
        assertEquals("新用户赠送", text(oldest, R.id.tv_get_way));
        assertEquals("+100", text(oldest, R.id.tv_money_count));
    }

    @Test
    public void historyOfflineThenReloaded() {
        MainActivity main = signIn();
        mineRow(main, R.id.tv_doll);
        DollCurrencyActivity coins = follow(main, DollCurrencyActivity.class);
        // The server goes unreachable only after the balance page has opened, so only the history
        // request fails.
        StandInServer.unreachable(true);
        coins.findViewById(R.id.right_btn).performClick();
        CurrencyDetailActivity detail = follow(coins, CurrencyDetailActivity.class);
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        View tip = detail.findViewById(R.id.tip_layout);
        // The parent of the error text is the block whose visibility is checked.
        View netError = (View) waitFor(() -> withText(tip, "网络异常，请检查网络后重试")).getParent();
        assertEquals(View.VISIBLE, netError.getVisibility());

        StandInServer.unreachable(false);
        withText(tip, "重新加载").performClick();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // A new user's history holds only the gift, which row waits for after the reload, and the
        // error block is hidden again.
        assertEquals("新用户赠送", text(row(list, 0), R.id.tv_get_way));
        assertEquals(View.GONE, netError.getVisibility());
    }
}

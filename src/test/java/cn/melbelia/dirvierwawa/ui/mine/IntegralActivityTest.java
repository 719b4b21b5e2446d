/*
 * Checks the points screen reached from the Mine tab: the balance and history come from
 * StandInServer, and the exchange button hands over to the main screen's exchange tab. A second
 * test pages the history in steps of ten and checks that a short page ends the paging.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.mineRow;
import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.pullUp;
import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IntegralActivityTest extends AppTestCase {

    @Test
    public void pointsBalanceHistoryAndTheExchangeTab() {
        MainActivity main = signIn();
        String me = Hawk.get("id");
        // Setting the balance from 0 leaves a single history entry of +320, which the detail list
        // shows as its only row.
        StandInServer.setPoints(me, 320);
        mineRow(main, R.id.tv_integral);
        IntegralActivity points = follow(main, IntegralActivity.class);
        waitFor(() -> "320".equals(text(points.getWindow().getDecorView(), R.id.tv_remain_count)));

        points.findViewById(R.id.right_btn).performClick();
        IntegralDetailActivity detail = follow(points, IntegralDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View only = row(list, 0);
        assertEquals("客服调整", text(only, R.id.tv_get_way));
        assertEquals("+320", text(only, R.id.tv_money_count));
        // Closes the detail screen so the following taps act on the points screen again.
        detail.findViewById(R.id.arrow).performClick();
        idle();

        points.findViewById(R.id.btn_exchange).performClick();
        idle();
        // The exchange button finishes the points screen and switches the main screen to its
        // exchange tab, so all three must hold.
        assertTrue(points.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_change)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(IntegralExchangeActivity.class.getName()).isVisible());
    }

    /** A short page is the last one: pulling up after it asks for nothing more. */
    @Test
    public void historyStopsPagingAfterTheLastPage() {
        MainActivity main = signIn();
        String me = Hawk.get("id");
        // Each call raises the balance by 1, leaving eleven +1 entries: a full first page of ten
        // and a second page of one.
        for (int i = 1; i <= 11; i++) StandInServer.setPoints(me, i);
        mineRow(main, R.id.tv_integral);
        IntegralActivity points = follow(main, IntegralActivity.class);
        points.findViewById(R.id.right_btn).performClick();
        IntegralDetailActivity detail = follow(points, IntegralDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        RefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row and building it places the list at its end before the pull-up
        // asks for more.
        list.scrollToPosition(9);
        row(list, 9);
        pullUp(refresh, 400);
        // The load is done only once the eleventh row is in and the refresh indicator has stopped.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && !refresh.isRefreshing());
        list.scrollToPosition(10);
        assertEquals("+1", text(row(list, 10), R.id.tv_money_count));

        // The second page held fewer than ten entries, so a further pull must not start a refresh.
        pullUp(refresh, 400);
        assertFalse(refresh.isRefreshing());
    }
}

/*
 * Checks turning points into coins on the exchange page. With 150 points, the 10-coin pack for 100
 * points goes through and the 300-point pack is refused with the server's message. The Mine
 * balances and the points history then show only the first exchange. Helpers from
 * DollCurrencyActivityTest and GiftFragmentTest open the pages and read the rows.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.mineRow;
import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.row;
import static cn.melbelia.dirvierwawa.ui.mine.GiftFragmentTest.pointsTaken;
import static cn.melbelia.dirvierwawa.ui.mine.GiftFragmentTest.exchangePage;
import static org.junit.Assert.assertEquals;

public class DollCurrencyFragmentTest extends AppTestCase {

    @Test
    public void pointsBecomeCoins() {
        MainActivity main = signIn();
        String me = Hawk.get("id");
        StandInServer.setPoints(me, 150);
        View page = exchangePage(main, DollCurrencyFragment.class).getView();
        RecyclerView packs = page.findViewById(R.id.recyclerView);
        View first = row(packs, 0);
        assertEquals("10", text(first, R.id.tv_num));
        assertEquals("100积分", text(first, R.id.tv_integral));
        // ll_recharge opens a confirm dialog, and idle lets it show before clickInDialog confirms
        // it.
        first.findViewById(R.id.ll_recharge).performClick();
        idle();
        clickInDialog(R.id.tv_confirm);
        // The success text is compared verbatim, leading space included.
        assertEquals(" 您已成功已扣除了100积分，请于“我的娃娃币”模块查看", pointsTaken());

        // 300 points with 50 left: the server refuses, and its words show
        row(packs, 1).findViewById(R.id.ll_recharge).performClick();
        idle();
        clickInDialog(R.id.tv_confirm);
        // 150 minus 100 leaves 50, which is below the 300 the second pack needs.
        waitFor(() -> "积分不足，当前积分50".equals(toast()));

        mineRow(main, R.id.tv_doll);
        DollCurrencyActivity coins = follow(main, DollCurrencyActivity.class);
        // Coins go from 100 to 110 and points from 150 to 50, so only the first exchange was
        // applied.
        waitFor(() -> "110".equals(text(coins.getWindow().getDecorView(), R.id.tv_remain_count)));
        mineRow(main, R.id.tv_integral);
        IntegralActivity points = follow(main, IntegralActivity.class);
        waitFor(() -> "50".equals(text(points.getWindow().getDecorView(), R.id.tv_remain_count)));
        points.findViewById(R.id.right_btn).performClick();
        IntegralDetailActivity detail = follow(points, IntegralDetailActivity.class);
        View newest = row(detail.findViewById(R.id.recycler_view), 0);
        // The newest points entry is the 100-point deduction for 10 coins.
        assertEquals("兑换10金币", text(newest, R.id.tv_get_way));
        assertEquals("-100", text(newest, R.id.tv_money_count));
    }
}

/*
 * Drives the gift-exchange page inside the main screen's exchange tab against StandInServer. The
 * first test seeds a balance, filters goods by type and exchanges one gift through a confirm
 * dialog and the IntegralDialog. It then checks the server balance and the refusal toast for a
 * gift that costs too much. The second test checks that a goods reply still reaches the adapter
 * after the activity has been destroyed. The static helpers open the tab and read the points
 * dialog.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivityTest.row;
import static org.junit.Assert.assertEquals;

public class GiftFragmentTest extends AppTestCase {

    /** The exchange tab's page of this class, as the tab bar shows it. */
    static <T extends Fragment> T exchangePage(MainActivity main, Class<T> page) {
        // Selecting the tab only queues the fragment transaction; idle runs the looper so the tab
        // fragment exists before the lookup below.
        main.findViewById(R.id.rb_change).performClick();
        idle();
        // The exchange tab fragment is tagged with IntegralExchangeActivity's class name, and its
        // pages live in its child fragment manager rather than the activity's.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(IntegralExchangeActivity.class.getName());
        // waitFor polls until the lambda returns non-null. Requiring a view means a caller can use
        // getView() on the result at once.
        return waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) return page.cast(f);
            }
            return null;
        });
    }

    /** Waits for the "points taken" dialog; its text. */
    static String pointsTaken() {
        // The dialog's text is found from the root of the tv_content view, so text() searches the
        // whole dialog window.
        Dialog done = dialog(IntegralDialog.class);
        return text(done.findViewById(R.id.tv_content).getRootView(), R.id.tv_content);
    }

    @Test
    public void giftsByTypeExchangedForPoints() {
        MainActivity main = signIn();
        String me = Hawk.get("id");
        // 200 points covers the 150-point cable but not the 800-point power bank, so one test
        // shows both outcomes.
        StandInServer.setPoints(me, 200);
        View page = exchangePage(main, GiftFragment.class).getView();
        RecyclerView types = page.findViewById(R.id.recyclerView);
        GridView goods = page.findViewById(R.id.grid_view);
        // Waiting on child count as well as adapter size makes sure the grid has laid out rows
        // before getChildAt is used.
        waitFor(() -> types.getAdapter().getItemCount() == 4 && goods.getChildCount() == 6);
        assertEquals("全部", text(row(types, 0), R.id.tv_content));

        // The type at index 2 narrows the six goods to two. Both counts must drop to 2, or
        // getChildAt(0) could still be a stale row from the full list.
        row(types, 2).performClick();
        waitFor(() -> goods.getAdapter().getCount() == 2 && goods.getChildCount() == 2);
        View cable = goods.getChildAt(0);
        assertEquals("数据线", text(cable, R.id.tv_title));
        assertEquals("150积分", text(cable, R.id.tv_need_count));
        cable.findViewById(R.id.tv_exchange).performClick();
        idle();
        clickInDialog(R.id.tv_confirm);
        assertEquals(" 您已成功已扣除了150积分，请于“我的娃娃币”模块查看", pointsTaken());
        // 200 − 150 = 50 on the server, matching the amount named in the dialog.
        assertEquals(50, StandInServer.points(me));

        // the power bank needs 800: the server refuses, and its words show
        goods.getChildAt(1).findViewById(R.id.tv_exchange).performClick();
        idle();
        clickInDialog(R.id.tv_confirm);
        // The refusal toast carries the server's message with the unchanged balance of 50.
        waitFor(() -> "积分不足，当前积分50".equals(toast()));
        assertEquals(50, StandInServer.points(me));
    }

    /** The user leaves while a type's goods are on their way: they arrive after the page's views are gone. */
    @Test
    public void goodsArrivingAfterTheUserLeft() {
        signIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View page = exchangePage(c.get(), GiftFragment.class).getView();
        RecyclerView types = page.findViewById(R.id.recyclerView);
        GridView goods = page.findViewById(R.id.grid_view);
        waitFor(() -> types.getAdapter().getItemCount() == 4 && goods.getAdapter().getCount() == 6);
        // The type click and the destroy happen inside the same answeredAfter block.
        answeredAfter(() -> {
            row(types, 2).performClick();
            c.pause().stop().destroy();
        });
        // The filtered list of two goods still reaches the adapter even though the activity has
        // already been destroyed.
        assertEquals(2, goods.getAdapter().getCount());
    }
}

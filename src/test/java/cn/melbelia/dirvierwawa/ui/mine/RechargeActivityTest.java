/*
 * Runs the recharge screen as reached from the coin screen, and checks its price list and how it
 * handles payments that do not complete. openRecharge returns only once all six price cells exist,
 * so tests can read cells by index; cell 5 is the other-amount entry. The Alipay answer comes from
 * StandInServer, and the WeChat answer comes through a broadcast the app receives. A paid result
 * is produced only by sending that broadcast from the test.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RechargeActivityTest extends AppTestCase {

    /** The recharge screen as the coin screen opens it, its price list loaded. */
    private RechargeActivity openRecharge(MainActivity main) {
        DollCurrencyActivityTest.mineRow(main, R.id.tv_doll);
        DollCurrencyActivity coins = follow(main, DollCurrencyActivity.class);
        coins.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity pay = follow(coins, RechargeActivity.class);
        GridView grid = pay.findViewById(R.id.grid_view);
        // All six cells must be laid out before cell() indexes into the grid's children.
        waitFor(() -> grid.getChildCount() == 6);
        return pay;
    }

    private static CheckBox cell(RechargeActivity pay, int i) {
        return (CheckBox) ((GridView) pay.findViewById(R.id.grid_view)).getChildAt(i).findViewById(R.id.cb_recharge);
    }

    @Test
    public void unpaidRechargesLeaveTheCoins() {
        MainActivity main = signIn();
        // The user's id is read once, for the coin check at the end.
        String me = Hawk.get("id");
        RechargeActivity pay = openRecharge(main);
        View root = pay.getWindow().getDecorView();
        assertEquals("1元=10个娃娃币", text(root, R.id.tv_price));
        assertEquals("6元60币", cell(pay, 0).getText().toString());
        assertEquals("其他金额", cell(pay, 5).getText().toString());
        // The first package is selected by default, and it is what the first recharge pays for.
        assertTrue(cell(pay, 0).isChecked());
        assertEquals("￥9.9", text(root, R.id.tv_everyday_amount));
        assertEquals("￥50", text(root, R.id.tv_weekly_amount));

        // Alipay (the default) for the first package: the stand-in answers "user left".
        ShadowToast.reset();
        pay.findViewById(R.id.btn_recharge).performClick();
        // The Alipay attempt shows two toasts, and once both are up the cancel message must be the
        // one toast() reports.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("支付取消", toast());

        // WeChat for the weekly card: answered unpaid through the app's receiver.
        pay.findViewById(R.id.rl_we_chat).performClick();
        idle();
        pay.findViewById(R.id.rl_weekly).performClick();
        idle();
        ShadowToast.reset();
        pay.findViewById(R.id.btn_recharge).performClick();
        waitFor(() -> "支付取消".equals(toast()));
        // The WeChat path shows only the cancel toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // 100 is the starting balance, so neither unpaid attempt changed the coins.
        assertEquals(100, StandInServer.coins(me));
    }

    @Test
    public void otherAmountLeftEmpty() {
        RechargeActivity pay = openRecharge(signIn());
        cell(pay, 5).performClick();
        idle();
        // Picking the other-amount cell enables the amount field, which is left empty here.
        assertTrue(pay.findViewById(R.id.et_count).isEnabled());
        pay.findViewById(R.id.btn_recharge).performClick();
        idle();
        assertEquals("充值金额不能为空", toast());
    }

    /** No price list came: with no package to pay for, recharging asks for an amount. */
    @Test
    public void rechargeWithoutAPriceList() {
        signIn();
        // With the server unreachable the price list never arrives, as the failure toast confirms.
        StandInServer.unreachable(true);
        RechargeActivity pay = launch(RechargeActivity.class);
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        pay.findViewById(R.id.btn_recharge).performClick();
        idle();
        assertEquals("充值金额不能为空", toast());
    }

    @Test
    public void paidOrderOpensPayComplete() {
        RechargeActivity pay = openRecharge(signIn());
        // Only a test can say "paid": WeChat's answer, as the WeChat client would broadcast it.
        Intent paid = new Intent("WEI_XI_PAY_CALLBACK").setPackage(pay.getPackageName()).putExtra("errCode", "0");
        pay.sendBroadcast(paid);
        idle();
        // A paid answer finishes the recharge screen and opens PayCompleteActivity, whose button
        // closes it in turn.
        assertTrue(pay.isFinishing());
        PayCompleteActivity done = follow(pay, PayCompleteActivity.class);
        assertEquals("支付", text(done.getWindow().getDecorView(), R.id.title));
        done.findViewById(R.id.btn_know).performClick();
        idle();
        assertTrue(done.isFinishing());
    }
}

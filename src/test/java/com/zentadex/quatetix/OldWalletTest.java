/*
 * Checks the coin, VIP and guard screens against StubServer. Each test signs in through signedIn,
 * which also sets the server balance, then edits the user's wallet or coins and reads them back
 * after the screens act. order builds the JSON for a recharge record, and rows counts a list's
 * adapter items. Tests click through screens and use AppLauncher.settle to reach the screen a
 * click started. Balances are raised between attempts to test both refusal and success on one
 * screen.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** The earlier version's coins and their records, VIP and guards, opened as the my page and the book page open them. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    @BeforeClass
    public static void server() {
        // Runs once per class, so every screen here uses one StubServer store.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    private static User signedIn(int coins) {
        // signedInOld writes the prefs these screens read, and the coins are then set on the
        // server record they charge.
        User u = UiWait.signedInOld("旧版钱包");
        u.coins = coins;
        return u;
    }

    /**
     * Builds one 5000-coin charge record. order_no and paid differ between paid and unpaid
     * records, and time is in Unix seconds.
     */
    private static JsonObject order(boolean paid) {
        JsonObject o = new JsonObject();
        o.addProperty("order_no", paid ? "paid" : "unpaid");
        o.addProperty("kind", "charge");
        o.addProperty("coins", 5000);
        o.addProperty("channel", "alipay");
        o.addProperty("paid", paid);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    private static int rows(Activity a, String list) {
        return ((ListView) AppLauncher.find(a, list)).getAdapter().getCount();
    }

    @Test
    public void theCoinPageListsOnlyPaidRechargesAndTheSpending() throws Exception {
        User me = signedIn(0);
        // Of one paid and one unpaid recharge, the record list must show only the paid one, as a
        // single row.
        me.wallet.orders.add(order(true));
        me.wallet.orders.add(order(false));
        // KubiActivity takes the balance as a money string extra. It is not settled before the
        // click; the settle after the click returns the recharge record screen.
        Activity kubi = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), KubiActivity.class).putExtra("money", "0"));
        AppLauncher.find(kubi, "rl_chargerecord").performClick();
        Activity charges = AppLauncher.settle(kubi, 1000);
        assertTrue(charges instanceof RechargeRecordActivity);
        assertEquals(1, rows(charges, "lv_record"));
    }

    @Test
    public void vipFromTheBalanceIsRefusedUntilTheCoinsCoverIt() throws Exception {
        User me = signedIn(100);
        Activity vip = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)), 1000);
        ListView plans = (ListView) AppLauncher.find(vip, "lv_vip");
        assertTrue(plans.getAdapter().getCount() > 0);
        // Tapping plan 0 opens a popup, and item 3 of it is the action tested. With 100 coins it
        // is refused with a toast, and isMember stays 0.
        plans.performItemClick(plans, 0, 0);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(3, 0);
        AppLauncher.settle(vip, 1000);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.isMember);
        // After raising the balance to 100000, the same taps make the user a member and take
        // coins.
        me.coins = 100000;
        plans.performItemClick(plans, 0, 0);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(3, 0);
        AppLauncher.settle(vip, 1000);
        assertEquals(1, me.isMember);
        assertTrue(me.coins < 100000);
    }

    @Test
    public void aGuardBoughtOnTheBookPageShowsInItsRecords() throws Exception {
        User me = signedIn(100000);
        Activity book = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity.class)
                .putExtra("book", "1001")), 1500);
        // Only the digits of tv_guard_num are kept. If it shows n before the purchase, it must
        // show 守护(n+1) after.
        int guarded = Integer.parseInt(((TextView) AppLauncher.find(book, "tv_guard_num")).getText().toString().replaceAll("\\D", ""));
        AppLauncher.find(book, "iv_guard_open").performClick();
        // The first dialog option buys a guard. The only proof of the purchase here is the balance
        // falling.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppLauncher.settle(book, 1000);
        assertTrue(me.coins < 100000);
        // the page's guards count the one bought and show its guard
        assertEquals("守护(" + (guarded + 1) + ")", ((TextView) AppLauncher.find(book, "tv_guard_num")).getText().toString());
        // After the purchase the empty-guard row is gone, and the buyer's name is shown among the
        // guard people. Tapping them opens a guard record with one row.
        assertNull(AppLauncher.find(book, "rl_no_guard"));
        assertTrue(UiWait.first(AppLauncher.find(book, "ll_guard_people"), v -> v instanceof TextView && "旧版钱包".equals(((TextView) v).getText().toString())).isShown());
        AppLauncher.find(book, "ll_guard_people").performClick();
        Activity guards = AppLauncher.settle(book, 1000);
        assertTrue(guards instanceof GuardRecordActivity);
        assertEquals(1, ((ListView) AppLauncher.find(guards, "lv")).getAdapter().getCount());
        // A second KubiActivity, started with a money extra of 990, must also list that one guard
        // in its guard record.
        Activity kubi = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), KubiActivity.class).putExtra("money", "990"));
        AppLauncher.find(kubi, "rl_guardrecord").performClick();
        assertEquals(1, rows(AppLauncher.settle(kubi, 1000), "lv_record"));
    }
}

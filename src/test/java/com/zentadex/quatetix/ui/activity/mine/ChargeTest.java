/*
 * Follows a recharge from MyKubiActivity through ChargeActivity to the history in
 * HistroyRecordActivity, reading orders from the user's wallet in the store. Charging is refused
 * until the agreement is ticked. It then places a 600-coin order, which no pay app completes, so
 * the order stays unpaid and the balance stays 0. The history then lists nothing. Two paid copies
 * of the order with set times are added, and a fresh history screen must list exactly those two
 * with amount, channel and formatted time.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** The balance, a recharge order placed with the server and left unpaid by Alipay (no coins), a recharge history without it, and paid ones listed with their times. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    @Test
    public void anUnpaidRechargeBringsNoCoins() {
        User me = UiWait.signedIn(false);
        MyKubiActivity kubi = Robolectric.buildActivity(MyKubiActivity.class).setup().get();
        TextView balance = kubi.findViewById(R.id.tv_kubi_num);
        // The balance is read only after it shows 0 from the server.
        UiWait.until(() -> "0".contentEquals(balance.getText()));

        kubi.findViewById(R.id.tv_topay).performClick();
        Intent next = shadowOf(kubi).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, next).setup().get();
        charge.findViewById(R.id.tv_charge).performClick();
        // Without the agreement ticked, the charge button only shows this toast.
        assertEquals("请您阅读并同意<<会员服务协议>>", ShadowToast.getTextOfLatestToast());
        charge.findViewById(R.id.iv_login_privacy).performClick();
        UiWait.until(() -> true); // ButterKnife takes the next click once the looper has run
        charge.findViewById(R.id.tv_charge).performClick();
        UiWait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment still leaves one order in the wallet, unpaid and with no coins
        // credited.
        assertEquals(1, me.wallet.orders.size());
        assertEquals(600, me.wallet.orders.get(0).get("coins").getAsInt());
        assertFalse(me.wallet.orders.get(0).get("paid").getAsBoolean());
        assertEquals(0, me.coins);

        kubi.findViewById(R.id.rl_chargerecord).performClick();
        HistroyRecordActivity records = Robolectric.buildActivity(HistroyRecordActivity.class,
                shadowOf(kubi).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Either view showing means the request has ended; the list is checked after that.
        UiWait.until(() -> records.findViewById(R.id.contentView).isShown() || records.findViewById(R.id.errorView).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty list is still laid out with a height.
        assertTrue(list.getHeight() > 0);

        // once two orders are paid (no pay app here pays one: set as the channel would), they are listed with their channel and times
        long[] times = {System.currentTimeMillis() / 1000 - 86400, System.currentTimeMillis() / 1000};
        for (long time : times) {
            // Each paid entry is a deep copy, so changing it leaves the unpaid original at index 0
            // untouched.
            JsonObject paid = me.wallet.orders.get(0).deepCopy();
            paid.addProperty("paid", true);
            paid.addProperty("time", time);
            me.wallet.orders.add(paid);
        }
        HistroyRecordActivity paidRecords = Robolectric.buildActivity(HistroyRecordActivity.class,
                new Intent().putExtras(records.getIntent())).setup().get();
        RecyclerView rows = paidRecords.findViewById(R.id.recycler_view);
        // Three orders exist, but only the two paid ones may be listed.
        UiWait.until(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        DateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            // The 600-coin order shows as 6元 on each row.
            assertEquals("6元", ((TextView) row.findViewById(R.id.item_txt_money)).getText().toString());
            assertEquals("支付宝", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // Seconds are scaled to milliseconds for Date. Row i must match times[i], so the older
            // order comes first.
            assertEquals(shown.format(new Date(times[i] * 1000)), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        }
    }
}

/*
 * Seeds one prize with czq_status "1" on the signed-in user's wallet, opens the prize list and
 * waits for a visible use button. The same row's visible status text must read "未使用", and tapping
 * use must start ChargeActivity.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.User;

/** An unused recharge coupon won in an event is listed, and using it opens the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class MyPrizeTest {

    @Test
    public void listsAPrizeAndUsesTheCouponToRecharge() {
        User me = UiWait.signedIn(false);
        JsonObject prize = new JsonObject();
        prize.addProperty("name", "10元充值券");
        prize.addProperty("img", "");
        prize.addProperty("intro", "充值满30元可用");
        prize.addProperty("act_name", "红包雨");
        prize.addProperty("create_at", "2024-01-01 20:00");
        prize.addProperty("czq_status", "1");
        me.wallet.prizes.add(prize);
        MyPrizeActivity screen = Robolectric.buildActivity(MyPrizeActivity.class).setup().get();
        UiWait.until(() -> find(screen.findViewById(R.id.recycler_view), R.id.tv_use) != null);
        assertEquals("未使用", ((TextView) find(screen.findViewById(R.id.recycler_view), R.id.tv_check)).getText().toString());
        find(screen.findViewById(R.id.recycler_view), R.id.tv_use).performClick();
        // The started intent is read from Robolectric's queue; the charge screen itself is not
        // run.
        assertEquals(ChargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(View v, int id) {
        // Only visible views match, so hidden views in a row that share the id are passed over.
        return UiWait.first(v, x -> x.getId() == id && x.getVisibility() == View.VISIBLE);
    }
}

/*
 * Runs the member screen twice against the same server user. With the starting coin balance,
 * buying the first of four plans opens the pay sheet. Choosing the rl_alipay option must then show
 * a failure toast and leave one unpaid order and no membership. With 2000 coins, a fresh screen
 * buys the same plan straight away, making the user a member and leaving 200 coins, so that plan
 * costs 1800.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** With too few coins a plan goes to the pay sheet, whose unpaid Alipay order makes no member; with enough coins the plan is bought. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void anUnpaidOrderMakesNoMemberAndCoinsBuyThePlan() {
        User me = UiWait.signedIn(false);
        MemberActivity screen = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ListView plans = screen.findViewById(R.id.lv_member);
        UiWait.until(() -> plans.getAdapter().getCount() == 4);
        screen.findViewById(R.id.iv_login_privacy).performClick();
        UiWait.until(() -> true);
        // Row 0 is built through the adapter with no recycled view, so the buy button tapped is a
        // fresh copy wired by getView.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.tv_buy).performClick();
        UiWait.until(() -> sheet(screen) != null);
        DialogFragment sheet = sheet(screen);
        sheet.getDialog().findViewById(R.id.rl_alipay).performClick();
        UiWait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, me.wallet.orders.size());
        assertFalse(me.wallet.orders.get(0).get("paid").getAsBoolean());
        assertEquals(0, me.isMember);

        me.coins = 2000;
        MemberActivity again = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ListView plans2 = again.findViewById(R.id.lv_member);
        // Besides the four plans, the wait needs the presenter's getOrderNo to read "2000", the
        // coin balance set just above.
        UiWait.until(() -> plans2.getAdapter().getCount() == 4 && "2000".equals(again.getPresenter().getOrderNo()));
        again.findViewById(R.id.iv_login_privacy).performClick();
        UiWait.until(() -> true);
        plans2.getAdapter().getView(0, null, plans2).findViewById(R.id.tv_buy).performClick();
        UiWait.until(() -> me.isMember == 1);
        assertEquals(200, me.coins);
    }

    private static DialogFragment sheet(MemberActivity screen) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("member");
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }
}

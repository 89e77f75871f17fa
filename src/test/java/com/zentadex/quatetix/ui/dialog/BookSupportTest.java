/*
 * Drives tipping from a book's detail screen for a signed-in user whose server-side coins and
 * orders the test reads and sets directly. The first tip opens the pay sheet. Choosing a payment
 * there fails and leaves an unpaid order of kind "reward". After the coins are set to 1000, two
 * tips each take 100, and a newly started detail screen shows the tip count raised by two.
 * bottom() gives a view's lower edge for a layout check, and sheet() finds the pay sheet only once
 * it is showing.
 */
package com.zentadex.quatetix.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** From a book's page: a tip the balance can't pay goes to the pay sheet, whose unpaid order tips nothing; with coins the tips are paid and the page counts them. */
@RunWith(RobolectricTestRunner.class)
public class BookSupportTest {

    @Test
    public void tipsFromTheBalanceOrThroughAnUnpaidOrder() {
        // The returned User is the server's record for the signed-in account; the test later
        // changes its coins and inspects its orders.
        User me = UiWait.signedIn(false);
        FragmentActivity host = Robolectric.buildActivity(BookDetailNewActivity.class,
                new Intent().putExtra("book", "1001")).setup().get();
        // The page loads asynchronously, so the tip area and then its count are waited for before
        // they are read.
        UiWait.until(() -> host.findViewById(R.id.cl_reward).isShown());
        android.widget.TextView tips = host.findViewById(R.id.tv_reward_num);
        UiWait.until(() -> tips.length() > 0);
        // The expected count is computed before tipping: a shown "5" gives "7".
        String afterTwo = String.valueOf(Integer.parseInt(tips.getText().toString()) + 2);
        host.findViewById(R.id.cl_reward).performClick();
        // The tip dialog is added under the tag "supporting", so it is polled for until it
        // appears.
        UiWait.until(() -> host.getSupportFragmentManager().findFragmentByTag("supporting") != null);
        BookSupportingDialogFragment support = (BookSupportingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("supporting");
        // Waits until the grid of tip options has items, so the tip button acts on a loaded
        // dialog.
        UiWait.until(() -> support.getDialog() != null && support.getDialog().findViewById(R.id.gv_reward) != null
                && ((android.widget.GridView) support.getDialog().findViewById(R.id.gv_reward)).getCount() > 0);
        android.widget.TextView goReward = support.getDialog().findViewById(R.id.tv_go_reward);
        View pager = support.getDialog().findViewById(R.id.view_pager);
        // The tip button must have text and end no lower than the view pager's bottom edge, in
        // window coordinates.
        assertTrue(goReward.length() > 0 && bottom(goReward) <= bottom(pager));
        goReward.performClick();
        UiWait.until(() -> sheet(host) != null);
        sheet(host).getDialog().findViewById(R.id.rl_alipay).performClick();
        // The pay flow reports its failure through a toast, which is the only signal awaited here.
        UiWait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded order belongs to this tip and stays unpaid.
        assertEquals("reward", me.wallet.orders.get(0).get("kind").getAsString());
        assertFalse(me.wallet.orders.get(0).get("paid").getAsBoolean());

        // With 1000 coins the same button now pays from the balance instead of opening the pay
        // sheet.
        me.coins = 1000;
        support.getDialog().findViewById(R.id.tv_go_reward).performClick();
        UiWait.until(() -> "打赏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 1000 to 900, so one tip here costs 100 coins.
        assertEquals(900, me.coins);
        // Clearing the toast record makes the next wait need a new success toast, not the earlier
        // one.
        ShadowToast.reset();
        support.getDialog().findViewById(R.id.tv_go_reward).performClick();
        UiWait.until(() -> "打赏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(800, me.coins);

        // the book's page counts the tips given to it
        FragmentActivity again = Robolectric.buildActivity(BookDetailNewActivity.class,
                new Intent().putExtra("book", "1001")).setup().get();
        // A new activity loads the count again, so the two tips show as afterTwo.
        UiWait.until(() -> afterTwo.equals(((android.widget.TextView) again.findViewById(R.id.tv_reward_num)).getText().toString()));
    }

    /**
     * Lower edge in window pixels: top y from getLocationInWindow plus the height.
     */
    private static int bottom(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight();
    }

    /**
     * Returns null while the "reward" fragment is missing, has no dialog, or is not showing, so
     * UiWait.until keeps polling until the sheet is visible.
     */
    private static DialogFragment sheet(FragmentActivity host) {
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("reward");
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }
}

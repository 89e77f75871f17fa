/*
 * Opens the book sign-in screen for book 1001 and drives the make-up dialog tagged
 * retroactive_sign. The first test spends one sign card on yesterday, then tries the coin price
 * with no coins, tops up, and spends 200 coins on the day before. The second recreates the
 * activity with the dialog open and expects the card count to come back. The helpers find the
 * visible make-up button by id, and the dialog only while it is showing.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** A missed day of the book's sign-in is made up with a card, then, with no card left, with coins (refused while too few). */
@RunWith(RobolectricTestRunner.class)
public class BookTaskCenterTest {

    @Test
    public void makesUpMissedDaysWithACardThenWithCoins() {
        User me = UiWait.signedIn(false);
        me.wallet.signCards = 1;
        BookTaskCenterActivity screen = Robolectric.buildActivity(BookTaskCenterActivity.class,
                new Intent().putExtra("book", "1001").putExtra("v_book", "书")).setup().get();
        UiWait.until(() -> find(screen.findViewById(R.id.recycler_view)) != null);
        find(screen.findViewById(R.id.recycler_view)).performClick();
        // x1 shows the dialog has loaded the one card set on the stub user.
        UiWait.until(() -> dialog(screen) != null && "x1".contentEquals(
                ((android.widget.TextView) dialog(screen).getDialog().findViewById(R.id.tv_supplementary_card_count)).getText()));
        // With a card available this button spends the card; once none is left, the same button
        // offers the coin price.
        View sign = dialog(screen).getDialog().findViewById(R.id.tv_coin_supplementary_sign);
        sign.performClick();
        UiWait.until(() -> "补签成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, me.wallet.signCards);
        assertTrue(me.bookSigns.get("1001").contains(LocalDate.now().minusDays(1).toString()));

        dialog(screen).getDialog().findViewById(R.id.iv_close).performClick();
        // Waiting for the dialog to close and the button to show again means the second tap opens
        // a fresh dialog, which reads zero cards.
        UiWait.until(() -> dialog(screen) == null && find(screen.findViewById(R.id.recycler_view)) != null);
        find(screen.findViewById(R.id.recycler_view)).performClick();
        UiWait.until(() -> dialog(screen) != null && "200酷币补签1天".contentEquals(
                ((android.widget.TextView) dialog(screen).getDialog().findViewById(R.id.tv_coin_supplementary_sign)).getText()));
        View coins = dialog(screen).getDialog().findViewById(R.id.tv_coin_supplementary_sign);
        coins.performClick();
        UiWait.until(() -> "酷币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Coins are set on the stub user directly; 300 less the 200 price leaves the 100 the wait
        // expects.
        me.coins = 300;
        // Idling once between the refused tap and the retry lets the refusal's work finish before
        // the second click.
        UiWait.until(() -> true);
        coins.performClick();
        UiWait.until(() -> me.coins == 100);
        assertTrue(me.bookSigns.get("1001").contains(LocalDate.now().minusDays(2).toString()));
    }

    @Test
    public void makeUpDialogOpenWhenTheScreenTurnsComesBackWithTheBooksCards() {
        UiWait.signedIn(false).wallet.signCards = 2;
        ActivityController<BookTaskCenterActivity> screen = Robolectric.buildActivity(BookTaskCenterActivity.class,
                new Intent().putExtra("book", "1001").putExtra("v_book", "书")).setup();
        UiWait.until(() -> find(screen.get().findViewById(R.id.recycler_view)) != null);
        find(screen.get().findViewById(R.id.recycler_view)).performClick();
        UiWait.until(() -> dialog(screen.get()) != null);
        // Recreating destroys and rebuilds the activity; the wait then looks the fragment up again
        // through the new activity, and x2 shows it reloaded both cards.
        screen.recreate();
        UiWait.until(() -> dialog(screen.get()) != null && "x2".contentEquals(
                ((android.widget.TextView) dialog(screen.get()).getDialog().findViewById(R.id.tv_supplementary_card_count)).getText()));
    }

    private static DialogFragment dialog(BookTaskCenterActivity screen) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("retroactive_sign");
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** The sign task's make-up button. */
    private static View find(View v) {
        return UiWait.first(v, x -> x.getId() == R.id.tv_task_sign && x.getVisibility() == View.VISIBLE);
    }
}

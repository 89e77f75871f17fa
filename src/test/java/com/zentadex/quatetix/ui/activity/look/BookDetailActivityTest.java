/*
 * Opens the book page for book 1001 with only a book extra and checks it against the stub store.
 * It covers title, author, two tabs, the intro and the reviews tab, then a read tap while the book
 * request is held. It also covers casting a ticket, tipping and the contributions page, and a send
 * tapped before the balance loads. The helpers find a dialog fragment by tag only while its dialog
 * is showing, read the second fragment's adapter, and space taps by half a second.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Book;
import server.StubServer;
import server.User;

/** The intermediate version's book page, started as the host starts it: the server's book and its reviews, casting fruit, a tip and its contributions page. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    /**
     * Setup runs the activity through create, start and resume, so the page's requests are already
     * under way when it returns.
     */
    private static BookDetailActivity open(String book) {
        return Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("book", book)).setup().get();
    }

    @Test
    public void showsTheServersBookWithItsInfoTab() {
        UiWait.signedOutWithServer();
        Book book = StubServer.store().book("1001");
        BookDetailActivity page = open("1001");
        UiWait.until(() -> book.v_book.equals(page.titleTv.getText().toString()));
        assertEquals(book.v_author, page.writerTv.getText().toString());
        assertEquals(2, page.slidingTabLayout.getTabCount());
        UiWait.until(() -> page.findViewById(R.id.tv_intro) != null
                && ((TextView) page.findViewById(R.id.tv_intro)).getText().toString().equals(book.intro));
        // the guild row, below the same-kind books, can be reached
        assertTrue(page.findViewById(R.id.ll_guild).getHeight() > 0);
        page.viewPager.setCurrentItem(1);
        UiWait.until(() -> reviews(page) != null && reviews(page).getItemCount() > 0);
    }

    @Test
    public void readTappedBeforeTheBookArrivesLeavesThePageOpen() {
        UiWait.signedOutWithServer();
        // Every IO task goes to a scheduler that is never triggered, so the book never loads
        // before the read tap.
        RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler()); // the book's request has not come back yet
        try {
            BookDetailActivity page = open("1001");
            page.findViewById(R.id.btn_menu_read).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets the next test's taps through
            assertTrue(!page.isFinishing());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Returns null while the second fragment has no view yet, so the wait above can keep polling
     * until it exists.
     */
    private static RecyclerView.Adapter<?> reviews(BookDetailActivity page) {
        View tab = page.getSupportFragmentManager().getFragments().get(1).getView();
        return tab == null ? null : ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void castsFruitThatTheServerCounts() throws InterruptedException {
        User me = UiWait.signedIn(false);
        // The stub holds three tickets; the sheet must show 3, and one cast must leave 2 on the
        // server's side.
        me.wallet.monthlyTickets = 3;
        BookDetailActivity page = open("1001");
        UiWait.until(() -> page.titleTv.getText().length() > 0);
        tap(page.findViewById(R.id.btn_menu_emg));
        UiWait.until(() -> sheet(page, "emg") != null && "3".equals(((TextView) sheet(page, "emg").getDialog().findViewById(R.id.tv_ticket)).getText().toString()));
        sheet(page, "emg").getDialog().findViewById(R.id.tv_godevil).performClick();
        UiWait.until(() -> me.wallet.monthlyTickets == 2);
    }

    @Test
    public void tipsTheBookAndCountsItAmongItsContributions() throws InterruptedException {
        User me = UiWait.signedIn(false);
        me.coins = 1000;
        BookDetailActivity page = open("1001");
        UiWait.until(() -> page.titleTv.getText().length() > 0);
        tap(page.findViewById(R.id.btn_menu_reward));
        UiWait.until(() -> sheet(page, "reward") != null
                && ((GridView) sheet(page, "reward").getDialog().findViewById(R.id.gv_reward)).getCount() > 0
                && "1000".equals(((TextView) sheet(page, "reward").getDialog().findViewById(R.id.tv_ticket)).getText().toString()));
        sheet(page, "reward").getDialog().findViewById(R.id.tv_go_reward).performClick();
        // Advancing the main looper by a second runs any work posted after the tap before the
        // balance is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tip of 100 coins takes 1000 to 900, and the contributions page then shows 100 as this
        // user's share.
        UiWait.until(() -> me.coins == 900);
        BookContriActivity contri = Robolectric.buildActivity(BookContriActivity.class, new Intent().putExtra("book", "1001")).setup().get();
        UiWait.until(() -> "100".equals(contri.mMyContriTv.getText().toString()));
    }

    @Test
    public void aSendTappedBeforeTheBalanceArrivesIsNotAddedToTheNextTip() throws InterruptedException {
        User me = UiWait.signedIn(false);
        me.coins = 1000;
        BookDetailActivity page = open("1001");
        UiWait.until(() -> page.titleTv.getText().length() > 0);
        // This scheduler holds the balance and gift requests, so the send tap lands on a sheet
        // whose data has not arrived.
        TestScheduler network = new TestScheduler(); // the balance and the gifts are still on their way
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        try {
            tap(page.findViewById(R.id.btn_menu_reward));
            UiWait.until(() -> sheet(page, "reward") != null);
            sheet(page, "reward").getDialog().findViewById(R.id.tv_go_reward).performClick();
        } finally {
            RxJavaPlugins.reset();
        }
        // Triggering after the reset runs the held requests on the test thread, so the balance and
        // gifts arrive only now.
        network.triggerActions();
        UiWait.until(() -> "1000".equals(((TextView) sheet(page, "reward").getDialog().findViewById(R.id.tv_ticket)).getText().toString())
                && ((GridView) sheet(page, "reward").getDialog().findViewById(R.id.gv_reward)).getCount() > 0);
        sheet(page, "reward").getDialog().findViewById(R.id.tv_lianfa).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UiWait.until(() -> me.coins < 1000);
        // Exactly 900 shows that only one 100-coin tip was charged: the early send was not added
        // to this one.
        assertEquals(900, me.coins);
    }

    /** A tap as a user makes it: not within half a second of the last one, which the page drops as a repeat. */
    private static void tap(View button) throws InterruptedException {
        Thread.sleep(500);
        button.performClick();
    }

    /**
     * Returns null unless the tagged fragment's dialog exists and is showing, so a dismissed sheet
     * counts as absent.
     */
    private static DialogFragment sheet(BookDetailActivity page, String tag) {
        DialogFragment d = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }
}

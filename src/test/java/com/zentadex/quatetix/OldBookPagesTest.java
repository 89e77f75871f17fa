/*
 * Opens the book, review, dig and find screens against StubServer and checks what they show
 * against the server's store, or checks the store after a user's action. Helpers sign a user in
 * through UiWait.signedInOld, start a screen with a "book" extra and settle it, read a shown
 * TextView's text by id name, and count an AdapterView's rows. Views that must be on screen are
 * found through AppLauncher.find, which skips hidden ones; findViewById is used where only the
 * view's presence or state matters.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.User;

/** The earlier version's book pages on util.ApiClient (digs, reviews, book info, the find pages), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldBookPagesTest {

    /**
     * Set once for the class, so every test reads and edits the same store.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /**
     * Returns the server's own user object, so a test can set its coins before a screen loads and
     * read its coins and diggers after the taps.
     */
    private static User signedIn(int coins) {
        User u = UiWait.signedInOld("挖书读者");
        u.coins = coins;
        return u;
    }

    /**
     * The book goes in as an int extra, while the BookInfoActivity tests put "1001" as a string.
     */
    private static Activity open(Class<? extends Activity> screen, int book) throws Exception {
        return AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("book", book)), 1000);
    }

    /**
     * The view must be shown: find gives null otherwise and the cast call throws.
     */
    private static String text(Activity a, String id) {
        return ((android.widget.TextView) AppLauncher.find(a, id)).getText().toString();
    }

    @Test
    public void theBookPageShowsTheBookAndItsCatalogFromTheServer() throws Exception {
        // v_book is the book's name in the store, which the page's title must match.
        server.Book book = StubServer.store().book("1001");
        Activity page = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class)
                .putExtra("book", "1001")), 1500);
        assertEquals(book.v_book, text(page, "tv_bookname"));
        // A height over 200 checks that the content frame was laid out with its fragment, not just
        // that it exists.
        assertTrue(page.findViewById(R.id.fl_content).getHeight() > 200);
        com.zentadex.quatetix.fragment.BookInfoFragment info = (com.zentadex.quatetix.fragment.BookInfoFragment) ((BookInfoActivity) page).currentFragment;
        assertEquals(book.chapters.size(), ((com.zentadex.quatetix.fragment.CatalogFragment) info.getCatalogFragment()).getChapters().size());
    }

    @Test
    public void theReviewsShowAgainWhenTheReaderComesBackToTheBookPage() throws Exception {
        Activity page = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class)
                .putExtra("book", "1001")), 1500);
        page.findViewById(R.id.iv_follow).performClick(); // signed out: the sign-in screen opens over it
        Activity login = AppLauncher.settle(page, 500);
        // settle returns the activity on top, so a different object means the sign-in screen was
        // started over the book page.
        assertTrue(login != page);
        login.finish();
        // Settling after finish pops the sign-in screen: AppLauncher resumes the one beneath and
        // returns it as the new top, which must be the book page again.
        assertEquals(page, AppLauncher.settle(login, 500));
        // The reviews list must be visible again after the resume, not left hidden by the pause.
        assertEquals(View.VISIBLE, page.findViewById(R.id.lv_review).getVisibility());
    }

    @Test
    public void retryingTheBookPageKeepsOneCopyOfTheCatalog() throws Exception {
        server.Book book = StubServer.store().book("1001");
        Activity page = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class)
                .putExtra("book", "1001")), 1500);
        // Tapping the no-network layout reloads the page; the catalog must still hold as many
        // chapters as the store, so a book of N chapters listed twice (2N) fails.
        page.findViewById(R.id.no_net_lay).performClick();
        AppLauncher.settle(page, 1000);
        com.zentadex.quatetix.fragment.BookInfoFragment info = (com.zentadex.quatetix.fragment.BookInfoFragment) ((BookInfoActivity) page).currentFragment;
        assertEquals(book.chapters.size(), ((com.zentadex.quatetix.fragment.CatalogFragment) info.getCatalogFragment()).getChapters().size());
    }

    private static int count(View page, int id) {
        // A list with no adapter yet counts as 0 rows, so the polls below can begin before the
        // data arrives.
        android.widget.Adapter adapter = ((android.widget.AdapterView<?>) page.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void theFindPagesShowTheServersListsAndSearchFindsABook() throws Exception {
        // MainActivity is started without a settle; the fragment goes straight into
        // android.R.id.content, and commitNow makes its view exist on the next line.
        Activity main = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        com.zentadex.quatetix.fragment.SeeFragment see = new com.zentadex.quatetix.fragment.SeeFragment();
        ((MainActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, see).commitNow();
        View page = see.getView();
        // The recommend grid must hold every book in the store and the reward grid exactly three
        // entries.
        UiWait.until(() -> count(page, R.id.gv_recommend) == StubServer.store().books.size() && count(page, R.id.gv_dashang) == 3);
        ((EditText) page.findViewById(R.id.et_search)).setText("星河");
        // Typing into the search box alone must run the search; exactly one book is expected to
        // match.
        UiWait.until(() -> count(page, R.id.lv_search) == 1);
    }

    @Test
    public void aReviewPostedOnTheReviewPageReachesTheServerAndIsListed() throws Exception {
        // Zero coins: posting a review must not depend on the balance.
        signedIn(0);
        Activity reviews = open(ReviewActivity.class, 1002);
        ((android.widget.EditText) AppLauncher.find(reviews, "et_comment")).setText("守匾人好看");
        AppLauncher.find(reviews, "btn_send").performClick();
        AppLauncher.settle(reviews, 1000);
        // The activity's reviews list is read directly: exactly one entry, with the text that was
        // typed.
        assertEquals(1, ((ReviewActivity) reviews).reviews.size());
        assertEquals("守匾人好看", ((ReviewActivity) reviews).reviews.get(0).getContent());
    }

    @Test
    public void diggersBoughtOnTheDigPageReachTheServer() throws Exception {
        // With 1000 coins, buying on the dig page must leave 20 diggers and 800 coins, so the
        // purchase costs 200 coins.
        User me = signedIn(1000);
        Activity wa = open(WaSecActivity.class, 1001);
        AppLauncher.find(wa, "rl_buy").performClick();
        Activity buy = AppLauncher.settle(wa, 1000);
        // The rl_buy tap starts a second screen, which settle returns as the top.
        assertTrue(buy instanceof RightWaActivity);
        AppLauncher.find(buy, "tv_buy").performClick();
        AppLauncher.settle(buy, 1000);
        assertEquals(20, me.diggers);
        assertEquals(800, me.coins);
    }

    @Test
    public void aLinkToAnotherSiteInAListedReviewOpensWithoutTheUsersAuthCode() throws Exception {
        signedIn(0);
        Activity reviews = open(ReviewActivity.class, 1003);
        ((android.widget.EditText) AppLauncher.find(reviews, "et_comment")).setText("<a href=\"https://news.example/page?target=1\">原文</a>");
        AppLauncher.find(reviews, "btn_send").performClick();
        AppLauncher.settle(reviews, 1000);
        android.widget.TextView content = (android.widget.TextView) UiWait.first(reviews.findViewById(R.id.lv_review), v -> v.getId() == R.id.tv_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        // The first span is clicked by hand; its intent stays in the shadow's queue, since no
        // settle runs before it is read.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        // Equality with the link as written shows that nothing was appended to the address before
        // it was opened.
        assertEquals("https://news.example/page?target=1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }
}

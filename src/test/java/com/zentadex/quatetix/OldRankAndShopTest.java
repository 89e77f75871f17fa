/*
 * Drives ranking, merchandise order, guard card and chapter-editor screens under Robolectric
 * against StubServer. Each test edits the server's store before opening a screen, and reads the
 * store afterwards to check what the app sent. The screens read the signed-in user from UserPrefs,
 * so signedIn writes the auth code and a user JSON there. open starts an activity with an id extra
 * and settles it. When a click starts another screen, AppLauncher.settle on the old one returns
 * the screen now shown.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** The earlier version's rankings, merchandise orders and guard cards, opened as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldRankAndShopTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test, so every screen below talks to one StubServer whose address
        // sits in the quatetix.server property.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /**
     * The server user gets these coins and beans. Its auth code and a minimal user JSON (id and
     * bean count) go into UserPrefs, where these screens read the signed-in user. The returned
     * User is the server's record, so later changes to its fields, such as raising coins, change
     * what the server answers.
     */
    private static User signedIn(int coins, int beans) {
        User u = StubServer.store().newUser("旧版买家");
        u.coins = coins;
        u.beans = beans;
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + u.id + "\",\"bean\":\"" + beans + "\"}");
        return u;
    }

    private static Activity open(Class<? extends Activity> screen, String id) throws Exception {
        // A null id still puts the extra on the intent. The 1000 ms given to settle lets the
        // screen's first requests return before any assertion.
        return AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)), 1000);
    }

    @Test
    public void theRankingsPutTheMostGuardedAndRecommendedBookFirst() throws Exception {
        // Book 1003 gets 1000 guards and 1000 extra recommendations, so the rising grid and the
        // guard list opened from rl_guard must both put it in row 0.
        signedIn(0, 0).wallet.guardsByBook.put("1003", 1000);
        StubServer.store().book("1003").recommends += 1000;
        Activity a = open(RankingActivity.class, null);
        GridView rising = (GridView) AppLauncher.find(a, "gv_biaosheng");
        assertEquals("1003", ((BookDetail) rising.getAdapter().getItem(0)).getBook());
        AppLauncher.find(a, "rl_guard").performClick();
        // Settling the ranking screen after the click yields the screen the click started, which
        // is checked to be the guard list.
        Activity list = AppLauncher.settle(a, 1000);
        assertTrue(list instanceof BiaoShengActivity);
        assertEquals("1003", ((BookDetail) ((ListView) AppLauncher.find(list, "lv_biaosheng")).getAdapter().getItem(0)).getBook());
    }

    @Test
    public void aNewMonthsRankShowsNoUpdateOrIntroductionOfTheBookBeforeIt() throws Exception {
        DevilNutRankActivity rank = (DevilNutRankActivity) open(DevilNutRankActivity.class, null);
        BookDetail updated = new BookDetail();
        updated.setV_book("星河剑歌");
        updated.setV_u_chapter("第二章");
        updated.setIntro("少年执剑");
        // The first list fills row 0 with a book that has a chapter update and an intro.
        rank.showBooks(new java.util.ArrayList<>(java.util.List.of(updated)));
        AppLauncher.settle(rank, 500);
        BookDetail counted = new BookDetail();
        counted.setV_book("雾港");
        counted.setTicket_count("5");
        // The second list's only book has just a ticket count and no chapter or intro. Row 0 is
        // bound again, so the checks below catch a row that kept the earlier book's update line or
        // brief.
        rank.showBooks(new java.util.ArrayList<>(java.util.List.of(counted)));
        AppLauncher.settle(rank, 500);
        android.view.View row = ((ListView) AppLauncher.find(rank, "lv_bang")).getChildAt(0);
        assertEquals(android.view.View.GONE, row.findViewById(R.id.tv_bookupdate).getVisibility());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_bookbrief)).getText().toString());
    }

    @Test
    public void anOrderIsPaidOnlyWhenTheCoinsCoverIt() throws Exception {
        User me = signedIn(40, 25);
        // The order screen uses the address saved in UserPrefs. The user starts with 40 coins and
        // 25 beans.
        UserPrefs.setAddress(RuntimeEnvironment.getApplication(), "沈砚,13800000000,山门守匾人小屋");
        Activity a = open(ProductDetailActivity.class, "301");
        AppLauncher.find(a, "tv_buy").performClick();
        Activity order = AppLauncher.settle(a, 1000);
        assertTrue(order instanceof OrderConfirmActivity);
        // At the maximum count the price is more than 40 coins, so confirming is refused with a
        // toast and the balance stays at 40.
        AppLauncher.find(order, "iv_count_max").performClick();
        AppLauncher.find(order, "tv_confirm").performClick();
        AppLauncher.settle(order, 1000);
        assertEquals("酷币不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(40, me.coins);
        // With 100 coins and the discount turned on, the final price shows 58 coins and the
        // balance falls to 100 − 58 = 42.
        me.coins = 100;
        AppLauncher.find(order, "iv_discount_btn").performClick();
        AppLauncher.find(order, "tv_confirm").performClick();
        Activity done = AppLauncher.settle(order, 1000);
        assertTrue(done instanceof OrderDoneActivity);
        assertEquals("58酷币", ((android.widget.TextView) AppLauncher.find(done, "tv_final_price")).getText().toString());
        assertEquals(42, me.coins);
    }

    @Test
    public void aGuardCardDressesAGuardedBook() throws Exception {
        User me = signedIn(0, 0);
        // Guarding book 1001 (value 2) gives card 2 a book to dress, and the detail page shows the
        // card's name and that book's name.
        me.wallet.guardsByBook.put("1001", 2);
        Activity a = open(GuardCardDetailActivity.class, "2");
        assertEquals("鎏金书卡", ((android.widget.TextView) AppLauncher.find(a, "tv_name")).getText().toString());
        assertEquals("星河剑歌", ((android.widget.TextView) AppLauncher.find(a, "tv_bookname")).getText().toString());
        AppLauncher.find(a, "tv_done").performClick();
        GridView books = (GridView) AppLauncher.find(a, "gv_book");
        // The first book in the grid is picked and confirmed, and the server then holds card id 2
        // against book 1001.
        books.performItemClick(books.getChildAt(0), 0, 0);
        AppLauncher.find(a, "tv_confirm").performClick();
        AppLauncher.settle(a, 1000);
        assertEquals("2", me.wallet.bookCards.get("1001"));
    }

    @Test
    public void aCardWhoseBooksFailedToLoadSaysThereIsNoBook() throws Exception {
        // This test sets up no user or guards, so there are no books to dress and tv_done shows a
        // toast instead of a choice.
        Activity a = open(GuardCardDetailActivity.class, "2");
        AppLauncher.find(a, "tv_done").performClick();
        assertEquals("无可装扮作品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAuthorEditsAChapterAndSavesIt() throws Exception {
        // The pen name and work 9001 with one drafted chapter let the editor load chapter 1 from
        // the server by the book and chapter extras.
        User me = signedIn(0, 0);
        me.penName = "云岫";
        server.Work w = new server.Work();
        w.book = "9001";
        server.Work.Chapter c = new server.Work.Chapter();
        c.chapter = 1;
        c.v_chapter = "第一章";
        c.content = "初稿";
        w.chapters.add(c);
        me.works.put(w.book, w);
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), CreateChapterActivity.class)
                .putExtra("book", "9001").putExtra("chapter", "1").putExtra("vchapter", "第一章").putExtra("status", "未发布")), 1000);
        android.widget.EditText text = (android.widget.EditText) a.findViewById(R.id.et_content);
        assertEquals("初稿", text.getText().toString());
        text.setText("守匾人推开了门");
        a.findViewById(R.id.tv_save).performClick();
        AppLauncher.settle(a, 1000);
        // The saved text gets two U+3000 ideographic spaces in front and a newline after, and
        // saving finishes the editor.
        assertEquals("\u3000\u3000守匾人推开了门\n", c.content);
        assertTrue(a.isFinishing());
    }
}

/*
 * Drives the app through Robolectric from WelcomeActivity against a StubServer started once for
 * the class, and checks each flow by what reaches the screen and what the server's store records.
 * Most tests get past the splash through main(), which taps rp_ad and waits for the main screen. A
 * few instead set WelcomeActivity.adUrl and tap the ad image to see where the start leads. User
 * records returned by UiWait.signedInOld are server-side objects, edited directly before screens
 * load and read back afterwards. withText walks a view tree to find a row by its label so the row
 * can be tapped.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.util.UserPrefs;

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

/** The earlier version's jobs, each from WelcomeActivity as the host starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    @BeforeClass
    public static void server() {
        // This runs once before any test, so the activities started below send their requests to
        // the StubServer started here.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /** The start, skipped: the main screen on its discover tab. */
    private static Activity main() throws Exception {
        // The splash gets a second to settle before its rp_ad view is there to tap. The settle
        // that follows returns the activity now on top, which callers treat as the main screen.
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        AppLauncher.find(a, "rp_ad").performClick();
        return AppLauncher.settle(a, 1500);
    }

    private static String text(Activity a, String id) {
        return ((TextView) AppLauncher.find(a, id)).getText().toString();
    }

    @Test
    public void theStartKeepsTheThemeAndUpdateAndOpensTheMainScreen() throws Exception {
        Activity a = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // The splash is not skipped here, so the test polls in 500 ms steps for up to 15 seconds
        // until it hands over to MainActivity. If time runs out first, the assertion after the
        // loop fails.
        long end = System.currentTimeMillis() + 15000;
        while (!(a instanceof MainActivity) && System.currentTimeMillis() < end) {
            a = AppLauncher.settle(a, 500);
        }
        assertTrue(a instanceof MainActivity);
        // By then the splash has stored the theme and update JSON it fetched. head_color and
        // 3.9.69 come from the store's default data, and the next test restores 3.9.69.
        assertTrue(UserPrefs.getThemeJson(a).contains("head_color"));
        assertTrue(UserPrefs.getUpdateJson(a).contains("3.9.69"));
    }

    @Test
    public void aNewerVersionWithATwoDigitPartIsOffered() throws Exception {
        // The two-digit part is the point of this test. Compared as numbers, 10 is more than 9,
        // but compared as text, "3.10.0" sorts before "3.9.69".
        StubServer.store().data.getAsJsonObject("version").addProperty("version", "3.10.0");
        // The finally block puts 3.9.69 back even if main() throws, so later tests sharing the
        // store see the default version.
        try {
            main();
        } finally {
            StubServer.store().data.getAsJsonObject("version").addProperty("version", "3.9.69");
        }
        // The dialog was built while the store held 3.10.0, so its title still names that version
        // after the restore.
        assertEquals("发现新版本 3.10.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anAdOfAKindTheStartDoesNotOpenLeadsToTheMainScreen() throws Exception {
        WelcomeActivity a = (WelcomeActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        // adUrl is written after the splash has settled and before the tap, so the ad's click
        // handler reads this value. Since "vip" is not a kind the start opens, the tap has to fall
        // through to the main screen.
        a.adUrl = "vip";
        AppLauncher.find(a, "iv_ad").performClick();
        assertTrue(AppLauncher.settle(a, 1000) instanceof MainActivity);
    }

    @Test
    public void anAdForABookWithoutItsIdLeadsToTheMainScreen() throws Exception {
        WelcomeActivity a = (WelcomeActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        // "book/" carries the book prefix but no id after it. The tap must still end on
        // MainActivity rather than a book page.
        a.adUrl = "book/";
        AppLauncher.find(a, "iv_ad").performClick();
        assertTrue(AppLauncher.settle(a, 1000) instanceof MainActivity);
    }

    @Test
    public void theTabsSwitchAndMyTabAsksASignedOutUserToSignIn() throws Exception {
        Activity a = main();
        AppLauncher.find(a, "ll_shequ").performClick();
        AppLauncher.settle(a, 1000);
        // currentFragment is read only after a settle, once the tab switch has taken effect.
        assertTrue(((MainActivity) a).currentFragment instanceof com.zentadex.quatetix.fragment.ShequFragment);
        AppLauncher.find(a, "ll_toread").performClick();
        // With nothing read yet, the to-read tab shows this toast instead of opening a book.
        assertEquals("暂无最近阅读，快去发现", ShadowToast.getTextOfLatestToast());
        AppLauncher.find(a, "ll_my").performClick();
        // A signed-out user on the my tab gets LoginActivity. The shadow only records that intent
        // and does not run it.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoverShowsTheBooksAndSearchFindsOne() throws Exception {
        Activity a = main();
        // A non-empty tv_class1 shows that the discover page's class data has arrived.
        assertTrue(text(a, "tv_class1").length() > 0);
        a.findViewById(R.id.rl_boys).performClick();
        AppLauncher.settle(a, 1000);
        a.findViewById(R.id.rl_ecy).performClick();
        AppLauncher.settle(a, 1000);
        // After switching to rl_boys and then rl_ecy, the popular list must hold exactly one row.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.lv_renqi)).getChildCount());
        // every class has a cover: those without art of their own show their books'
        AppLauncher.find(a, "rl_all_class").performClick();
        Activity classes = AppLauncher.settle(a, 1000);
        android.widget.GridView grid = (android.widget.GridView) AppLauncher.find(classes, "gv_class");
        for (String name : new String[]{"言情", "悬疑"}) {
            // In each grid cell, the label and the cover ImageView share a parent, so the cover is
            // reached through the label's parent. The image arrives later, so UiWait.until polls
            // until it becomes a BitmapDrawable.
            android.widget.ImageView cover = (android.widget.ImageView) ((android.view.View) withText(grid, name).getParent()).findViewById(R.id.iv_book);
            UiWait.until(() -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        }
        // Closing the class screen and settling brings the main screen back on top for the search
        // tap.
        classes.finish();
        AppLauncher.settle(classes, 1000);
        AppLauncher.find(a, "iv_search").performClick();
        Activity search = AppLauncher.settle(a, 1000);
        assertTrue(search instanceof SearchActivity);
        EditText input = (EditText) AppLauncher.find(search, "et_search");
        input.setText("星河");
        // Sending IME_ACTION_SEARCH to the input acts like the keyboard's search key.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppLauncher.settle(search, 1000);
        // resultAdapter is read straight from the activity, and the typed word must match one
        // book.
        assertEquals(1, ((SearchActivity) search).resultAdapter.getCount());
    }

    @Test
    public void discoverShowsATvSectionWithoutBooksAndASectionWithoutAName() throws Exception {
        Activity a = main();
        // The adapter is built by hand to feed it two edge shapes. One is a type 3 section with a
        // name but no list; the other is a type 2 section with an empty list and no name.
        com.zentadex.quatetix.entity.SeeList tv = new com.zentadex.quatetix.entity.SeeList();
        tv.setType(3);
        tv.setName("电视台");
        com.zentadex.quatetix.entity.SeeList books = new com.zentadex.quatetix.entity.SeeList();
        books.setType(2);
        books.setList(new java.util.ArrayList<>());
        com.zentadex.quatetix.adapter.NewSeeAdapter see = new com.zentadex.quatetix.adapter.NewSeeAdapter(a, java.util.List.of(tv, books));
        // getView with no recycled view and no parent inflates fresh rows. Row 0, the list-less
        // section, must give an empty lv_bang, and row 1, the unnamed section, must hide tv_more.
        assertEquals(0, ((android.view.ViewGroup) see.getView(0, null, null).findViewById(R.id.lv_bang)).getChildCount());
        assertEquals(android.view.View.GONE, see.getView(1, null, null).findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void aPostOfTwelvePicturesCountsThemOnItsThirdPicture() throws Exception {
        Activity a = main();
        String[] pictures = new String[12];
        // All twelve entries are copies of book 1001's cover URL from the store.
        java.util.Arrays.fill(pictures, StubServer.store().book("1001").cover_img_url);
        // Position 2 is the third picture, the one expected to carry the count label. "12" is the
        // count passed in, which the label shows as "12图".
        android.view.View third = new com.zentadex.quatetix.adapter.ShequPicAdapter(a, pictures, 100, 2, "12").getView(2, null, null);
        TextView count = (TextView) third.findViewById(R.id.tv_pic_num);
        assertEquals(android.view.View.VISIBLE, count.getVisibility());
        assertEquals("12图", count.getText().toString());
    }

    /** The view under the top activity's window showing that text (then its row is tapped). */
    private static android.view.View withText(android.view.View v, String text) {
        // The search is depth-first in child order, so the first TextView whose whole text equals
        // the target wins, and a label repeated earlier in the tree hides later ones. It returns
        // null when nothing matches, and callers then throw on getParent().
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBookOpensFromDiscoverAndIsFollowed() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        // The server now holds 1000 coins for this user, the same figure tv_total_contri must show
        // after the reward below.
        me.coins = 1000;
        Activity a = main();
        ((android.view.View) withText(a.getWindow().getDecorView(), "星河剑歌").getParent()).performClick();
        // The click above goes to the title's parent row, since the title TextView is only a label
        // inside the tappable row.
        Activity book = AppLauncher.settle(a, 1500);
        assertTrue(book instanceof NewBookInfoActivity);
        assertEquals(1001, ((NewBookInfoActivity) book).bookId);
        // a reward makes the reader a fan: the page, opened again, shows the fans and the reader's part
        AppLauncher.find(book, "btn_dashang").performClick();
        // clickOnItem(2) chooses the third entry in the reward dialog. The page is then closed and
        // reopened, because the fans and the reader's contribution are shown when the page opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppLauncher.settle(book, 1000);
        book.finish();
        AppLauncher.settle(book, 1000);
        ((android.view.View) withText(a.getWindow().getDecorView(), "星河剑歌").getParent()).performClick();
        book = AppLauncher.settle(a, 1500);
        assertEquals("1000", text(book, "tv_total_contri"));
        book.findViewById(R.id.rl_catlog).performClick();
        AppLauncher.settle(book, 500);
        // Once opened, the catalog must have a real height of more than 200 pixels, not a
        // collapsed one.
        assertTrue(book.findViewById(R.id.lv_catalog).getHeight() > 200);
        AppLauncher.find(book, "iv_follow").performClick();
        AppLauncher.settle(book, 1000);
        // me.shelf is the server's record, so this checks that the follow reached the server.
        assertTrue(me.shelf.containsKey("1001"));
        book.findViewById(R.id.iv_share).performClick();
        // performIdentifierAction(1, 0) runs the share menu's item with id 1 directly, without a
        // tap on the popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        Intent share = shadowOf(book).getNextStartedActivity();
        assertEquals("星河剑歌", share.getStringExtra("bookName"));
        assertEquals("http://m.books.example/m/share/1001", share.getStringExtra("url"));
        AppLauncher.find(book, "ll_fans").performClick();
        Activity fans = AppLauncher.settle(book, 1000);
        assertTrue(fans instanceof ContriRankActivity);
        fans.findViewById(R.id.rl_book_info).performClick();
        Activity books = AppLauncher.settle(fans, 1000);
        assertTrue(books instanceof BangActivity);
        // The list opened from the fans screen's book info must hold every book in the store.
        assertEquals(StubServer.store().books.size(), ((android.widget.ListView) AppLauncher.find(books, "lv_bang")).getAdapter().getCount());
        // the readers' rich list (from a review's pay level), with nobody who has spent yet
        assertTrue(AppLauncher.settle(AppLauncher.start(new Intent(books, ContriRankActivity.class).putExtra("type", 1)), 1000) instanceof ContriRankActivity);
    }

    @Test
    public void aCommunityPostOpensAndTakesAReply() throws Exception {
        UiWait.signedInOld("旧版读者");
        Activity a = main();
        AppLauncher.find(a, "ll_shequ").performClick();
        AppLauncher.settle(a, 1500);
        android.widget.ListView posts = (android.widget.ListView) AppLauncher.find(a, "lv_shequ");
        // This clicks the first post's row at position 0, as the list's item-click listener would
        // receive it.
        posts.performItemClick(posts.getChildAt(0), 0, 0);
        Activity post = AppLauncher.settle(a, 1500);
        assertTrue(post instanceof TieziActivity);
        ((TieziActivity) post).onReplySelected(null, 0);
        ((EditText) AppLauncher.find(post, "et_comment")).setText("守匾人好神秘");
        post.findViewById(R.id.btn_send).performClick();
        AppLauncher.settle(post, 1500);
        // The text sent must appear among the post activity's replies after the send has settled.
        assertTrue(((TieziActivity) post).replies.stream().anyMatch(r -> "守匾人好神秘".equals(r.getContent())));
    }

    @Test
    public void theFollowTabListsTheFollowedBooksSignsInAndDeletesOne() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        // Book 1001 is put on the server shelf directly. The follow tap on the other book below
        // makes two followed books.
        me.shelf.put("1001", System.currentTimeMillis());
        Activity a = main();
        ((android.view.View) withText(a.getWindow().getDecorView(), "城南旧事务所").getParent()).performClick();
        Activity book = AppLauncher.settle(a, 1500);
        AppLauncher.find(book, "iv_follow").performClick();
        AppLauncher.settle(book, 1000);
        book.finish();
        // Finishing the book page and settling returns the main activity, which is assigned back
        // to a.
        a = AppLauncher.settle(book, 1000);
        AppLauncher.find(a, "ll_cool").performClick();
        AppLauncher.settle(a, 1500);
        android.widget.ListView follows = (android.widget.ListView) AppLauncher.find(a, "listView");
        // The count leaves out header and footer views, which ListView includes in getCount().
        assertEquals(2, follows.getCount() - follows.getHeaderViewsCount() - follows.getFooterViewsCount());
        // getView at the first index after the headers renders the first book row fresh. Its
        // update line must start with a yyyy-MM-dd date followed by some text.
        android.view.View row = follows.getAdapter().getView(follows.getHeaderViewsCount(), null, follows);
        String updated = ((TextView) row.findViewById(R.id.tv_bookupdate)).getText().toString();
        assertTrue(updated, updated.matches("\\d{4}-\\d\\d-\\d\\d\\s+\\S.*"));
        // The child at headers + 1 is the second book row. Its sign button records one sign for
        // book 1002 on the server.
        follows.getChildAt(follows.getHeaderViewsCount() + 1).findViewById(R.id.tv_booksign).performClick();
        AppLauncher.settle(a, 1000);
        assertEquals(1, me.bookSigns.get("1002").size());
        // the list stands at its full height in the page, which scrolls: none of its rows (the downloads row among them) hides within it
        assertFalse(follows.canScrollVertically(1));
        a.findViewById(R.id.rl_download).performClick();
        assertEquals(MyDownLoadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // one book chosen and deleted: nothing chosen is refused first
        android.view.View tab = ((com.zentadex.quatetix.fragment.CoolFragment) ((MainActivity) a).currentFragment).getView();
        tab.findViewById(R.id.iv_back).performClick();
        tab.findViewById(R.id.tv_delete_follow).performClick();
        // Pressing delete with nothing selected is refused with this toast.
        assertEquals("请选择要删除的书", ShadowToast.getTextOfLatestToast());
        follows.getChildAt(follows.getHeaderViewsCount() + 1).findViewById(R.id.iv_select).performClick();
        // Selecting one row updates the title's count to 1.
        assertEquals("已选（1）", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        tab.findViewById(R.id.tv_delete_follow).performClick();
        AppLauncher.settle(a, 1000);
        // Only 1001 is left, so the selected second row was the other followed book. The list
        // shrinks to one row to match.
        assertEquals("[1001]", me.shelf.keySet().toString());
        assertEquals(1, follows.getCount() - follows.getHeaderViewsCount() - follows.getFooterViewsCount());
    }

    @Test
    public void theAccountSignsInFromMyTab() throws Exception {
        Activity a = main();
        AppLauncher.find(a, "ll_my").performClick();
        Activity login = AppLauncher.settle(a, 1000);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_account)).setText("reader");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The account and password must match a user in the StubServer store for the login to
        // pass.
        login.findViewById(R.id.tv_login).performClick();
        AppLauncher.settle(login, 1500);
        // One login is checked for three effects: LoginActivity finishing, a non-empty stored auth
        // code, and MainActivity switching its fragment to UserFragment.
        assertTrue(login.isFinishing());
        assertFalse(UserPrefs.getAuthCode(a).isEmpty());
        assertTrue(((MainActivity) a).currentFragment instanceof com.zentadex.quatetix.fragment.UserFragment);
    }

    @Test
    public void myTabShowsTheUserAndBalance() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        // The 320 coins set on the server record must reach tv_money unchanged.
        me.coins = 320;
        Activity a = main();
        AppLauncher.find(a, "ll_my").performClick();
        AppLauncher.settle(a, 1500);
        android.view.View mine = ((MainActivity) a).currentFragment.getView();
        assertEquals("旧版读者", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("320", ((TextView) mine.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aChapterIsReadAndToReadGoesBackToIt() throws Exception {
        Activity a = main();
        ((android.view.View) withText(a.getWindow().getDecorView(), "星河剑歌").getParent()).performClick();
        Activity book = AppLauncher.settle(a, 1500);
        AppLauncher.find(book, "btn_wajueji").performClick();
        Activity reader = AppLauncher.settle(book, 1500);
        assertTrue(reader instanceof NewReadBookActivity);
        String first = text(reader, "tv_chapter");
        AppLauncher.find(reader, "tv_next").performClick();
        AppLauncher.settle(reader, 1000);
        // tv_next must move the reader to a chapter whose title differs from the first one.
        assertFalse(first.equals(text(reader, "tv_chapter")));
        reader.finish();
        // back on the book page, on top again
        book = AppLauncher.settle(reader, 1000);
        book.findViewById(R.id.rl_catlog).performClick();
        AppLauncher.settle(book, 1000);
        android.widget.ListView catalog = (android.widget.ListView) book.findViewById(R.id.lv_catalog);
        // Position 1 is the catalog's second entry. Its started intent is only recorded, and its
        // chapter extra is 100102.
        catalog.performItemClick(catalog.getChildAt(1), 1, 1);
        assertEquals("100102", shadowOf(book).getNextStartedActivity().getStringExtra("chapter"));
        book.finish();
        // the main screen resumes beneath
        AppLauncher.settle(book, 500);
        a.findViewById(R.id.ll_toread).performClick();
        Intent again = shadowOf(a).getNextStartedActivity();
        // ll_toread must reopen the same chapter id, 100102.
        assertEquals("100102", again.getStringExtra("chapter"));
    }

    @Test
    public void anAdForAPageOfAnotherSiteOpensWithoutTheUsersAuthCode() throws Exception {
        UiWait.signedInOld("看广告的人");
        WelcomeActivity a = (WelcomeActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        // The ad URL is "url/" followed by the URL-encoded address. The started intent must carry
        // the decoded address unchanged, with nothing added for the signed-in user's auth code.
        a.adUrl = "url/" + java.net.URLEncoder.encode("https://news.example/page?target=1", "UTF-8");
        AppLauncher.find(a, "iv_ad").performClick();
        assertEquals("https://news.example/page?target=1", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }
}

/*
 * Drives the Look tab and the screens it leads to through Robolectric. The StubServer store is
 * both the data source and where server-side effects such as shelves, signs and reading progress
 * are checked. open and tap act, then return whichever activity is on top after settling. text,
 * inDialog and ofClass find shown views, searching open dialogs before the screen. signIn makes a
 * visitor through the real LoginService, stores its session where the app reads it, and returns
 * the server's User record for tests to change or check. Some tests edit shared store data and put
 * it back in finally blocks.
 */
package com.zentadex.quatetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.api.BookDetailService;
import com.zentadex.quatetix.network.api.LoginService;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookClassActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingActivity;
import com.zentadex.quatetix.ui.activity.look.SearchActivity;
import com.zentadex.quatetix.ui.activity.mine.ReadHistroyActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.view.RankingOverviewView;
import com.zentadex.quatetix.ui.view.channel.ChannelRankView;
import com.zentadex.quatetix.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.session.AppConfigManager;
import app.session.UserSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.StubServer;
import server.User;

/**
 * The Look tab and what it opens, a book's page, the bookshelf and the
 * reading history, each started as the app starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    private Application app;

    @Before
    public void setUp() {
        // each Robolectric sandbox loads its own StubServer class
        if (StubServer.store() == null) {
            // A null store means this sandbox has not started a server yet. Otherwise the running
            // server and its store carry over from earlier tests.
            System.setProperty("quatetix.server", StubServer.start(0));
        }
        app = RuntimeEnvironment.getApplication();
    }

    /** A visitor of the server signed in as the app keeps a session; a member if asked. */
    private User signIn(boolean member) {
        BaseVisitorLoginBean login = RetrofitClient.getRetrofit().create(LoginService.class)
                .visitorNew("", "").blockingGet().getBody();
        // The store keys users by long id, so the id string from the login is parsed to find the
        // server's record.
        User u = StubServer.store().users.get(Long.parseLong(login.getUserBean().getUser()));
        if (member) {
            // Membership is set on both the server record and the bean kept in the session, so app
            // and server agree.
            u.isMember = 1;
            login.getUserBean().setIs_member(1);
        }
        UserSession.getInstance().setAuthCode(login.getAuthCode());
        UserSession.getInstance().setUser(login.getUserBean());
        PreferenceHelper.getInstance().putBoolean("IS_LOGIN", true);
        return u;
    }

    private Activity open(Intent intent) throws Exception {
        return AppLauncher.settle(AppLauncher.start(intent), 1500);
    }

    /** Taps the view, or the nearest of its parents that takes taps (a list row for its text). */
    private Activity tap(Activity top, View v) throws Exception {
        assertNotNull(v);
        // This climbs from a label to the first ancestor with a click listener. If none has one,
        // it stops at the root and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return AppLauncher.settle(top, 1500);
    }

    /** The shown view whose text is exactly this, in a dialog first, then in the screen. */
    private static View text(Activity top, String s) {
        // The isShowing check skips listed dialogs that are no longer on screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), s, null) : null;
            if (v != null) {
                return v;
            }
        }
        return find(top.getWindow().getDecorView(), s, null);
    }

    private static View inDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View ofClass(Activity top, Class<?> type) {
        return find(top.getWindow().getDecorView(), null, type);
    }

    private static View find(View v, String s, Class<?> type) {
        // One predicate serves both searches. With a type, it matches shown instances of that
        // type; without one, it matches a shown TextView whose text is exactly s.
        return UiWait.first(v, x -> x.isShown() && (type != null ? type.isInstance(x) : x instanceof TextView && s.equals(((TextView) x).getText().toString())));
    }

    private Activity scheme(String uri) throws Exception {
        // Deep links are driven by handing the uri string to SchemeActivity as its "uri" extra.
        return open(new Intent(app, SchemeActivity.class).putExtra("uri", uri));
    }

    @Test
    public void lookTabShowsTheChannelsTheirSectionsAndComicsAndATileOpensTheBook() throws Exception {
        signIn(false);
        Activity main = open(new Intent(app, IndexMainActivity.class));
        assertNotNull(text(main, "男生"));
        assertNotNull(text(main, "女生"));
        // the male channel's page: its banner and navigation, then, a swipe past them, its sections' books in sight
        RecyclerView page = (RecyclerView) ofClass(main, RecyclerView.class);
        assertNotNull(text(main, "分类"));
        // Scrolling 360 pixels brings the sections' books on screen, and getGlobalVisibleRect
        // confirms that before each book is tapped.
        page.scrollBy(0, 360);
        main = AppLauncher.settle(main, 800);
        for (String book : new String[] {"城南旧事务所", "星河剑歌"}) {
            assertTrue(book, text(main, book).getGlobalVisibleRect(new Rect()));
            Activity detail = tap(main, text(main, book));
            assertTrue(detail instanceof BookDetailNewActivity);
            assertEquals(book, ((TextView) detail.findViewById(R.id.tv_book_name)).getText().toString());
            detail.finish();
            // Finishing the detail screen and settling puts the main screen back on top for the
            // next book.
            main = AppLauncher.settle(main, 800);
        }
        // the editors' picks tell their rule
        Activity rule = tap(main, UiWait.first(main.getWindow().getDecorView(), v -> v.isShown() && v.getId() == R.id.iv_rule));
        assertNotNull(text(rule, "本频道的书按字数从多到少排列。"));
        rule.finish();
        main = tap(main, text(main, "漫画"));
        assertNotNull(text(main, "猫咪侦探社"));
    }

    @Test
    public void searchSuggestsWhileTypingFindsAnAuthorAndKeepsHistory() throws Exception {
        Activity search = open(new Intent(app, SearchActivity.class));
        // 星河剑歌 already shows before anything is typed.
        assertNotNull(text(search, "星河剑歌"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("星河");
        search = AppLauncher.settle(search, 1000);
        assertNotNull(text(search, "星河剑歌"));

        box.setText("苏苏");
        AppLauncher.settle(search, 1000); // the typed word's suggestions come first, else they may cover the results
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = AppLauncher.settle(search, 1000);
        // on a loaded machine the server's answer may come after the screen has been still for a while
        UiWait.until(() -> text(results, "听雨的夏天") != null);
        search = results;
        assertNotNull(text(search, "听雨的夏天"));
        // Searching an author's name must list that author's book and no unrelated one.
        assertNull(text(search, "城南旧事务所"));
        // The word must be saved as the newest search-history entry, at index 0.
        assertEquals("苏苏", BookRepository.getInstance().getSearchWords().get(0).getSearch_word());
        box.onEditorAction(EditorInfo.IME_ACTION_DONE); // a keyboard's Done, with no key event, leaves the screen as it is
    }

    @Test
    public void aResultShowsItsWholeIntroWhenTheSearchedWordComesTwiceInIt() throws Exception {
        Activity search = open(new Intent(app, SearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("雨");
        AppLauncher.settle(search, 1000);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = AppLauncher.settle(search, 1000).getWindow().getDecorView();
        TextView[] intro = new TextView[1];
        // The TextView is caught in a one-slot array so the lambda can assign it while
        // UiWait.until polls.
        UiWait.until(() -> (intro[0] = (TextView) UiWait.first(screen, v -> v.isShown() && v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("雨季"))) != null);
        tap(search, search.findViewById(R.id.btn_clear_his)); // the other cases start from an empty search history
        // 雨 occurs more than once in this intro, and the whole text must show, not a part cut
        // around the first match.
        assertEquals("雨季开始的那天，一把黑伞撑在了许听雨的头顶。从画室到车站的十二分钟，他们总能走上二十分钟。", intro[0].getText().toString());
    }

    @Test
    public void categoriesListTheirBooksAndFilterThem() throws Exception {
        Activity classes = open(new Intent(app, BookClassActivity.class));
        // tap returns the category's book list, now on top.
        Activity detail = tap(classes, text(classes, "都市"));
        assertNotNull(text(detail, "城南旧事务所"));
        assertNull(text(detail, "星河剑歌"));
        // the filter dialog: ongoing books only
        detail = tap(detail, detail.findViewById(R.id.iv_filter));
        detail = tap(detail, text(detail, "连载"));
        // 城南旧事务所 is finished (endBooks lists it as 完结 below), so choosing 连载 in the dialog and
        // confirming with tv_complete removes it.
        detail = tap(detail, inDialog(R.id.tv_complete));
        assertNull(text(detail, "城南旧事务所"));

        Activity shorts = scheme("quatetix://shortBooks");
        assertNotNull(text(shorts, "城南旧事务所"));
        assertNull(text(shorts, "星河剑歌"));
        // the themes offered are the reader's channel's classes: the male channel's two, not the female one's
        assertNotNull(text(shorts, "玄幻"));
        assertNotNull(text(shorts, "都市"));
        assertNull(text(shorts, "言情"));
        assertNull(text(shorts, "悬疑"));
        // This switches the reader's channel to the female one before the second short-books
        // screen opens.
        AppConfigManager.getInstance().setSubSuite("f");
        Activity female = scheme("quatetix://shortBooks");
        assertNull(text(female, "剑道")); // roles and plots are the tags of the channel's books
        female = tap(female, text(female, "校园"));
        assertNotNull(text(female, "听雨的夏天"));
    }

    @Test
    public void rankingsCountTheShelvesAndOpenTheirDetail() throws Exception {
        BookDetailService books = RetrofitClient.getRetrofit().create(BookDetailService.class);
        // what earlier tests shelved and recommended aside, three readers shelve one book and recommend another
        StubServer.store().users.values().forEach(u -> u.shelf.clear());
        StubServer.store().books.values().forEach(b -> b.recommends = 0);
        for (int i = 0; i < 3; i++) {
            // Each pass makes a new server user and signs it in, so three different readers shelve
            // 1002 and recommend 1001.
            String authCode = StubServer.store().signIn(StubServer.store().newUser(null));
            books.collectBook("1002", authCode, "cover").blockingGet();
            books.recommendBook("1001", authCode).blockingGet();
        }
        Activity ranks = open(new Intent(app, BookRankingActivity.class));
        Activity detail = tap(ranks, ofClass(ranks, RankingOverviewView.class));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("城南旧事务所", ((TextView) list.getChildAt(0).findViewById(R.id.tv_bookname)).getText().toString());
        // a row's number is the book's size, and on the recommendations' ranking its tickets
        assertEquals("925", ((TextView) list.getChildAt(0).findViewById(R.id.tv_booknum)).getText().toString());
        detail.finish();
        // each ranking lists its own order: the second, recommendations
        List<View> overviews = new ArrayList<>();
        // The predicate returns false after adding each RankingOverviewView, so UiWait.first never
        // finds a match, and overviews collects them in tree order. Index 1 is the second ranking.
        UiWait.first(AppLauncher.settle(ranks, 500).getWindow().getDecorView(), v -> v instanceof RankingOverviewView && !overviews.add(v));
        detail = tap(ranks, overviews.get(1));
        RecyclerView recommended = detail.findViewById(R.id.recycler_view);
        assertEquals("星河剑歌", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_bookname)).getText().toString());
        // Three tickets, one recommendation from each pass of the loop above.
        assertEquals("3", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_booknum)).getText().toString());

        // the Look tab's footer opens the full rankings
        Activity main = open(new Intent(app, IndexMainActivity.class));
        RecyclerView page = (RecyclerView) ofClass(main, RecyclerView.class);
        // Scrolling to the last adapter position brings the footer's rankings card into view.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        main = AppLauncher.settle(main, 800);
        // its rankings card lists the books, the most shelved first
        View ranked = ofClass(main, ChannelRankView.class).findViewById(R.id.tv_book_name);
        // The card's first book name must be laid out with a height, not just present in the tree.
        assertTrue(ranked != null && ranked.isShown() && ranked.getHeight() > 0);
        assertEquals("城南旧事务所", ((TextView) ranked).getText().toString());
        Activity full = tap(main, text(main, "查看完整榜单"));
        // The full rankings list the same two books.
        assertEquals(2, ((RecyclerView) full.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void bookListsAndFinishedBooks() throws Exception {
        Activity list = scheme("quatetix://bookList/重磅推荐/home/module_books?moduleId=2");
        assertNotNull(text(list, "听雨的夏天"));
        assertNull(text(list, "星河剑歌"));
        Activity done = scheme("quatetix://endBooks");
        assertNotNull(text(done, "城南旧事务所"));
        // A finished book's line joins its class, status and size with " · ".
        assertNotNull(text(done, "都市 · 完结 · 925字"));
        assertNull(text(done, "星河剑歌"));
    }

    @Test
    public void bookPageShowsTheBookCollectsSignsListsTheCatalogAndReads() throws Exception {
        User u = signIn(false);
        Activity detail = scheme("quatetix://book/1001");
        assertEquals("星河剑歌", ((TextView) detail.findViewById(R.id.tv_book_name)).getText().toString());
        // the head shows the book on the first screen, beside its cover
        assertTrue(detail.findViewById(R.id.tv_book_name).getGlobalVisibleRect(new Rect()));
        assertNotNull(text(detail, "城南旧事务所"));
        assertNull(text(detail, "午夜来电"));
        // iv_changesame brings in another set of similar books, and 午夜来电 now shows.
        detail = tap(detail, detail.findViewById(R.id.iv_changesame));
        assertNotNull(text(detail, "午夜来电"));

        detail = tap(detail, detail.findViewById(R.id.ll_follow));
        assertTrue(u.shelf.containsKey("1001"));
        detail = tap(detail, detail.findViewById(R.id.iv_sign));
        // Signs are stored per book under dates in the ISO form that LocalDate.toString() gives.
        assertTrue(u.bookSigns.get("1001").contains(LocalDate.now().toString()));

        Activity catalog = tap(detail, detail.findViewById(R.id.cl_category));
        assertEquals(8, ((RecyclerView) catalog.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        catalog.finish();
        detail = AppLauncher.settle(detail, 500);
        detail.findViewById(R.id.tv_read).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again once the main looper has run
        // The ReadActivity start is read from the application's shadow as a recorded intent.
        Intent read = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
    }

    @Test
    public void signingABookOutlivesAFailedAdRequest() throws Exception {
        User u = signIn(false);
        JsonObject ads = StubServer.store().data.getAsJsonObject("ads");
        JsonElement signAds = ads.remove("book_sign");     // the sign dialog's ad request fails
        Activity detail = scheme("quatetix://book/1003");
        detail = tap(detail, detail.findViewById(R.id.ll_follow));
        UiWait.uncaughtFails(true);
        try {
            tap(detail, detail.findViewById(R.id.iv_sign));
        } finally {
            // The switch is turned back off and the ad entry put back in finally, so later tests
            // see the full store even if the tap throws.
            UiWait.uncaughtFails(false);
            ads.add("book_sign", signAds);
        }
        // The sign must still reach the server, even though its dialog's ad request failed.
        assertTrue(u.bookSigns.get("1003").contains(LocalDate.now().toString()));
    }

    @Test
    public void shelfListsTheBooksSignsAllAndDeletesThem() throws Exception {
        User u = signIn(true);
        BookDetailService detail = RetrofitClient.getRetrofit().create(BookDetailService.class);
        // Three books are shelved through the real service using this user's auth code.
        for (String b : new String[]{"1001", "1003", "1004"}) {
            detail.collectBook(b, u.authCode, "cover").blockingGet();
        }
        Activity main = open(new Intent(app, IndexMainActivity.class));
        main = tap(main, main.findViewById(R.id.ll_follow));
        RecyclerView shelf = main.findViewById(R.id.recycler_view);
        assertEquals(3, shelf.getAdapter().getItemCount());
        assertNotNull(text(main, "城南旧事务所"));
        // a row shows its book, not its delete button, within the screen's width
        View name = UiWait.first(shelf, v -> v.getId() == R.id.tv_bookname);
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        assertTrue(at[0] < shelf.getWidth());

        // btn_sign signs the whole shelf, and 1003 is checked as one of the signed books.
        main = tap(main, main.findViewById(R.id.btn_sign));
        assertTrue(u.bookSigns.get("1003").contains(LocalDate.now().toString()));
        // the shelf's floating banner opens what it links to
        Activity floating = tap(main, main.findViewById(R.id.iv_floating));
        assertEquals("城南旧事务所", ((TextView) floating.findViewById(R.id.tv_book_name)).getText().toString());
        floating.finish();

        main = tap(main, main.findViewById(R.id.iv_edit));
        // in edit mode the floating banner stands above the edit bar, clear of its 取消
        assertTrue(main.findViewById(R.id.iv_floating).getBottom() <= main.findViewById(R.id.rl_delete_follow).getTop());
        main = tap(main, main.findViewById(R.id.tv_option_all));
        // After select-all and delete, both the server's shelf and the local collect-book table
        // must be empty of these books.
        main = tap(main, main.findViewById(R.id.rl_delete_follow));
        assertTrue(u.shelf.isEmpty());
        assertFalse(BookRepository.getInstance().getCollectBooks().stream().anyMatch(b -> "1003".equals(b.getBook())));
    }

    @Test
    public void shelfListsTheBooksWhenItsAdsFailToLoad() throws Exception {
        User u = signIn(false);
        RetrofitClient.getRetrofit().create(BookDetailService.class).collectBook("1003", u.authCode, "cover").blockingGet();
        JsonObject ads = StubServer.store().data.getAsJsonObject("ads");
        // Removing the bookshelf entry makes the shelf's ad request fail, and finally puts the
        // entry back.
        JsonElement shelfAds = ads.remove("bookshelf");
        try {
            Activity main = open(new Intent(app, IndexMainActivity.class));
            main = tap(main, main.findViewById(R.id.ll_follow));
            RecyclerView shelf = main.findViewById(R.id.recycler_view);
            // Book 1003, shelved above, shows as 听雨的夏天.
            assertNotNull(UiWait.first(shelf, v -> v.getId() == R.id.tv_bookname && "听雨的夏天".equals(((TextView) v).getText().toString())));
        } finally {
            ads.add("bookshelf", shelfAds);
        }
    }

    @Test
    public void historyListsWhatWasReadAndRemovesAnEntry() throws Exception {
        User u = signIn(false);
        ReadService read = RetrofitClient.getRetrofit().create(ReadService.class);
        // Progress is saved for 1001 at chapter 100102 first, then for 1003, so 1003 is the latest
        // read.
        read.saveReadProgress("1001", 100102L, u.authCode, "android").blockingGet();
        read.saveReadProgress("1003", 100301L, u.authCode, "android").blockingGet();
        Activity history = open(new Intent(app, ReadHistroyActivity.class));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The chapter saved as 100102 is shown as 第2章 演武场, and it must be within the visible area.
        assertTrue(text(history, "第2章 演武场").getGlobalVisibleRect(new Rect()));
        // the latest read comes first; its delete button removes it here and on the server
        history = tap(history, list.getChildAt(0).findViewById(R.id.btn_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(u.readProgress.containsKey("1003"));
    }
}

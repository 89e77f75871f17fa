/*
 * Drives the reader screen with Robolectric against StubServer's store, and checks results on the
 * pager's current page and on the records the store keeps for the visitor. open makes a fresh
 * visitor, launches ReadActivity on book 1001 at a chapter, and waits until the current page has
 * lines. The tests then tap, press and click real views. frames advances the main looper and draws
 * the window between steps so the pager can finish turning. pages reaches the pager through the
 * activity's client field by reflection. The user field is reassigned by every open call, so
 * assertions always read the account of the latest reader opened; the last test renders an error
 * page with no activity at all.
 */
package com.zentadex.quatetix.ui.activity.reader.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageView;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.support.ReaderPageManager;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadSubscribeLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadVipLine;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.PageStatusRenderer;
import com.zentadex.quatetix.ui.activity.reader.reader.widget.ReaderAudioSettingDialog2;
import com.zentadex.quatetix.ui.activity.reader.reader.widget.ReaderViewLayout;
import com.zentadex.quatetix.ui.dialog.ReadParagraphCommentDialogFragment;
import com.zentadex.quatetix.utils.TtsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.session.AppConfigManager;
import app.session.UserSession;
import server.StubServer;
import server.User;

/**
 * A novel opens in ReadActivity from the stand-in server's book 1001 (chapters 1-4 free, 5-7 paid,
 * 8 member-only), its pages turn by taps, the text size relays the chapter, the menu reports an error, a paragraph's
 * comments show as its mark and open from it or from a press held on it, read-aloud without free time offers more and
 * leaves the menu as it was, read-aloud in a reopened reader ends from its sheet, a closed reader's sheet is let go,
 * a video for more listening has no ad to show, and a paid chapter stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {

    /**
     * Set by each open call and read by the assertions on readProgress, complaints and
     * boughtChapters; a second open in the same test replaces it.
     */
    private User user;

    /** Book 1001 opened at the chapter (null: where the reader stands, the book's start), as the shelf opens it. */
    private ActivityController<ReadActivity> open(String chapter, boolean signedIn) {
        UiWait.signedOutWithServer();
        // The device key joins the chapter and the sign-in flag, e.g. "device-reader-100105true",
        // or "device-reader-nullfalse" for a null chapter, so two opens with the same arguments
        // ask the store for the same key.
        user = StubServer.store().visitor("device-reader-" + chapter + signedIn, "", "");
        UserSession.getInstance().setAuthCode(user.authCode);
        // Only the signed-in case gets a user bean and the logged-in flag; otherwise the session
        // carries just the visitor's auth code.
        if (signedIn) {
            UserSession.getInstance().setUser(new UserBean());
            UserSession.getInstance().setLoggedIn(true);
        }
        CollectBookBean book = new CollectBookBean();
        book.setBook("1001");
        book.setBook_type(1);
        // The book goes under "extra_coll_book" and the chapter id under EXTRA_CHAPTER; a null
        // chapter is put as a null extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("extra_coll_book", book).putExtra(ReadActivity.EXTRA_CHAPTER, chapter);
        // The window is made visible so views are laid out with real sizes: tap positions are
        // shares of a width, and the bitmap in frames needs a non-zero decor size.
        ActivityController<ReadActivity> screen = Robolectric.buildActivity(ReadActivity.class, intent).setup().visible();
        // page() falls back to PageData.EMPTY while the pager has no current page, so this wait
        // keeps polling instead of failing on null.
        UiWait.until(() -> page(screen.get()).getLineList().size() > 0);
        frames(screen.get());
        return screen;
    }

    /** Lets time pass and the window draw (the pager turns its pages as it draws), as frames on a device. */
    private static void frames(ReadActivity a) {
        View decor = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so frames only works once the window
        // has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Thirty steps of 40 ms move the paused main looper on by 1200 ms in all, drawing after
        // each step because the pager advances its turn as it draws.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            decor.draw(new Canvas(bitmap));
        }
    }

    private static PageController pages(ReadActivity a) {
        try {
            // getDeclaredField finds the field whatever its access; if it is renamed, the
            // ReflectiveOperationException surfaces as IllegalStateException and fails the calling
            // test.
            Field client = ReadActivity.class.getDeclaredField("mReaderClient");
            client.setAccessible(true);
            return ((com.quatetix.reader.readerlib.ReaderClient) client.get(a)).getPageController();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PageData page(ReadActivity a) {
        PageData page = pages(a).getCurrentPage();
        return page == null ? PageData.EMPTY : page;
    }

    /**
     * Joins only LineText lines, without separators, and skips every other AbsLine kind, so
     * assertions match prefixes of this run-on text with startsWith.
     */
    private static String text(PageData page) {
        StringBuilder sb = new StringBuilder();
        for (AbsLine line : page.getLineList()) {
            if (line instanceof LineText) {
                sb.append(((LineText) line).getText());
            }
        }
        return sb.toString();
    }

    /** A tap on the page at that share of its width (right: next page, middle: the menu). */
    private static void tap(View v, float xShare, float yShare) {
        // Positions are shares of the view's size: on a view 480 px wide, xShare 0.9 gives x =
        // 432.
        float x = v.getWidth() * xShare, y = v.getHeight() * yShare;
        long t = SystemClock.uptimeMillis();
        // The up follows the down after 50 ms at the same point and with no pointer movement, so
        // the view sees a tap rather than a drag or a held press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void turnNext(ReadActivity a) {
        // The pager container's first child is the view that receives page taps; frames then lets
        // the turn run to its end before the caller reads the page.
        tap(((ViewGroup) a.findViewById(R.id.frame_pager_container)).getChildAt(0), 0.9f, 0.5f);
        frames(a);
    }

    @Test
    public void readsAChapterTurnsToTheNextPageAndChapterAndSavesTheProgress() {
        ActivityController<ReadActivity> screen = open("100101", false);
        ReadActivity a = screen.get();
        assertEquals("100101", page(a).getChapterId());

        turnNext(a);
        // Index is 0-based, so one turn from the chapter's opening page gives 1 while the chapter
        // id stays 100101.
        assertEquals(1, page(a).getIndex());
        assertTrue(text(page(a)), text(page(a)).startsWith("第1章 山门外的少年青岚山的雾总是在卯时最浓"));
        // At most ten more turns, stopping as soon as the chapter id changes; a chapter longer
        // than that fails on the next assertion instead of looping without end.
        for (int i = 0; i < 10 && "100101".equals(page(a).getChapterId()); i++) {
            turnNext(a);
        }
        assertEquals("100102", page(a).getChapterId());
        assertTrue(text(page(a)), text(page(a)).startsWith("第2章 演武场辰时的演武场上"));

        // the reader closes before the network thread has sent the save on leaving: the save still goes
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        a.finish();
        screen.pause().stop().destroy();
        // Restoring the default schedulers first means that only work already queued on the test
        // scheduler is released by triggerActions.
        RxJavaPlugins.reset();
        network.triggerActions();
        // Progress is kept per book id, and its chapter is numeric: 100102, the chapter shown when
        // the reader closed.
        UiWait.until(() -> user.readProgress.containsKey("1001"));
        assertEquals(100102, user.readProgress.get("1001").chapter);
    }

    @Test
    public void aLargerTextSizeFromTheMenuLaysTheChapterOutAgain() {
        ReadActivity a = open("100102", false).get();
        turnNext(a);
        String before = text(page(a));
        // The original page count of chapter 100102 before the change; a larger text size must
        // give more pages.
        int pages = page(a).getOriginalPageCount();

        // A tap at the centre opens the menu rather than turning a page.
        tap(((ViewGroup) a.findViewById(R.id.frame_pager_container)).getChildAt(0), 0.5f, 0.5f);
        frames(a);
        View setting = AppLauncher.find(a, "tv_menu_setting");
        assertTrue(setting.getWidth() > 0); // a user can tap it
        setting.performClick();
        frames(a);
        View font = AppLauncher.find(a, "sb_read_setting_font");
        long t = SystemClock.uptimeMillis();
        float y = font.getHeight() / 2f;
        // Down at the middle of the seek bar, then a move and an up at its last pixel, drags the
        // font setting to the bar's far end.
        font.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, font.getWidth() / 2f, y, 0));
        font.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, font.getWidth() - 1, y, 0));
        font.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, font.getWidth() - 1, y, 0));

        // The new layout shows up as a higher page count for the same chapter; the current page's
        // text must then differ from the text captured before.
        UiWait.until(() -> page(a).getOriginalPageCount() > pages);
        assertEquals("100102", page(a).getChapterId());
        assertNotEquals(before, text(page(a)));
    }

    /** A press held on the page at that share of its width and height (the paragraph marking). */
    private static void press(View v, float xShare, float yShare) {
        float x = v.getWidth() * xShare, y = v.getHeight() * yShare;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 1200 ms of looper time between down and up is well past the long-press timeout, so the
        // page takes this as a held press; the up uses the clock as it stands after idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String paragraphShown(ReadActivity a) {
        // Reads the "paragraph" argument of the fragment tagged "paragraph"; if no such fragment
        // is shown, the lookup yields null and the call throws.
        return ((ReadParagraphCommentDialogFragment) a.getSupportFragmentManager().findFragmentByTag("paragraph"))
                .getArguments().getString("paragraph");
    }

    @Test
    public void aCommentedParagraphShowsItsMarkAndAPressHeldOnItOpensItsComments() {
        // The comment is seeded before open, so the store already holds it when the chapter's
        // paragraph comment counts are requested.
        UiWait.signedOutWithServer();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "1");
        comment.addProperty("user", "1");
        comment.addProperty("content", "好段落");
        // Files one comment under chapter 100101 and paragraph 0, creating the chapter's map and
        // the paragraph's list if they are absent.
        StubServer.store().book("1001").paragraphComments.computeIfAbsent(100101L, c -> new TreeMap<>())
                .computeIfAbsent(0, p -> new ArrayList<>()).add(comment);
        ReadActivity a = open("100101", false).get();
        turnNext(a);
        ViewGroup pages = a.findViewById(R.id.frame_pager_container);
        // the counts' arrival lays the chapter out again, and the page draws its mark
        UiWait.until(() -> {
            frames(a);
            // The mark is found as the first ConstraintLayout in the pager that has a click
            // listener; the paragraph-text check shows that paragraph 0 of the chapter is laid
            // out.
            return UiWait.first(pages, v -> v instanceof ConstraintLayout && v.hasOnClickListeners()) != null
                    && !((ReaderPageManager) pages(a)).getParagraphText("100101", 0).isEmpty();
        });

        UiWait.first(pages, v -> v instanceof ConstraintLayout && v.hasOnClickListeners()).performClick();
        frames(a);
        String paragraph = paragraphShown(a);
        assertTrue(paragraph, paragraph.startsWith("青岚山的雾总是在卯时最浓"));

        // commitNow removes the first dialog at once, so the next lookup by the "paragraph" tag
        // can only find the one opened from the held press.
        a.getSupportFragmentManager().beginTransaction().remove(a.getSupportFragmentManager().findFragmentByTag("paragraph")).commitNow();
        press(pages.getChildAt(0), 0.3f, 0.3f);
        frames(a);
        // The press opens a popup menu, which is read as the application's latest popup window.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A non-zero height shows that the comment entry is actually laid out where a user could
        // tap it.
        assertTrue(menu.findViewById(R.id.tv_comment).getHeight() > 0);
        menu.findViewById(R.id.tv_comment).performClick();
        frames(a);
        assertEquals(paragraph, paragraphShown(a)); // the whole paragraph, whichever of its lines is held
    }

    @Test
    public void theMenusErrorReportSendsWhatTheUserPicksWithThePagesParagraph() {
        ReadActivity a = open("100103", false).get();
        // The report carries the page's paragraph, so the test waits until paragraph 0 of 100103
        // has text.
        UiWait.until(() -> !((ReaderPageManager) pages(a)).getParagraphText("100103", 0).isEmpty()); // laid out
        tap(((ViewGroup) a.findViewById(R.id.frame_pager_container)).getChildAt(0), 0.5f, 0.5f);
        frames(a);
        AppLauncher.find(a, "iv_menu_report").performClick();
        frames(a);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof QMUIBottomSheet);
        RecyclerView kinds = (RecyclerView) UiWait.first(sheet.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        View kind = UiWait.first(kinds, v -> v instanceof TextView && a.getString(R.string.string_chapter_disorder).equals(((TextView) v).getText().toString()));
        // The label found by its text may not be the clickable part, so the search climbs to the
        // nearest clickable ancestor, the row the sheet listens on.
        while (!kind.isClickable()) {
            kind = (View) kind.getParent();
        }
        kind.performClick();

        // The store records the report against the visitor: chapter id, the paragraph index as the
        // string "0", the paragraph's content, and the picked label as its type.
        UiWait.until(() -> !user.complaints.isEmpty());
        assertEquals("100103", user.complaints.get(0).get("chapter_id"));
        assertEquals("0", user.complaints.get(0).get("paragraph"));
        assertTrue(user.complaints.get(0).get("content").startsWith("守匾人住在山门后"));
        assertEquals(a.getString(R.string.string_chapter_disorder), user.complaints.get(0).get("type"));
    }

    /** The centre tap's menu: its button to the catalog, once the menu shows (null while another sheet shows). */
    private static View centreMenuCatalog(ReadActivity a) {
        tap(((ViewGroup) a.findViewById(R.id.frame_pager_container)).getChildAt(0), 0.5f, 0.5f);
        frames(a);
        return AppLauncher.find(a, "tv_menu_catalog");
    }

    @Test
    public void aNonMemberWithoutFreeListeningTimeIsOfferedMoreAndKeepsTheMenu() {
        ReadActivity a = open("100101", false).get();
        for (int i = 0; i < 2; i++) { // the speech engine is downloaded the first time, ready the second
            assertNotNull("the menu, not the read-aloud sheet", centreMenuCatalog(a));
            AppLauncher.find(a, "iv_menu_listen").performClick();
            // Without free listening time, the listen button opens the offer fragment tagged
            // "extend_listen_time" instead of starting speech.
            UiWait.until(() -> a.getSupportFragmentManager().findFragmentByTag("extend_listen_time") != null);
            frames(a);
            // Cancelling the offer must return to the normal menu, which the next round and the
            // catalog button check.
            a.getSupportFragmentManager().findFragmentByTag("extend_listen_time").getView().findViewById(R.id.iv_cancel).performClick();
            frames(a);
        }
        centreMenuCatalog(a).performClick();
        frames(a);
        // The catalog button opens the ReaderViewLayout's drawer, which proves that the menu still
        // acts after both offers were cancelled.
        assertTrue(((ReaderViewLayout) UiWait.first(a.getWindow().getDecorView(), v -> v instanceof ReaderViewLayout)).isDrawerOpen());
    }

    /** Read-aloud from the centre tap's menu, with free time to listen; it speaks once the engine is there. */
    private static void listen(ReadActivity a) {
        // Gives a non-zero reward listening time, so the listen button starts speech instead of
        // offering more time.
        AppConfigManager.getInstance().setRewardListenBookTime(600);
        centreMenuCatalog(a);
        AppLauncher.find(a, "iv_menu_listen").performClick();
        // Polls TtsManager's shared instance until it reports listening, which may first require
        // the engine to download.
        UiWait.until(TtsManager.getInstance()::isListening);
        frames(a);
    }

    @Test
    public void readAloudInAReopenedReaderEndsFromItsSheetsExit() {
        ActivityController<ReadActivity> first = open("100101", false);
        listen(first.get()); // the speech engine is downloaded in the first reader
        first.get().finish();
        first.pause().stop().destroy();

        // Same arguments as the first open, so this reader asks for the same visitor key.
        ReadActivity a = open("100101", false).get();
        listen(a);
        // While speech runs, the centre tap brings up the read-aloud sheet that holds the exit
        // control.
        tap(((ViewGroup) a.findViewById(R.id.frame_pager_container)).getChildAt(0), 0.5f, 0.5f);
        frames(a);
        AppLauncher.find(a, "exit_listen_root").performClick();
        frames(a);
        assertFalse(TtsManager.getInstance().isListening());
        // After the exit, the centre tap must show the normal menu again and not the read-aloud
        // sheet.
        assertNotNull("the menu, not the read-aloud sheet", centreMenuCatalog(a));
    }

    @Test
    public void aClosedReaderLeavesNoReadAloudSheetBehindForTheTimerToUpdate() throws Exception {
        ActivityController<ReadActivity> screen = open("100101", false);
        listen(screen.get());
        tap(((ViewGroup) screen.get().findViewById(R.id.frame_pager_container)).getChildAt(0), 0.5f, 0.5f);
        frames(screen.get());
        // The cast assumes that the centre tap's read-aloud sheet is the latest dialog shown.
        ReaderAudioSettingDialog2 sheet = (ReaderAudioSettingDialog2) ShadowDialog.getLatestDialog();
        screen.get().finish();
        screen.pause().stop().destroy();
        // TtsManager is reached through getInstance and lives beyond the activity, so its
        // listeners list, read by reflection, must no longer hold the sheet's timer listener after
        // destroy.
        Field listeners = TtsManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(TtsManager.getInstance())).contains(sheet.timerListener));
    }

    @Test
    public void whenTheFreeListeningIsUsedUpTheVideoOfferedHasNoAdToShowAndGrantsNothing() {
        ReadActivity a = open("100101", false).get();
        a.mReaderViewLayout.timerListener.onFreeTimeChanged(0); // as the read-aloud engine tells it
        frames(a);
        // A free time of 0 opens the "extend_listen_time" fragment; its Dialog holds the video
        // button.
        Dialog extend = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("extend_listen_time")).getDialog();
        extend.findViewById(R.id.watch_video).performClick();
        // The loading view going GONE marks the end of the ad request.
        UiWait.until(() -> extend.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertTrue(extend.isShowing());
        // The dialog is still showing and the reward time is still 0, so a failed ad grants no
        // listening time.
        assertEquals(0, AppConfigManager.getInstance().getRewardListenBookTime());
    }

    @Test
    public void aPaidChapterStaysLockedWithoutCoinsAndAMemberOnlyOneWithoutMembership() {
        // Signed in with a visitor holding no coins, chapter 100105 opens on a ReadSubscribeLine
        // in place of text.
        ReadActivity a = open("100105", true).get();
        assertTrue(page(a).getLineList().get(0) instanceof ReadSubscribeLine);
        View buyPage = page(a).getLineList().get(0).getView();
        assertEquals("三个月后是外门大比。按规矩，守匾人的弟子也要上场。",
                ((TextView) buyPage.findViewById(R.id.tv_content)).getText().toString().trim());
        TextView balance = buyPage.findViewById(R.id.tv_balance);
        UiWait.until(() -> balance.length() > 0); // the balance comes with its own request
        assertEquals("余额：0酷币", balance.getText().toString());

        // With a balance of 0, the buy button starts ChargeActivity; getNextStartedActivity takes
        // that intent off Robolectric's queue.
        buyPage.findViewById(R.id.btn_operate).performClick();
        assertEquals(ChargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No purchase is recorded, and the page still opens on the subscribe line.
        assertTrue(user.boughtChapters.isEmpty());
        assertTrue(page(a).getLineList().get(0) instanceof ReadSubscribeLine);

        // A second reader opens on member-only chapter 100108; its ReadVipLine is checked the same
        // way.
        ReadActivity member = open("100108", true).get();
        assertTrue(page(member).getLineList().get(0) instanceof ReadVipLine);
    }

    @Test
    public void aPageThatFailsAgainShowsTheNewError() {
        // The renderer is driven directly on a bare ReaderPageView, with no activity involved.
        ReaderPageView view = new ReaderPageView(RuntimeEnvironment.getApplication());
        PageStatusRenderer renderer = new PageStatusRenderer();
        // Two errors render in turn on the same view, a timeout first and a connection failure
        // second; the final text must be the one for ConnectException, so the second error
        // replaces the first.
        for (Throwable error : new Throwable[] {new SocketTimeoutException(), new ConnectException()}) {
            PageData page = new PageData(0, new ArrayList<>());
            // The renderer finds the error as a tag on the PageData under
            // "key_reader_error_throwable".
            page.setTag("key_reader_error_throwable", error);
            renderer.onModelUpdate(new PageView(view, page));
        }
        assertEquals("网络连接失败，请检查网络", ((TextView) view.findViewById(R.id.tv_error)).getText().toString());
    }
}

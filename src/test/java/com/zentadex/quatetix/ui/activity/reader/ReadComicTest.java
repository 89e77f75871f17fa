/*
 * Runs ReadComicActivity against the stub server's comic 1004. Native graphics mode is used so
 * that Fresco can decode real images. Chapters are added to the ReadComicsAdapter by calling the
 * presenter's loadNextChapter and loadPrevChapter directly, and each test then waits on the
 * adapter's item count. Each of the first two chapters adds four pages, and a chapter that has not
 * been bought adds one price page. One test edits the server store's chapter list and restores it
 * in a finally block. Another sets the scroll mode in ReadSettings and drives the list with
 * synthetic touch events.
 */
package com.zentadex.quatetix.ui.activity.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.ReadSettings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ReadComicsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.Book;
import server.StubServer;

/**
 * A comic opened from its book page (its cover decoded from the server's image) shows its first
 * chapter's pages, the next chapter's pages
 * follow when the reader reaches the last page, one that failed to load still loads when asked again,
 * and a chapter the user hasn't bought shows its price page instead of its images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadComicTest {

    @Test
    public void listsThePagesGoesOnAndLocksThePaidChapter() {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        Activity bookPage = AppLauncher.start(new Intent(app, BookDetailNewActivity.class).putExtra("book", "1004"));
        UiWait.until(() -> "猫咪侦探社".equals(((TextView) bookPage.findViewById(R.id.tv_book_name)).getText().toString()));
        // The URI is built from the quatetix.server system property. It has to match the cover URL
        // the page loads, or the cache check never succeeds.
        Uri cover = Uri.parse(System.getProperty("quatetix.server") + "img/cover/1004.png");
        UiWait.until(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(cover));     // the server's PNG, decoded
        bookPage.findViewById(R.id.tv_read).performClick();
        ReadComicActivity screen = (ReadComicActivity) AppLauncher.start(shadowOf(app).getNextStartedActivity());
        ReadComicsAdapter pages = (ReadComicsAdapter) screen.mZoomRecyclerView.getAdapter();

        // Four items means chapter one's four pages.
        UiWait.until(() -> pages.getItemCount() == 4);
        assertEquals("第1话 毛线球失踪案", screen.mChapterTitleTv.getText().toString());
        assertTrue(pages.getItem(3).getUrl().endsWith(".png"));
        assertFalse(pages.getItem(3).isSubscribe());

        screen.getPresenter().loadNextChapter();     // as the list does when it reaches its last page
        // 4 + 4: chapter two's pages are appended after chapter one's, so index 4 is its first
        // page.
        UiWait.until(() -> pages.getItemCount() == 8);
        assertEquals("第2话 屋顶上的脚印", pages.getItem(4).getChapterName());

        screen.getPresenter().loadNextChapter();
        // 8 + 1: the third chapter adds a single item, its price page, at index 8.
        UiWait.until(() -> pages.getItemCount() == 9);
        assertTrue(pages.getItem(8).isSubscribe());
        // The raw cast lets createViewHolder and bindViewHolder take a plain ViewHolder, so one
        // row can be bound outside the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> list = (RecyclerView.Adapter) pages;
        // The FrameLayout serves only as a parent for inflating the row of item 8's view type.
        RecyclerView.ViewHolder page = list.createViewHolder(new FrameLayout(screen), list.getItemViewType(8));
        list.bindViewHolder(page, 8);
        assertEquals(View.GONE, page.itemView.findViewById(R.id.iv_comic).getVisibility());
        assertEquals("价格：8酷币", ((TextView) page.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(screen.getString(R.string.read_charge_label), ((TextView) page.itemView.findViewById(R.id.btn_operate)).getText().toString());
    }

    @Test
    public void pagesOfTheChapterBeforeCarryItsPosition() {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        ReadComicActivity screen = (ReadComicActivity) AppLauncher.start(new Intent(app, ReadComicActivity.class)
                .putExtra("book", "1004").putExtra("chapter_pos", 1));
        ReadComicsAdapter pages = (ReadComicsAdapter) screen.mZoomRecyclerView.getAdapter();
        UiWait.until(() -> pages.getItemCount() == 4);
        assertEquals(1, pages.getItem(0).getChapterPos());

        screen.getPresenter().loadPrevChapter();     // as the list does when it reaches its first page
        // 4 + 4: the earlier chapter's pages are put in front, so index 0 becomes 第1话's first
        // page.
        UiWait.until(() -> pages.getItemCount() == 8);
        assertEquals("第1话 毛线球失踪案", pages.getItem(0).getChapterName());
        assertEquals(0, pages.getItem(0).getChapterPos());
    }

    @Test
    public void theNextChapterStillLoadsAfterTwoFailedTries() {
        UiWait.signedIn(false);
        ReadComicActivity screen = (ReadComicActivity) AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), ReadComicActivity.class)
                .putExtra("book", "1004").putExtra("chapter_pos", 1));
        ReadComicsAdapter pages = (ReadComicsAdapter) screen.mZoomRecyclerView.getAdapter();
        UiWait.until(() -> pages.getItemCount() == 4);
        List<Book.Chapter> chapters = StubServer.store().book("1004").chapters;
        // The removed chapter leaves index 2 empty of its entry, so each load of the next chapter
        // fails.
        Book.Chapter third = chapters.remove(2);     // the server can't give it, as in a brief loss of the network
        try {
            for (int i = 0; i < 2; i++) {
                int toasts = ShadowToast.shownToastCount();
                screen.getPresenter().loadNextChapter();
                // Waits on the toast count rather than on the text, because both failures show the
                // same message.
                UiWait.until(() -> ShadowToast.shownToastCount() > toasts);
                assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Puts the chapter back even if an assertion fails, so the store's list is whole again
            // for the retry and for later tests.
            chapters.add(2, third);
        }
        screen.getPresenter().loadNextChapter();
        // 4 + 1: the retry succeeds and appends one price page.
        UiWait.until(() -> pages.getItemCount() == 5);
        assertTrue(pages.getItem(4).isSubscribe());     // its price page, as the user hasn't bought it
    }

    @Test
    public void aZoomedScrollPageStillMovesUpAndDown() {
        UiWait.signedIn(false);
        ReadSettings.getInstance().setComicMode(1);     // the scroll mode, as its setting chooses
        ReadComicActivity screen = (ReadComicActivity) AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReadComicActivity.class).putExtra("book", "1004"));
        RecyclerView list = screen.mZoomRecyclerView;
        UiWait.until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        // Each event is followed by a 50 ms idle, so the two down/up pairs fall close together in
        // time.
        for (int i = 0; i < 2; i++) {     // a double tap zooms in
            touch(list, MotionEvent.ACTION_DOWN, 300);
            touch(list, MotionEvent.ACTION_UP, 300);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The drag runs from y 900 up to 300 in 50 px steps. The finger moving up must scroll the
        // list down, which makes the offset greater than 0.
        touch(list, MotionEvent.ACTION_DOWN, 900);
        for (int y = 850; y >= 300; y -= 50) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 300);
        assertTrue(list.computeVerticalScrollOffset() > 0);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 300, with down time and event time both set to now. The event is recycled
        // once it has been dispatched, and then 50 ms of main-looper time pass so posted work runs
        // between events.
        MotionEvent e = MotionEvent.obtain(now, now, action, 300, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

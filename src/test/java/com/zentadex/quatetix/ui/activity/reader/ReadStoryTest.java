package com.zentadex.quatetix.ui.activity.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ReadStoryAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Book;
import server.StubServer;

/**
 * A chat story opened from its book page shows its chapter's first line in a list that fills
 * the screen (a role's name above its line beside the avatar, narration centred), each tap on it
 * reveals the next one, a press held on it reads the lines in turn, taps past the chapter's
 * last line lead on to the next chapter, and the top-right menu's 目录 shows the chapters. A chapter
 * opens at the lines read in it before, as many as it still has.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadStoryTest {

    @Test
    public void revealsTheLinesTapByTapAndGoesOnToTheNextChapter() throws Exception {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        Activity page = AppLauncher.start(new Intent(app, BookDetailNewActivity.class).putExtra("book", "1005"));
        UiWait.until(() -> "午夜来电".equals(((TextView) page.findViewById(R.id.tv_book_name)).getText().toString()));
        page.findViewById(R.id.tv_read).performClick();
        ReadStoryActivity screen = (ReadStoryActivity) AppLauncher.start(shadowOf(app).getNextStartedActivity());
        List<StoryMessageBean> shown = ((ReadStoryAdapter) screen.mRecyclerView.getAdapter()).getData();

        UiWait.until(() -> shown.size() == 2);
        assertTrue(screen.mRecyclerView.getHeight() > screen.getWindow().getDecorView().getHeight() / 2);
        assertEquals("凌晨一点，林晚的手机亮了。", shown.get(0).getContent());
        assertEquals("next", shown.get(1).getAlign());
        tap(screen.mRecyclerView);
        assertEquals(3, shown.size());
        assertEquals("你还醒着吗？", shown.get(1).getContent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a role's name stands above its line, beside its avatar; the narration is centred
        View line = UiWait.first(screen.mRecyclerView, v -> v.getId() == R.id.tv_content && v.isShown());
        View name = ((View) line.getParent()).findViewById(R.id.tv_name);
        View avatar = ((View) line.getParent()).findViewById(R.id.iv_avatar);
        assertTrue(name.getBottom() <= line.getTop());
        assertTrue(name.getLeft() >= avatar.getRight() || name.getRight() <= avatar.getLeft());
        View narration = UiWait.first(screen.mRecyclerView, v -> v.getId() == R.id.read_center_txv);
        assertEquals(((View) narration.getParent()).getWidth() / 2f, (narration.getLeft() + narration.getRight()) / 2f, 2f);

        hold(screen.mRecyclerView);     // auto-read: the lines come in turn
        UiWait.until(() -> shown.size() == 5);
        assertEquals("你是谁？", shown.get(2).getContent());
        assertEquals("别开灯。", shown.get(3).getContent());

        for (int taps = 0; taps < 12 && !"你在对面楼？".equals(shown.get(0).getContent()); taps++) {
            tap(screen.mRecyclerView);
            UiWait.until(() -> !shown.isEmpty());
        }
        assertEquals("你在对面楼？", shown.get(0).getContent());

        // the top-right menu's items say what they do; its 目录 shows the chapters
        screen.findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView catalog = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_story_category);
        assertEquals("目录", catalog.getText().toString());
        assertTrue(catalog.getWidth() > 0); // a user can tap it
        catalog.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_book_categroy).getVisibility());
    }

    @Test
    public void aChapterOpensAtTheLinesReadInItAndNoMoreThanItHas() throws Exception {
        UiWait.signedIn(false);
        // book 100 at its 52nd chapter and book 1005 at its 2nd run together to the same digits, 10051
        Book other = new Gson().fromJson(new Gson().toJson(StubServer.store().book("1005")), Book.class);
        other.book = "100";
        while (other.chapters.size() < 52) other.chapters.add(other.chapters.get(0));
        StubServer.store().books.put("100", other);
        try {
            ReadStoryActivity screen = opened("1005", 1);
            tap(screen.mRecyclerView);
            tap(screen.mRecyclerView);
            tap(screen.mRecyclerView);

            screen = opened("100", 51);
            List<StoryMessageBean> shown = ((ReadStoryAdapter) screen.mRecyclerView.getAdapter()).getData();
            assertEquals(2, shown.size());
            tap(screen.mRecyclerView);
            tap(screen.mRecyclerView);
            other.chapters.get(0).lines.subList(2, 7).clear();   // its author cuts the chapter to two lines
            screen = opened("100", 51);
            shown = ((ReadStoryAdapter) screen.mRecyclerView.getAdapter()).getData();
            assertEquals(3, shown.size());
            assertEquals("footer", shown.get(2).getAlign());
        } finally {
            StubServer.store().books.remove("100");   // the other tests know the data file's books alone
        }
    }

    private static ReadStoryActivity opened(String book, int chapterPos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadStoryActivity.class);
        ReadStoryActivity screen = (ReadStoryActivity) AppLauncher.start(intent.putExtra("book", book).putExtra("chapter_pos", chapterPos));
        UiWait.until(() -> ((ReadStoryAdapter) screen.mRecyclerView.getAdapter()).getData().size() > 1);
        return screen;
    }

    private static void hold(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(320);     // taps closer together count as one
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Signs in as a member and downloads book 1001 from its download screen once eight chapters are
 * listed. The result is checked in three places: chapter files in the cache manager, a chapter row
 * in the repository, and one book in the novels fragment of Mine's downloads.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.ui.activity.mine.MyDownloadActivity;
import com.zentadex.quatetix.ui.fragment.DownloadNovelFragment;


import app.session.BookCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Novels: a member downloads a book's chapters from its download page, their text lands in
 * the app's chapter files and rows (which the reader reads without the server), and the book is listed
 * under Mine's downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {

    @Test
    public void downloadsTheChaptersToFilesAndListsTheBookUnderMine() throws Exception {
        UiWait.signedIn(true);
        AppLauncher.hostServices();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = AppLauncher.start(new Intent(app, BookDownloadActivity.class).putExtra("book", "1001").putExtra("v_book", "星河剑歌"));
        RecyclerView chapters = screen.findViewById(R.id.recycler_view);
        UiWait.until(() -> chapters.getAdapter().getItemCount() == 8);

        screen.findViewById(R.id.tv_download).performClick();
        // The wait polls one chapter's file until it is non-empty. The file for 100101 is then
        // checked at once, as is that chapter's row, whose title comes from the stub store.
        UiWait.until(() -> BookCacheManager.getInstance().findChapterFile("1001", "100104").length() > 0);
        assertTrue(BookCacheManager.getInstance().findChapterFile("1001", "100101").length() > 0);
        assertEquals("第1章 山门外的少年", BookRepository.getInstance().getChapterById(100101L).getV_chapter());

        FragmentActivity mine = (FragmentActivity) AppLauncher.start(new Intent(app, MyDownloadActivity.class));
        // The novels tab is found by type among the activity's fragments; get() throws if none is
        // attached.
        Fragment novels = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadNovelFragment).findFirst().get();
        RecyclerView books = novels.getView().findViewById(R.id.recycler_view);
        // One item means the downloaded book is the only one listed.
        UiWait.until(() -> books.getAdapter().getItemCount() == 1);
    }
}

/*
 * Downloads an audiobook's tracks for a member through the DownloadManager singleton and checks
 * what lands in app storage. ListenBookDownloadActivity lists book 1006's five tracks, and
 * select-all then download queues them. The test waits for the manager to go idle, and four end up
 * stored while track 100604 is missing. MyDownloadActivity's DownloadAudioFragment lists the album
 * with a count and size taken from the same manager. DownloadAlbumActivity, opened from that row,
 * deletes a track's file and its record.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.util.FileSizeUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.mine.DownloadAlbumActivity;
import com.zentadex.quatetix.ui.activity.mine.MyDownloadActivity;
import com.zentadex.quatetix.ui.fragment.DownloadAudioFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member chooses an audiobook's tracks, they download from the server into the app's
 * storage (the paid one he hasn't bought is refused), the book is listed under Mine's downloads
 * with its size and count, and a track deleted there leaves the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenBookDownloadTest {

    @Test
    public void downloadsTheChosenTracksListsThemUnderMineAndDeletesOne() throws Exception {
        UiWait.signedIn(true);
        Application app = RuntimeEnvironment.getApplication();
        // The extras carry the book id, title, an empty cover and the author, as the screen reads
        // them.
        Activity screen = AppLauncher.start(new Intent(app, ListenBookDownloadActivity.class).putExtra("book", "1006")
                .putExtra("v_book", "夜航电台").putExtra("cover", "").putExtra("author", "夜航"));
        RecyclerView chapters = screen.findViewById(R.id.recycler_view);
        UiWait.until(() -> chapters.getAdapter().getItemCount() == 5);

        screen.findViewById(R.id.ll_option_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();     // a tapped view takes taps again once the screen has drawn
        screen.findViewById(R.id.tv_download).performClick();
        DownloadManager downloads = DownloadManager.getInstance();
        // Reading the manager while it still downloads would see a partial set, so the test waits
        // until it is idle.
        UiWait.until(() -> !downloads.isDownloading());
        // Every manager query here passes true as its second argument. Four of the five listed
        // tracks are stored because the refused one never is.
        assertEquals(4, downloads.getDownloadedTracks(1006, true).size());
        // 100604 is the paid track the server refused, so the manager holds no record of it.
        assertNull(downloads.findTrack(100604, true));
        Track first = downloads.findTrack(100601, true);
        File file = new File(downloads.getDownloadedPath(first));
        // An exact length ties the stored file to the full body the server sent for this track, so
        // a cut-off or padded write fails.
        assertEquals(44 + 90 * 8000, file.length());

        FragmentActivity mine = (FragmentActivity) AppLauncher.start(new Intent(app, MyDownloadActivity.class));
        // The activity holds several fragments, and finding this one by type does not depend on
        // their order.
        Fragment audio = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadAudioFragment).findFirst().get();
        RecyclerView albums = audio.getView().findViewById(R.id.recycler_view);
        UiWait.until(() -> albums.getChildCount() == 1);
        View album = albums.getChildAt(0);
        assertEquals("4集", ((TextView) album.findViewById(R.id.tv_chapter_count)).getText().toString());
        // The size is formatted with the same FileSizeUtils call, so the check doesn't depend on
        // rounding or units.
        assertEquals(FileSizeUtils.formatFileSize(downloads.getBookSize(1006, true)),
                ((TextView) album.findViewById(R.id.tv_book_download_size)).getText().toString());

        album.performClick();
        Activity tracks = AppLauncher.settle(mine, 300);
        assertTrue(tracks instanceof DownloadAlbumActivity);
        RecyclerView list = tracks.findViewById(R.id.recycler_view);
        UiWait.until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        // The file is checked with no wait after the tap, so deleting must happen within the click
        // itself.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertFalse(file.exists());
        assertEquals(3, downloads.getDownloadedTracks(1006, true).size());
    }
}

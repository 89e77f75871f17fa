/*
 * Checks ProfileInfoActivity for book 1005's author, taken from the StubServer store. The first
 * test adds two books to the author's shelf before any screen loads and follows the writer link
 * from BookDetailNewActivity. It expects the name, an ID line and two tabs, each listing two
 * books. The second test stacks a book page, the author's page and another book page, then
 * finishes and destroys the covered author's page. Back on each book page in turn must leave the
 * bottom one finishing.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Book;
import server.Store;
import server.StubServer;
import server.User;

/**
 * A book's author, opened from the book's page, shows who they are, the books they wrote and the books on their shelf;
 * back closes the page shown, also after an author's page beneath it closed while covered.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    @Test
    public void showsTheUsersWorksAndShelf() {
        UiWait.signedIn(false);
        Store store = StubServer.store();
        Book written = store.book("1005");
        User author = store.users.get(Long.parseLong(written.author));
        // The shelf is keyed by book id; these two entries are what the shelf tab should list.
        author.shelf.put("1002", 0L);
        author.shelf.put("1003", 0L);

        Activity book = Robolectric.buildActivity(BookDetailNewActivity.class, new Intent().putExtra("book", "1005")).setup().get();
        UiWait.until(() -> ((TextView) book.findViewById(R.id.tv_book_name)).getText().length() > 0);
        book.findViewById(R.id.tv_writer).performClick();
        // Opening the profile from the intent the tap started uses the user extra the book page
        // puts in.
        Intent intent = shadowOf(book).getNextStartedActivity();
        ProfileInfoActivity page = Robolectric.buildActivity(ProfileInfoActivity.class, intent).setup().get();
        UiWait.until(() -> page.mNameTv.getText().toString().equals(author.name));
        assertEquals("ID:" + author.id, page.mJointimeTv.getText().toString());
        assertEquals(2, page.mTabLayout.getTabCount());
        // The tab fragments attach after setup, so the list is read only once both exist.
        UiWait.until(() -> page.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        // The second tab's view is created after the first, so its list may be missing when the
        // first is ready.
        UiWait.until(() -> tabs.get(1).getView() != null);
        assertEquals(2, books(tabs.get(0)));
        // The shelf tab's two rows are the two entries seeded above.
        assertEquals(2, books(tabs.get(1)));
    }

    @Test
    public void backClosesTheBookPageAfterTheAuthorsPageAboveItClosedWhileCovered() {
        UiWait.signedIn(false);
        String author = StubServer.store().book("1005").author;
        Activity book = Robolectric.buildActivity(BookDetailNewActivity.class, new Intent().putExtra("book", "1005")).setup().get();
        // Kept as a controller so its lifecycle can be driven by hand below.
        ActivityController<ProfileInfoActivity> profile = Robolectric.buildActivity(ProfileInfoActivity.class, new Intent().putExtra("user", author)).setup();
        Activity top = Robolectric.buildActivity(BookDetailNewActivity.class, new Intent().putExtra("book", "1002")).setup().get();
        // Finishing and then running pause, stop and destroy while another page covers it is the
        // case where a page beneath closes without coming back to the front.
        profile.get().finish();
        profile.pause().stop().destroy();
        UiWait.back(top);
        // Back is pressed on the top page first, then on the bottom book page, which must then be
        // finishing.
        UiWait.back(book);
        assertTrue(book.isFinishing());
    }

    private static int books(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }
}

package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Book;
import server.Store;
import server.StubServer;
import server.User;

/** J28: a user's page shows who they are, the books they wrote and the books on their shelf. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    @Test
    public void showsTheUsersWorksAndShelf() {
        UiWait.signedOutWithServer();
        Store store = StubServer.store();
        Book written = store.books.values().iterator().next();
        User author = store.newUser(written.v_author);
        author.shelf.put("1002", 0L);
        author.shelf.put("1003", 0L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActivity.class)
                .putExtra("user", String.valueOf(author.id));
        ProfileInfoActivity page = Robolectric.buildActivity(ProfileInfoActivity.class, intent).setup().get();
        UiWait.until(() -> page.mNameTv.getText().toString().equals(author.name));
        assertEquals("ID:" + author.id, page.mJointimeTv.getText().toString());
        assertEquals(2, page.mTabLayout.getTabCount());
        UiWait.until(() -> page.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        UiWait.until(() -> tabs.get(1).getView() != null);
        long works = store.books.values().stream().filter(b -> b.v_author.equals(author.name)).count();
        assertEquals(works, books(tabs.get(0)));
        assertEquals(2, books(tabs.get(1)));
    }

    private static int books(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }
}

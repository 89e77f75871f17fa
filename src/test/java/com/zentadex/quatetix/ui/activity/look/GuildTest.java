/*
 * Checks the guild screens under Robolectric, each test signing a reader in through UiWait and
 * following the screens with AppLauncher. Book 1001's hall lists two guilds, and the time-sort
 * view reverses which one is on top. After that sort, each row must show only its own guild's
 * stars. Applying from GuildDetailActivity changes the button's label and records the guild in the
 * user's guilds map as apply. Creating runs the name, intro and completion screens in order for
 * book 1002, ends in the hall with the user joined, and MyGuildActivity then lists the new guild.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.mine.MyGuildActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.User;

/**
 * The intermediate version's guilds: a book's guild hall, a guild's page and applying to join; creating a guild,
 * which then stands among the user's guilds.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildTest {

    /**
     * Reads a laid-out child view, not an adapter position, so the row must already be bound and
     * on screen.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_guild)).getText().toString();
    }

    @Test
    public void hallSortsTheBooksGuildsAndTheReaderAppliesToOne() throws Exception {
        User me = UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        GuildIndexActivity hall = (GuildIndexActivity) AppLauncher.start(
                new Intent(app, GuildIndexActivity.class).putExtra("book", "1001"));
        RecyclerView list = hall.findViewById(R.id.recycler_view);
        // Two items alone can precede layout; also waiting for a child keeps name() from reading a
        // row that isn't bound yet.
        UiWait.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("晨读会", name(list, 0));
        // The wait below only passes once the other guild has moved to the top, which shows the
        // sort reloaded the list.
        hall.mGuildTimeView.performClick();
        UiWait.until(() -> "夜读社".equals(name(list, 0)));

        list.getChildAt(0).performClick();
        // The activity the row's tap started is taken from the hall and cast, so the test fails if
        // the row opened any other screen.
        GuildDetailActivity detail = (GuildDetailActivity) AppLauncher.settle(hall, 300);
        UiWait.until(() -> "我要加入".equals(detail.mJoinIv.getText().toString()));
        assertEquals("夜读社", detail.mGuildTv.getText().toString());
        detail.mJoinIv.performClick();
        UiWait.until(() -> "申请中".equals(detail.mJoinIv.getText().toString()));
        // The key is the id of the guild applied to; its state is apply, not join, until the guild
        // accepts.
        assertEquals("apply", me.guilds.get("700002"));
    }

    @Test
    public void aRowShowsOnlyItsOwnGuildsStarsAfterTheSortChanges() throws Exception {
        UiWait.signedIn(false);
        GuildIndexActivity hall = (GuildIndexActivity) AppLauncher.start(
                new Intent(RuntimeEnvironment.getApplication(), GuildIndexActivity.class).putExtra("book", "1001"));
        RecyclerView list = hall.findViewById(R.id.recycler_view);
        // Waiting for three stars on the first row fixes a starting state before the sort, so a
        // rebound row that kept its old stars would show up in the asserts below.
        UiWait.until(() -> list.getChildCount() == 2 && stars(list, 0) == 3);
        hall.mGuildTimeView.performClick();
        UiWait.until(() -> "夜读社".equals(name(list, 0)));
        assertEquals(0, stars(list, 0)); // a guild without stars
        assertEquals(3, stars(list, 1));
    }

    private static int stars(RecyclerView list, int row) {
        // Counts the child views of the star container, which the asserts take as the number of
        // stars shown.
        return ((ViewGroup) list.getChildAt(row).findViewById(R.id.ll_star)).getChildCount();
    }

    @Test
    public void createsAGuildFromNameIntroAndEmblem() throws Exception {
        User me = UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        GuildCreateNameActivity name = (GuildCreateNameActivity) AppLauncher.start(
                new Intent(app, GuildCreateNameActivity.class).putExtra("book", "1002"));
        name.mNameEt.setText("书虫会");
        name.findViewById(R.id.tv_right).performClick();
        GuildCreateIntroActivity intro = (GuildCreateIntroActivity) AppLauncher.settle(name, 300);
        intro.mInfoEt.setText("一起读完这本书");
        intro.findViewById(R.id.tv_right).performClick();
        GuildCreateCompleteActivity complete = (GuildCreateCompleteActivity) AppLauncher.settle(intro, 300);

        // The emblem is handed in as a picked image; the layout stops refreshing once that upload
        // has been handled.
        complete.onActivityResult(201, 1004, UiWait.pickedImage());
        UiWait.until(() -> !complete.mSwipeLayout.isRefreshing());
        complete.findViewById(R.id.tv_right).performClick();
        // The map fills only when the create call reaches the store, so this wait marks creation
        // done.
        UiWait.until(() -> !me.guilds.isEmpty());
        // The creator is stored as joined, not as applying.
        assertEquals("join", me.guilds.values().iterator().next());
        assertTrue(AppLauncher.settle(complete, 300) instanceof GuildIndexActivity);

        // A fresh My Guilds screen loads from the store, so its single row shows the new guild was
        // saved for this user.
        RecyclerView mine = AppLauncher.start(new Intent(app, MyGuildActivity.class)).findViewById(R.id.recycler_view);
        UiWait.until(() -> mine.getChildCount() == 1);
        assertEquals("书虫会", name(mine, 0));
    }
}

/*
 * Drives the launcher start three times in one test, and each part relies on what the earlier ones
 * leave behind. First, declining twice closes the app without a visitor session. Next, agreeing
 * signs in a visitor and shows the reading-preference screen, and skipping it lands on
 * IndexMainActivity with four tab fragments. Last, after the stack is cleared, the splash opens a
 * book detail over a single main screen. start() is the shared entry point, and settle() returns
 * whichever activity is on top once time has passed.
 */
package com.zentadex.quatetix.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.readPreference.SelReadPreferenceActivity;
import com.zentadex.quatetix.ui.fragment.BookshelfFragment;
import com.zentadex.quatetix.ui.fragment.CommunityFragment;
import com.zentadex.quatetix.ui.fragment.LookRootFragmentV2;
import com.zentadex.quatetix.ui.fragment.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.session.UserSession;
import server.StubServer;

/** The start, as the manifest's launcher intent starts LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's picture decodes, as at the start
public class LaunchActivityTest {

    /**
     * Runs once before any test, so the server property is already set when the first activity
     * starts.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
    }

    /**
     * Builds the MAIN/LAUNCHER intent limited to the app's own package, so the manifest resolves
     * it to the launcher activity.
     */
    static Activity start() throws Exception {
        AppLauncher.hostServices();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return AppLauncher.settle(AppLauncher.start(main), 1500);
    }

    /**
     * Returns the tab's label, which is the first TextView under the tab's view that UiWait.first
     * matches.
     */
    private static TextView label(Activity a, int tab) {
        return (TextView) UiWait.first(a.findViewById(tab), v -> v instanceof TextView);
    }

    @Test
    public void disagreeingStopsTheStartAgreeingAsksThePreferenceThenOpensTheLookTab() throws Exception {
        // Disagreeing, then disagreeing in the confirmation, closes the app without signing in.
        Activity a = start();
        assertTrue(a instanceof LaunchActivity);
        AppLauncher.find(a, "btn_disagree").performClick();
        // Settles so the confirmation shows; its decline button has the same id, so the second
        // find reaches it.
        a = AppLauncher.settle(a, 1000);
        // The first decline only asks for confirmation, so the activity must still be alive.
        assertFalse(a.isFinishing());
        AppLauncher.find(a, "btn_disagree").performClick();
        assertTrue(a.isFinishing());
        assertFalse(UserSession.getInstance().isVisitorLogin());

        // The next start asks again; agreeing signs in a visitor and asks the reading preference.
        a = start();
        AppLauncher.find(a, "btn_agree").performClick();
        a = AppLauncher.settle(a, 1500);
        assertTrue(a.getClass().getName(), a instanceof SelReadPreferenceActivity);
        assertTrue(UserSession.getInstance().isVisitorLogin());

        AppLauncher.find(a, "tv_skip").performClick();
        a = AppLauncher.settle(a, 1500);
        assertTrue(a.getClass().getName(), a instanceof IndexMainActivity);
        // The tabs are checked by fragment tag: tags 1 to 4 must hold the shelf, look, community
        // and mine fragments, in that order.
        FragmentManager tabs = ((FragmentActivity) a).getSupportFragmentManager();
        assertTrue(tabs.findFragmentByTag("channelTag1") instanceof BookshelfFragment);
        assertTrue(tabs.findFragmentByTag("channelTag2") instanceof LookRootFragmentV2);
        // Only the look tab's fragment is required to be visible.
        assertTrue(tabs.findFragmentByTag("channelTag2").isVisible());
        assertTrue(tabs.findFragmentByTag("channelTag3") instanceof CommunityFragment);
        assertTrue(tabs.findFragmentByTag("channelTag4") instanceof MineFragment);
        assertTrue(a.findViewById(R.id.ll_look).isSelected());
        // the selected tab's label is marked by its colour
        assertNotEquals(label(a, R.id.ll_follow).getCurrentTextColor(), label(a, R.id.ll_look).getCurrentTextColor());

        // Later starts ask nothing and show the splash; its detail (shown once its picture has loaded) opens what it
        // shows (its book) over the main screen, which is started once.
        ActivityStack.finishAllActivities();
        // The stack was emptied first, so this start comes up as a fresh launch that has already
        // agreed.
        Activity splash = start();
        // find returns null when no view has that id, which proves the agreement dialog is gone.
        assertNull(AppLauncher.find(splash, "btn_agree"));
        // The detail view appears only after the splash picture loads, so this polls instead of
        // settling for a fixed time.
        UiWait.until(() -> AppLauncher.find(splash, "iv_bottom_click_detail") != null);
        AppLauncher.find(splash, "iv_bottom_click_detail").performClick();
        a = AppLauncher.settle(splash, 1500);
        assertTrue(a.getClass().getName(), a instanceof BookDetailNewActivity);
        // Finishing the detail must reveal the main screen that was started underneath it.
        a.finish();
        a = AppLauncher.settle(a, 1000);
        assertTrue(a.getClass().getName(), a instanceof IndexMainActivity);
        // The main screen on top must be the very instance the ActivityStack holds, which shows it
        // was started once.
        assertSame(a, ActivityStack.getActivity(IndexMainActivity.class));
    }
}

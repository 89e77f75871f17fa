package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** The earlier version's jobs (O1-O8), each from WelcomeActivity as the host starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /** The start, skipped: the main screen on its discover tab. */
    private static Activity main() throws Exception {
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        AppLauncher.find(a, "rp_ad").performClick();
        return AppLauncher.settle(a, 1500);
    }

    private static User signedIn() {
        User u = new User();
        u.id = StubServer.store().newId();
        u.name = "旧版读者";
        StubServer.store().users.put(u.id, u);
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        UserPrefs.setUserId(RuntimeEnvironment.getApplication(), String.valueOf(u.id));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + u.id + "\",\"is_member\":\"0\"}");
        return u;
    }

    private static String text(Activity a, String id) {
        return ((TextView) AppLauncher.find(a, id)).getText().toString();
    }

    @Test
    public void o1TheStartKeepsTheThemeAndUpdateAndOpensTheMainScreen() throws Exception {
        Activity a = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        long end = System.currentTimeMillis() + 15000;
        while (!(a instanceof MainActivity) && System.currentTimeMillis() < end) {
            a = AppLauncher.settle(a, 500);
        }
        assertTrue(a instanceof MainActivity);
        assertTrue(UserPrefs.getThemeJson(a).contains("head_color"));
        assertTrue(UserPrefs.getUpdateJson(a).contains("3.9.69"));
    }

    @Test
    public void o2TheTabsSwitchAndMyTabAsksASignedOutUserToSignIn() throws Exception {
        Activity a = main();
        AppLauncher.find(a, "ll_shequ").performClick();
        AppLauncher.settle(a, 1000);
        assertTrue(((MainActivity) a).currentFragment instanceof com.zentadex.quatetix.fragment.ShequFragment);
        AppLauncher.find(a, "ll_toread").performClick();
        assertEquals("暂无最近阅读，快去发现", ShadowToast.getTextOfLatestToast());
        AppLauncher.find(a, "ll_my").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void o3DiscoverShowsTheBooksAndSearchFindsOne() throws Exception {
        Activity a = main();
        assertTrue(text(a, "tv_class1").length() > 0);
        AppLauncher.find(a, "iv_search").performClick();
        Activity search = AppLauncher.settle(a, 1000);
        assertTrue(search instanceof SearchActivity);
        EditText input = (EditText) AppLauncher.find(search, "et_search");
        input.setText("星河");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppLauncher.settle(search, 1000);
        assertEquals(1, ((SearchActivity) search).resultAdapter.getCount());
    }
}

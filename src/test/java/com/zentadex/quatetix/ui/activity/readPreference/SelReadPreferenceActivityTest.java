/*
 * Signs in a stub-server visitor through UserSession, opens the preference screen and checks that
 * its title has text. After the female option is chosen, next is tapped on three pages, each tap
 * followed by a settle and a sleep of the activity's own INTERVAL_TIME. The front activity must
 * then be the main screen, and the visitor's channel on the server must equal CHANNEL_FEMALE.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import server.StubServer;
import server.User;

/** A new visitor picks a reading preference; it is sent to the server and the main screen follows. */
@RunWith(RobolectricTestRunner.class)
public class SelReadPreferenceActivityTest {

    @BeforeClass
    public static void server() {
        // Set once before any test in the class, so the property already holds the stub server's
        // address when the activity starts.
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
    }

    @Test
    public void theChoiceIsSavedOnTheServerAndTheMainScreenOpens() throws Exception {
        User visitor = StubServer.store().visitor("device-j2", "", "");
        UserSession.getInstance().setAuthCode(visitor.authCode);
        UserSession.getInstance().setVisitorLogin(true);
        Activity a = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), SelReadPreferenceActivity.class));
        a = AppLauncher.settle(a, 1000);
        assertTrue(((android.widget.TextView) AppLauncher.find(a, "tv_title")).length() > 0);
        AppLauncher.find(a, "rb_woman").performClick();
        // Three taps of next walk through the pages; after the last one, settle returns the main
        // screen.
        for (int page = 0; page < 3; page++) {
            AppLauncher.find(a, "tv_next").performClick();
            a = AppLauncher.settle(a, 1000);
            Thread.sleep(SelReadPreferenceActivity.INTERVAL_TIME);
        }
        assertTrue(a instanceof IndexMainActivity);
        assertEquals(SelReadPreferenceActivity.CHANNEL_FEMALE, visitor.featureChannel);
    }
}

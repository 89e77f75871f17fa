/*
 * Signs in a separate stub-server visitor and opens the preference editor reached from Mine. It
 * picks the female option and confirms with the right-hand title button. After settling, the
 * visitor's channel on the server must equal the activity's FEMALE constant, and the editor must
 * be finishing.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zentadex.quatetix.AppLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import server.StubServer;
import server.User;

/** Later: the reading preference is changed from Mine, sent to the server, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SelReadPreferenceModifyActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    @Test
    public void aChangedChannelIsSavedOnTheServer() throws Exception {
        // Its device id differs from the one in the first-time preference test, so each test gets
        // its own visitor.
        User visitor = StubServer.store().visitor("device-j2-modify", "", "");
        UserSession.getInstance().setAuthCode(visitor.authCode);
        UserSession.getInstance().setVisitorLogin(true);
        Activity a = AppLauncher.settle(AppLauncher.start(
                new Intent(RuntimeEnvironment.getApplication(), SelReadPreferenceModifyActivity.class)), 1000);

        AppLauncher.find(a, "rb_woman").performClick();
        AppLauncher.find(a, "tv_right").performClick();
        AppLauncher.settle(a, 1500);

        assertEquals(SelReadPreferenceModifyActivity.FEMALE, visitor.featureChannel);
        assertTrue(a.isFinishing());
    }
}

package com.zentadex.quatetix.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.AppConfigManager;
import server.StubServer;

/**
 * The splash ad at start: the server's splash asks for an ad only, the ad goes through
 * AdManagerEngine to the ad SDK stand-in, which has none; the app goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashNoFillTest {

    @Test
    public void aSplashAdThatDoesNotComeLeadsOnToTheMainScreen() throws Exception {
        UiWait.signedOutWithServer();
        StubServer.store().data.getAsJsonObject("splash").addProperty("type", "only_ad");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = AppLauncher.settle(AppLauncher.start(launcher), 1500);
        AppLauncher.find(first, "btn_agree").performClick();
        AppLauncher.settle(first, 1500);

        AppConfigManager.getInstance().setShowReadPreference(false);   // the reader has chosen what to read
        Activity second = AppLauncher.settle(AppLauncher.start(launcher), 6000);

        assertTrue(second.getClass().getName(), second instanceof IndexMainActivity);
    }
}

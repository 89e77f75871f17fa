package com.zentadex.quatetix.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.setting.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * From the app's start (privacy agreed, reading preference skipped): on the Mine tab a
 * visitor's tap on the avatar asks for sign-in (one-key sign-in being unavailable, the SMS screen),
 * and the settings row opens without sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    @Test
    public void avatarAsksForSignInAndSettingsOpen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity a = AppLauncher.settle(AppLauncher.start(launcher), 1500);
        AppLauncher.find(a, "btn_agree").performClick();
        a = AppLauncher.settle(a, 1500);
        AppLauncher.find(a, "tv_skip").performClick();
        Activity main = AppLauncher.settle(a, 1500);
        assertTrue(main instanceof IndexMainActivity);
        AppLauncher.find(main, "ll_mine").performClick();
        main = AppLauncher.settle(main, 1000);

        AppLauncher.find(main, "iv_user_head").performClick();
        Activity top = AppLauncher.settle(main, 1000);
        assertTrue(top instanceof LoginActivity);
        top.finish();
        main = AppLauncher.settle(top, 1000);

        assertTrue(AppLauncher.find(main, "rl_setting").getHeight() > 0); // a row with room, not 0 px
        AppLauncher.find(main, "rl_setting").performClick();
        assertTrue(AppLauncher.settle(main, 1000) instanceof SettingActivity);
    }
}

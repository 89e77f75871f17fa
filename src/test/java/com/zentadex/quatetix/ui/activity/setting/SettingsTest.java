package com.zentadex.quatetix.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.session.ReadSettings;

/**
 * The settings' switches store night mode and volume-key paging, the push switch leads to the
 * system's notification settings, the update check asks the server, and the rows open about, teen
 * mode and (one-key sign-in being unavailable) the SMS sign-in to switch accounts. Back closes the
 * page shown, also after a page beneath it closed while covered.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesAreStoredAndRowsLeadOn() throws Exception {
        UiWait.signedOutWithServer();
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.accountManage.getVisibility());

        boolean night = ReadSettings.getInstance().isNightMode();
        settings.mNightModeSwitchBtn.performClick();
        assertEquals(!night, ReadSettings.getInstance().isNightMode());
        boolean volumeKeys = ReaderSettings.getInstance().isVolumeTurnPage();
        settings.mCbKeyturn.performClick();
        assertEquals(!volumeKeys, ReaderSettings.getInstance().isVolumeTurnPage());
        settings.switch_push.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        settings.findViewById(R.id.rl_check_update).performClick();
        UiWait.until(() -> settings.getString(R.string.toast_is_the_last_version).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(opens(settings, R.id.rl_about, AboutActivity.class));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_private)).getText().length() > 0); // the privacy link has words to tap
        assertTrue(opens(settings, R.id.adolescent_model_manage, AdolescentModelSettingActivity.class));
        assertTrue(opens(settings, R.id.rl_switch_account, LoginActivity.class));

        // Rating hands the market link to the phone's market: nothing of the app opens, the settings stay.
        SettingActivity shown = (SettingActivity) AppLauncher.start(new Intent(app, SettingActivity.class));
        shown.findViewById(R.id.rl_add_like).performClick();
        assertSame(shown, AppLauncher.settle(shown, 500));
    }

    @Test
    public void backClosesThePageBeneathAfterAPageBetweenClosedWhileCovered() {
        AboutActivity beneath = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ActivityController<ContactUsActivity> between = Robolectric.buildActivity(ContactUsActivity.class).setup();
        AboutUsActivity top = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        between.get().finish();
        between.pause().stop().destroy();
        UiWait.back(top);
        UiWait.back(beneath);
        assertTrue(beneath.isFinishing());
    }

    private static boolean opens(SettingActivity settings, int row, Class<?> screen) {
        settings.findViewById(row).performClick();
        // Lets the tap's debouncing end before the next one.
        UiWait.until(() -> true);
        return screen.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

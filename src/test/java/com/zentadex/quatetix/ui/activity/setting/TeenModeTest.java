/*
 * Drives teen mode from the settings page through its setting, password, confirm and close screens
 * with AppLauncher, checking toasts, titles and DailyState. A saved date in DailyState is present
 * only between a confirmed password and the matching close, so the test reads it as the mark that
 * teen mode is on. The first test also opens and leaves the teen-mode screen once before the real
 * flow. The second test only checks that the account page's row leads to the same screen. Uncaught
 * exceptions fail the tests between @Before and @After.
 */
package com.zentadex.quatetix.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.utils.DailyState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Teen mode is turned on with a 4-digit password typed twice; while it is on the settings
 * screen can't be left; only the same password turns it off. The screen opened and left before
 * is gone and hears nothing of it.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    @Before
    public void crashesFail() {
        UiWait.uncaughtFails(true);
    }

    @After
    public void crashesPrint() {
        UiWait.uncaughtFails(false);
    }

    @Test
    public void passwordTurnsTeenModeOnAndOnlyItTurnsItOff() throws Exception {
        UiWait.signedOutWithServer();
        Activity settingsPage = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settingsPage.findViewById(R.id.adolescent_model_manage).performClick();
        // The first teen-mode screen is opened and left with Back, so the flow below runs
        // alongside a finished earlier instance.
        Activity left = AppLauncher.settle(settingsPage, 300);
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(settingsPage, AppLauncher.settle(left, 300));

        settingsPage.findViewById(R.id.adolescent_model_manage).performClick();
        AdolescentModelSettingActivity settings = (AdolescentModelSettingActivity) AppLauncher.settle(settingsPage, 300);
        assertEquals("青少年模式未开启", settings.tv_title.getText().toString());

        settings.tv_open_adolescent_model.performClick();
        AdolescentModelPasswordSettingActivity password = (AdolescentModelPasswordSettingActivity) AppLauncher.settle(settings, 300);
        assertTrue(password.btnOpen.getText().length() > 0); // a word on the button, which no code sets here
        // Three digits are refused with a toast, and the screen stays for a full password.
        password.codeInputView.setText("123");
        password.btnOpen.performClick();
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        password.codeInputView.setText("1234");
        password.btnOpen.performClick();

        AdolescentModelPasswordConfirmActivity confirm = (AdolescentModelPasswordConfirmActivity) AppLauncher.settle(password, 300);
        // A confirmation that differs from "1234" is refused, and no date is saved.
        confirm.codeInputView.setText("4321");
        confirm.btnOpen.performClick();
        assertEquals("请输入正确的确认密码", ShadowToast.getTextOfLatestToast());
        assertFalse(DailyState.Companion.getInstance().hasSavedDate());
        confirm.codeInputView.setText("1234");
        confirm.btnOpen.performClick();
        // A matching confirmation returns to the setting screen, now titled as on and with a saved
        // date.
        assertEquals(settings, AppLauncher.settle(confirm, 300));
        assertEquals("已开启青少年模式", settings.tv_title.getText().toString());
        assertTrue(DailyState.Companion.getInstance().hasSavedDate());
        // onKeyDown returning true means Back is consumed, so the setting screen can't be left
        // while teen mode is on.
        assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        settings.tv_open_adolescent_model.performClick();
        AdolescentModelCloseActivity close = (AdolescentModelCloseActivity) AppLauncher.settle(settings, 300);
        // A wrong close password is refused and the saved date stays.
        close.codeInputView.setText("0000");
        close.btnOpen.performClick();
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertTrue(DailyState.Companion.getInstance().hasSavedDate());
        close.codeInputView.setText("1234");
        close.btnOpen.performClick();
        // The right password closes both the close screen and the setting screen, returning to the
        // settings page with the date cleared.
        assertEquals(settingsPage, AppLauncher.settle(close, 300));
        assertTrue(settings.isFinishing());
        assertFalse(DailyState.Companion.getInstance().hasSavedDate());
    }

    @Test
    public void theAccountPagesTeenModeRowOpensTheTeenModeScreen() throws Exception {
        UiWait.signedOutWithServer();
        Activity account = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class));
        UiWait.until(() -> account.findViewById(R.id.rl_adolescent).getHeight() > 0); // a row to tap, not 0 px
        account.findViewById(R.id.rl_adolescent).performClick();
        assertTrue(AppLauncher.settle(account, 300) instanceof AdolescentModelSettingActivity);
    }
}

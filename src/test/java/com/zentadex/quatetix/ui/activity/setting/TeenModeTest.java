package com.zentadex.quatetix.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.utils.DailyState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: teen mode is turned on with a 4-digit password typed twice; while it is on the settings
 * screen can't be left; only the same password turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    @Test
    public void passwordTurnsTeenModeOnAndOnlyItTurnsItOff() {
        AdolescentModelSettingActivity settings = Robolectric.buildActivity(AdolescentModelSettingActivity.class).setup().get();
        assertEquals("青少年模式未开启", settings.tv_title.getText().toString());

        settings.tv_open_adolescent_model.performClick();
        AdolescentModelPasswordSettingActivity password = next(AdolescentModelPasswordSettingActivity.class);
        assertTrue(password.btnOpen.getText().length() > 0); // a word on the button, which no code sets here
        password.codeInputView.setText("123");
        password.btnOpen.performClick();
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        password.codeInputView.setText("1234");
        password.btnOpen.performClick();

        AdolescentModelPasswordConfirmActivity confirm = next(AdolescentModelPasswordConfirmActivity.class);
        confirm.codeInputView.setText("4321");
        confirm.btnOpen.performClick();
        assertEquals("请输入正确的确认密码", ShadowToast.getTextOfLatestToast());
        assertFalse(DailyState.Companion.getInstance().hasSavedDate());
        confirm.codeInputView.setText("1234");
        confirm.btnOpen.performClick();
        UiWait.until(() -> "已开启青少年模式".equals(settings.tv_title.getText().toString()));
        assertTrue(DailyState.Companion.getInstance().hasSavedDate());
        assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        settings.tv_open_adolescent_model.performClick();
        AdolescentModelCloseActivity close = next(AdolescentModelCloseActivity.class);
        close.codeInputView.setText("0000");
        close.btnOpen.performClick();
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertTrue(DailyState.Companion.getInstance().hasSavedDate());
        close.codeInputView.setText("1234");
        close.btnOpen.performClick();
        UiWait.until(settings::isFinishing);
        assertFalse(DailyState.Companion.getInstance().hasSavedDate());
    }

    /** The screen the last tap started, as the app started it. */
    private static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
}

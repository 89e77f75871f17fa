package com.zentadex.quatetix.ui.activity.setting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import server.StubServer;
import server.User;

/**
 * Binding: a signed-in account without a phone taps the phone row; one-key binding being
 * unavailable, the app offers the SMS bind dialog, which binds the number once its code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    @Test
    public void bindsAPhoneBySmsWhenOneKeyIsUnavailable() {
        User me = UiWait.signedIn(false);
        Store store = StubServer.store();
        ActivityController<AccountManageActivity> screen = Robolectric.buildActivity(AccountManageActivity.class).setup();
        AccountManageActivity manage = screen.get();
        UiWait.until(() -> manage.findViewById(R.id.phone_root).getHeight() > 0); // a row to tap, not 0 px
        manage.findViewById(R.id.phone_root).performClick();
        UiWait.until(() -> dialog(manage) != null);
        BindPhoneNumberDialog d = dialog(manage);
        ((EditText) d.getView().findViewById(R.id.et_phone_number)).setText("13500001111");
        d.getView().findViewById(R.id.tv_verification_code).performClick();
        UiWait.until(() -> ((TextView) d.getView().findViewById(R.id.tv_verification_code)).getText().toString().startsWith("剩余"));
        ((EditText) d.getView().findViewById(R.id.et_input_verification_code)).setText(store.smsCodes.get("13500001111"));
        d.getView().findViewById(R.id.bt_verification).performClick();
        UiWait.until(() -> !d.isAdded());
        assertEquals("13500001111", me.phone);

        // The user leaves at once: the refresh the bind set off a second later finds the screen closed.
        manage.finish();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static BindPhoneNumberDialog dialog(AccountManageActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BindPhoneNumberDialog) {
                return (BindPhoneNumberDialog) f;
            }
        }
        return null;
    }
}

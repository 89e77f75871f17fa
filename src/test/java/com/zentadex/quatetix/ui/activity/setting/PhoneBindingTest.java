/*
 * Takes a signed-in account through changing its phone to a number that another account holds, all
 * against StubServer's store. The first attempt is refused, the holder's number is unbound on the
 * conflict screen with an SMS code, the change is retried, and then the account is cancelled.
 * AppLauncher.start opens a screen and AppLauncher.settle yields the screen reached after a click.
 * Assertions read the store's User records alongside dialogs and toasts. requestAndEnterCode and
 * dialog are shared by the steps, and uncaught exceptions fail the test between @Before and
 * @After.
 */
package com.zentadex.quatetix.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberFailDialog;
import com.zentadex.quatetix.ui.dialog.UnBindPhoneNumberDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import server.Store;
import server.StubServer;
import server.User;

/**
 * Changing to a phone another account holds answers -2, and the app unbinds it there (with a
 * code sent to that phone) before the change goes through; then the account is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    /**
     * The number the holder account has at the start; both change attempts and the unbind target
     * it.
     */
    private static final String TAKEN = "13900002222";

    @Before
    public void crashesFail() {
        UiWait.uncaughtFails(true);
    }

    @After
    public void crashesPrint() {
        UiWait.uncaughtFails(false);
    }

    @Test
    public void changesToATakenPhoneAfterUnbindingItThenCancelsTheAccount() throws Exception {
        UiWait.signedOutWithServer();
        Store store = StubServer.store();
        User holder = UiWait.account(TAKEN);
        User me = UiWait.account("13900001111");
        // The session gets the auth code from the store's sign-in, and a UserBean parsed from the
        // account's own info JSON, so the app sees the phone stored for that account.
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);

        Activity account = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class));
        account.findViewById(R.id.phone_root).performClick();
        ChangePhoneNumberActivity screen = (ChangePhoneNumberActivity) AppLauncher.settle(account, 300);
        requestAndEnterCode(screen);
        screen.btChangePhoneNumber.performClick();
        // The first attempt ends in the bind-failure dialog, and the number stays with its holder.
        UiWait.until(() -> dialog(screen, BindPhoneNumberFailDialog.class) != null);
        assertEquals(TAKEN, holder.phone);

        dialog(screen, BindPhoneNumberFailDialog.class).getView().findViewById(R.id.tv_detail).performClick();
        BindPhoneNumFailDetailActivity conflict = (BindPhoneNumFailDetailActivity) AppLauncher.settle(screen, 300);
        conflict.findViewById(R.id.to_change_user).performClick();
        UiWait.until(() -> dialog(conflict, UnBindPhoneNumberDialog.class) != null);
        UnBindPhoneNumberDialog unbind = dialog(conflict, UnBindPhoneNumberDialog.class);
        unbind.tvVerificationCode.performClick();
        UiWait.until(() -> unbind.tvVerificationCode.getText().toString().startsWith("剩余"));
        // A wrong code is refused with a toast, and the unbind dialog stays open for the right
        // code.
        unbind.etInputVerificationCode.setText("12345");
        unbind.btVerification.performClick();
        UiWait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The right code is the one the store issued for the taken number when it was requested.
        unbind.etInputVerificationCode.setText(store.smsCodes.get(TAKEN));
        unbind.btVerification.performClick();
        // A successful unbind returns to the change screen, clears the holder's phone to "", and
        // the failure dialog is gone.
        assertEquals(screen, AppLauncher.settle(conflict, 300));
        assertEquals("", holder.phone);
        assertNull(dialog(screen, BindPhoneNumberFailDialog.class));

        // The change is retried with a newly requested code, and this time it goes through and
        // returns to the account page.
        requestAndEnterCode(screen);
        screen.btChangePhoneNumber.performClick();
        assertEquals(account, AppLauncher.settle(screen, 300));
        assertEquals(TAKEN, me.phone);

        Activity opened = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), ApplyCancelAccountActivity.class)), 300);
        assertTrue("opening the page cancels nothing", store.users.containsKey(me.id));
        ApplyCancelAccountActivity cancel = (ApplyCancelAccountActivity) opened;
        cancel.tvAuthCode.performClick();
        // The cancel button is enabled only after a code has been requested.
        UiWait.until(cancel.btCancelAccount::isEnabled);
        cancel.btCancelAccount.performClick();
        // Cancelling signs the session out and removes the account from the store.
        UiWait.until(() -> !UserSession.getInstance().isLoggedIn());
        assertFalse(store.users.containsKey(me.id));
    }

    private static void requestAndEnterCode(ChangePhoneNumberActivity screen) {
        screen.inputPhoneNumber.setText(TAKEN);
        screen.tvAuthCode.performClick();
        // The countdown text showing in the code button marks that the code request went through,
        // so the store now holds the code read on the next line.
        UiWait.until(() -> screen.tvAuthCode.getText().toString().startsWith("剩余"));
        screen.inputAuthCode.setText(StubServer.store().smsCodes.get(TAKEN));
    }

    /**
     * Looks in the activity's fragments and one level of their child fragments, and returns the
     * first of the given type in that order; it returns null when none matches, and deeper nesting
     * is not searched.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }
}

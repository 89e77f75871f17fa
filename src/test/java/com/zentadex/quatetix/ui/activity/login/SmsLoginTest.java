/*
 * Runs two sign-in flows against the stub server after signing out. The SMS flow types a phone
 * number and requests a code, then waits for the countdown text and reads the code the stub stored
 * for that phone. It then tries an empty code, a third-party button and a wrong code before the
 * right one. The account flow tries a wrong password and then the right one. Success is judged by
 * the screen finishing and by the user held in the session.
 */
package com.zentadex.quatetix.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import server.StubServer;

/**
 * One-key sign-in is not available, so the app's sign-in screen is the SMS one: a code is
 * requested, the server sends it, an empty or wrong code is refused, the right one signs in.
 * Third-party sign-in reports itself unavailable; the account screen signs in with a password.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Test
    public void signsInWithTheSmsCode() {
        UiWait.signedOutWithServer();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13800001111";
        screen.etPhoneNumber.setText(phone);
        screen.tvVerifyCode.performClick();
        // The button's text switching to one that starts with the remaining-time prefix shows the
        // request went out and the countdown began; only after that is the stub's stored code
        // read.
        UiWait.until(() -> screen.tvVerifyCode.getText().toString().startsWith("剩余"));
        assertTrue(screen.etPwd.getGlobalVisibleRect(new Rect()));
        String code = StubServer.store().smsCodes.get(phone);

        screen.ivLogin.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.ViewIds.iv_login_privacy).performClick();
        UiWait.until(screen.findViewById(R.ViewIds.iv_login_privacy)::isSelected);
        screen.findViewById(R.ViewIds.iv_qq).performClick();
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());

        // Picks a code that cannot match: if the stub sent 000000 the test types 000001, otherwise
        // it types 000000.
        screen.etPwd.setText(code.equals("000000") ? "000001" : "000000");
        screen.ivLogin.performClick();
        UiWait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance().isLoggedIn());

        screen.etPwd.setText(code);
        screen.ivLogin.performClick();
        UiWait.until(screen::isFinishing);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().isVisitorLogin());
        assertEquals(phone, UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void signsInWithAccountAndPassword() {
        UiWait.signedOutWithServer();
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        screen.accountEt.setText("reader");
        screen.passwordEt.setText("wrong");
        screen.findViewById(R.ViewIds.tv_login).performClick();
        // The toast is waited for rather than asserted at once, because it only appears after the
        // server's answer comes back.
        UiWait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        screen.passwordEt.setText("123456");
        screen.findViewById(R.ViewIds.tv_login).performClick();
        UiWait.until(screen::isFinishing);
        assertEquals("reader", UserSession.getInstance().getUser().getV_user());
    }
}

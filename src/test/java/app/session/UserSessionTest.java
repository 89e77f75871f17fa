package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session the start saves is the one the request headers (LoginManager) read, and a member
 * counts as one only while signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedSessionIsReadBackByHeadersAndMemberRule() {
        UserSession session = UserSession.getInstance();
        session.setAuthCode("code-42");
        assertEquals("code-42", LoginManager.sharedInstance().getAuthCode());

        UserBean user = new UserBean();
        user.setIs_member(1);
        session.setUser(user);
        assertFalse(session.isMember());
        session.setLoggedIn(true);
        assertTrue(session.isLoggedIn());
        assertTrue(session.isMember());
    }
}

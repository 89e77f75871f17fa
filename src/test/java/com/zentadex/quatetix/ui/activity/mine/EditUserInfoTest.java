package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import server.Store;
import server.StubServer;
import server.User;

/** J7: the profile's nickname and contact fields are saved to the server, and a picked avatar is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoTest {

    @Test
    public void savesTheProfileAndUploadsTheAvatar() throws Exception {
        UiWait.signedOutWithServer();
        Store store = StubServer.store();
        User me = store.newUser("书友");
        me.phone = "13700001111";
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        EditUserInfoActivity screen = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertEquals("13700001111", screen.mPhoneEt.getText().toString());
        screen.mUsernameEt.setText("");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(screen.getString(R.string.toast_nickname_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        screen.mUsernameEt.setText("夜读人");
        screen.mQQEt.setText("10001");
        screen.mContactAddressEt.setText("北京市");
        screen.findViewById(R.id.tv_right).performClick();
        UiWait.until(() -> "夜读人".equals(me.name));
        assertEquals("10001", me.im);
        assertEquals("北京市", me.receiverAddress);

        screen.findViewById(R.id.iv_head).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, 1004, UiWait.pickedImage());
        UiWait.until(() -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(me.avatarImage);
    }
}

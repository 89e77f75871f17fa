/*
 * Signs a stub-server user in by filling UserSession directly, then goes from the main screen to
 * the Mine tab and on to the profile editor. It checks each result against the server-side User
 * object the test holds. A save with an empty nickname must be refused with a toast. A second save
 * must copy the nickname, QQ field and contact address onto that User. One image is placed in the
 * media store so the picker has a single entry, and picking it must end in an upload toast, a
 * stored avatar and, back on Mine, the new nickname.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import app.session.UserSession;
import server.Store;
import server.StubServer;
import server.User;

/**
 * From the Mine tab: the profile's nickname and contact fields are saved to the server, an avatar
 * picked in the image picker is uploaded, and the Mine tab shows the new nickname.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditUserInfoTest {

    @Test
    public void savesTheProfileAndUploadsTheAvatar() throws Exception {
        UiWait.signedOutWithServer();
        Store store = StubServer.store();
        User me = store.newUser("书友");
        me.phone = "13700001111";
        // The session needs the auth code, the user bean parsed from the server's own info JSON
        // and the logged-in flag, so the Mine tab treats the user as signed in without passing
        // through the login screen.
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // settle hands back whichever activity is in front after the wait, which is why main is
        // reassigned after each tap and why the result after tapping the head can be cast to the
        // editor.
        Activity main = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), IndexMainActivity.class)), 1500);
        AppLauncher.find(main, "ll_mine").performClick();
        main = AppLauncher.settle(main, 1000);
        AppLauncher.find(main, "iv_user_head").performClick();
        EditUserInfoActivity screen = (EditUserInfoActivity) AppLauncher.settle(main, 1000);
        // The phone set on the server user before sign-in comes back prefilled, showing the editor
        // reads the session's user.
        assertEquals("13700001111", screen.mPhoneEt.getText().toString());
        screen.mUsernameEt.setText("");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(screen.getString(R.string.toast_nickname_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        screen.mUsernameEt.setText("夜读人");
        screen.mQQEt.setText("10001");
        screen.mContactAddressEt.setText("北京市");
        screen.findViewById(R.id.tv_right).performClick();
        // The QQ field is stored as im and the contact address as receiverAddress on the server
        // user.
        UiWait.until(() -> "夜读人".equals(me.name));
        assertEquals("10001", me.im);
        assertEquals("北京市", me.receiverAddress);

        // the device's one picture, picked in the image picker, comes back to the profile and is uploaded
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 32 by 32 RGB image is PNG-encoded in memory so its byte count can be declared as the
        // media size before the bytes are written through the inserted content URI.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        ContentValues picture = new ContentValues();
        picture.put(Media.DISPLAY_NAME, "picked.png");
        picture.put(Media.MIME_TYPE, "image/png");
        picture.put(Media.SIZE, png.size());
        Uri stored = screen.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = screen.getContentResolver().openOutputStream(stored)) {
            png.writeTo(out);
        }
        screen.findViewById(R.id.iv_head).performClick();
        Activity picker = AppLauncher.settle(screen, 1000);
        ((GridView) UiWait.first(picker.getWindow().getDecorView(), v -> v instanceof GridView)).performItemClick(null, 0, 0);
        AppLauncher.settle(picker, 1000);
        UiWait.until(() -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(me.avatarImage);

        // back on the Mine tab, the new nickname shows
        screen.findViewById(R.id.iv_left).performClick();
        main = AppLauncher.settle(screen, 1000);
        assertEquals("夜读人", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }
}

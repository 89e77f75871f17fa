/*
 * Drives the stub server over plain HTTP to make the signed-in user a guild chairman and to file a
 * join request from a second user, then opens the system message box and accepts that request. The
 * box must list exactly one entry. Tapping it raises an alert dialog whose positive button is the
 * acceptance, after which the applicant's guild state on the server must read "join".
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.MyMessageBean;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import server.User;

/** A guild's chairman agrees to an application from its system message. */
@RunWith(RobolectricTestRunner.class)
public class GuildApplicationTest {

    /**
     * Posts form to the stub server's base address plus path, sending the form as given with no
     * URL encoding, so values must stay URL-safe. Reading the whole response makes the request
     * complete before the caller goes on, and HttpURLConnection throws on an error status, failing
     * the test.
     */
    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start(0) + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    @Test
    public void chairmanAgreesToAnApplicationFromItsMessage() throws Exception {
        User me = UiWait.signedIn(false);
        post("v1/guild/createGuild", "auth_code=" + me.authCode + "&guild_name=GuildOfMine&intro=intro&img_key=k&book=1001");
        // The creator's guild map is read for the new guild id; next() throws if the create call
        // added nothing.
        String guild = me.guilds.keySet().iterator().next();
        User applicant = StubServer.store().newUser("书友");
        post("v1/guild/joinGuild", "auth_code=" + StubServer.store().signIn(applicant) + "&guild_id=" + guild);

        MyMessageBean box = new Gson().fromJson("{\"type\":\"sys\"}", MyMessageBean.class);
        MyMessageDetailActivity messages = (MyMessageDetailActivity) AppLauncher.start(
                new Intent(RuntimeEnvironment.getApplication(), MyMessageDetailActivity.class).putExtra("message", box));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        UiWait.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> "join".equals(applicant.guilds.get(guild)));
        assertEquals("join", applicant.guilds.get(guild));
    }
}

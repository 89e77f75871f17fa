/*
 * Runs MyGuildActivity and the record and message screens it leads to against StubServer, after
 * setting the store up directly: users made with newUser, guilds made through the same endpoint
 * the app calls, and orders and messages added to users' lists. The signed-in state lives in
 * UserPrefs (auth code and user JSON), so each signedIn call replaces the previous user and what
 * follows acts as the new one. Tests then tap views, settle, and check both the screen and the
 * server's user objects, whose coins, orders and messages the tests read after the taps.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.entity.GuildRecord;
import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.Message;
import server.StubServer;
import server.User;

/** The earlier version's own guilds (MyGuildActivity, as the my page opens it), their records and guild replies, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldGuildTest {

    @BeforeClass
    public static void server() {
        // Set once for the class, so guilds and users made in one test stay in the shared store
        // for the others.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    private static User signedIn(String name, int coins) {
        User u = StubServer.store().newUser(name);
        u.coins = coins;
        // The auth code comes from the store's own sign-in, so the app's requests are answered as
        // this user.
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        // The cached user JSON gives the same balance as the server user, so the app and the store
        // start from equal coins.
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + u.id + "\",\"is_member\":\"0\",\"amount\":\"" + coins + "\"}");
        return u;
    }

    /** Calls the endpoint as the app builds it, for the signed-in user; answers the envelope's body. */
    private static JsonObject call(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Only the envelope's "body" object is returned; anything outside it is dropped.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("body");
        }
    }

    /** A guild made as its last step (the badge) makes it: name, introduction and badge sent for the book. */
    static String newGuild(int book, String name) throws Exception {
        // The empty last argument is the badge; updateGuildHead returns the address and form
        // fields the app would post.
        ApiUrls.Post made = ApiUrls.updateGuildHead(RuntimeEnvironment.getApplication(), book, name, "一起读", "");
        StringBuilder form = new StringBuilder();
        // Each field becomes key=value with the value URL-encoded in UTF-8 and an '&' after it,
        // the last one included; a book field of 1006, for example, adds "book=1006&" under its
        // key.
        made.fields.forEach((k, v) -> form.append(k).append('=').append(URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8)).append('&'));
        HttpURLConnection c = (HttpURLConnection) new URL(made.url).openConnection();
        // Turning output on makes HttpURLConnection send the request as a POST with the form as
        // its body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request; the new guild's id is taken from body.guild.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("body").get("guild").getAsString();
        }
    }

    private static MyGuildActivity myGuilds() throws Exception {
        // The cast holds only while MyGuildActivity stays on top after settling.
        return (MyGuildActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MyGuildActivity.class)), 1000);
    }

    /**
     * Every tap is followed by a 1000 ms settle, so its requests and any screens it starts have
     * finished before the next check.
     */
    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppLauncher.settle(a, 1000);
    }

    @Test
    public void aChairmansGuildShowsWithItsRewardKindsAndACrowdfundingByAlipayStaysUnpaid() throws Exception {
        User me = signedIn("会长甲", 3000);
        newGuild(1006, "甲公会");
        MyGuildActivity a = myGuilds();
        assertEquals("甲公会", ((TextView) a.findViewById(R.id.tv_guild_option)).getText().toString());
        // The reward grid must list four kinds.
        assertEquals(4, ((GridView) a.findViewById(R.id.gv_dashang)).getAdapter().getCount());
        a.findViewById(R.id.rl_zc2).performClick();
        tap(a, R.id.tv_zc_btn);
        // The popup's menu item with id 1 is run as the payment choice.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        AppLauncher.settle(a, 1000);
        // The crowdfunding order is stored for 500 coins but unpaid, so the balance stays at 3000
        // and the toast reports the payment as not completed.
        JsonObject order = me.wallet.orders.get(0);
        assertEquals("crowdfund", order.get("kind").getAsString());
        assertEquals(500, order.get("coins").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(3000, me.coins);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGuildsRecordsListItsPaidCrowdfundingUnderTheNameInTheGuildAndTheChairmansReward() throws Exception {
        User me = signedIn("会长乙", 3000);
        String guild = newGuild(1006, "乙公会");
        JsonObject paid = new JsonObject();
        paid.addProperty("kind", "crowdfund");
        paid.addProperty("what", guild);
        paid.addProperty("coins", 500);
        paid.addProperty("paid", true);
        // The time is in seconds, as the store's orders carry it.
        paid.addProperty("time", System.currentTimeMillis() / 1000);
        // The paid order is added straight to the wallet with the guild's id as "what", so the
        // screen must pick it up from the server.
        me.wallet.orders.add(paid);
        MyGuildActivity a = myGuilds();
        // The guild's account reads "500", the one paid crowdfunding above.
        assertEquals("500", a.guild.getKubi_account());
        tap(a, R.id.ll_zmcy);
        ((EditText) a.findViewById(R.id.et_zm)).setText("阿乙");
        // Sets the chairman's name in the guild, under which the records below must list the
        // crowdfunding.
        tap(a, R.id.tv_zm_btn);
        ((EditText) a.findViewById(R.id.et_ds)).setText("100");
        tap(a, R.id.tv_ds_btn);
        // Rewarding 100 coins takes the server balance from 3000 to 2900.
        assertEquals(2900, me.coins);
        a.findViewById(R.id.ll_kbjl_hz).performClick();
        Activity records = AppLauncher.settle(a, 1000);
        ListView list = (ListView) records.findViewById(R.id.lv_record);
        GuildRecord given = (GuildRecord) list.getAdapter().getItem(0);
        assertEquals("阿乙", given.getOperator_name());
        // The first record lists the paid crowdfunding under the in-guild name, not the account
        // name.
        assertEquals("500", given.getAmount());
        // The tv_jl tap switches the same ListView to rewards, so the list reference is reused:
        // one row, the 100-coin reward.
        tap(records, R.id.tv_jl);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("100", ((GuildRecord) list.getAdapter().getItem(0)).getAmount());
    }

    @Test
    public void aMemberLeavesAGuildFromItsSwipeMenu() throws Exception {
        signedIn("会长丙", 0);
        String guild = newGuild(1006, "丙公会");
        // Signing in again replaces the chairman; joining as this member gives the guild two
        // members.
        signedIn("会员丙", 0);
        call(ApiUrls.joinGuild(RuntimeEnvironment.getApplication(), guild));
        MyGuildActivity a = myGuilds();
        assertEquals(1, a.guildAdapter.getCount());
        // The listener is driven directly instead of through a swipe, and the confirmation dialog
        // it shows is accepted with its positive button.
        new GuildMenuItemClickListener(a).onMenuItemClick(0, null, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.settle(a, 1000);
        assertEquals(0, a.guildAdapter.getCount());
        // After leaving, the guild's detail counts one member, the chairman.
        assertEquals("1", call(ApiUrls.getGuildDetail(RuntimeEnvironment.getApplication(), guild)).get("member_count").getAsString());
    }

    @Test
    public void aGuildReplyIsAnsweredFromTheMessageBox() throws Exception {
        User friend = signedIn("会友", 0);
        String guild = newGuild(1006, "丁公会");
        // The second sign-in makes the reader the current user, while the friend's object stays in
        // the store to receive the answer.
        User me = signedIn("读者丁", 0);
        Message reply = new Message();
        reply.id = StubServer.store().newId();
        reply.type = "guild_reply";
        reply.content = "一起众筹吗";
        reply.time = System.currentTimeMillis() / 1000;
        reply.sender = friend.id;
        reply.receiver = me.id;
        reply.guild = guild;
        // The guild reply is added to the reader's message list directly, with the store's next id
        // and the time in seconds.
        me.messages.add(reply);
        Activity box = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("type", "guild_reply").putExtra("title", "公会回复")), 1000);
        // getChildAt works only on rows the list has laid out; the first row is the one message
        // added above.
        android.view.View row = ((ListView) box.findViewById(R.id.lv_message)).getChildAt(0);
        // The sender line must name the guild from the message's guild id inside its fixed
        // wording.
        assertEquals("在公会丁公会中回复你", ((TextView) row.findViewById(R.id.tv_from)).getText().toString());
        // The row's reply button opens the comment box, so the send below answers this message.
        row.findViewById(R.id.tv_reply).performClick();
        ((EditText) box.findViewById(R.id.et_comment)).setText("好啊");
        tap(box, R.id.btn_send);
        // The answer must reach the friend as their first message, with the same type, the same
        // guild and the typed text.
        Message answer = friend.messages.get(0);
        assertEquals("guild_reply", answer.type);
        assertEquals("好啊", answer.content);
        assertEquals(guild, answer.guild);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }
}

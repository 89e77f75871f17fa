/*
 * Tests the screens reached from the my tab of the main screen under Robolectric against
 * StubServer. The route is the same every time: launch WelcomeActivity, skip the start screen,
 * open the my tab, then click a row on the fragment MainActivity shows. Tests seed or change the
 * signed-in User in the server store, such as beans, pen name or guilds. They then check either
 * the screen's public lists or the store after the clicks. Private fields of a screen are reached
 * with Robolectric's ReflectionHelpers where the test needs them.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;

import server.StubServer;
import server.User;

/** The earlier version's "my" page beyond its profile, opened from the my tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldMyPageTest {

    @BeforeClass
    public static void server() {
        // Starts the server once for the class and publishes its base address in the property.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /** The my tab of the main screen, skipped past the start. */
    private static Activity myTab() throws Exception {
        // Clicking rp_ad leaves the start screen early. The two 1500 ms waits let the main screen
        // and then the my tab finish loading.
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 1000);
        AppLauncher.find(a, "rp_ad").performClick();
        a = AppLauncher.settle(a, 1500);
        AppLauncher.find(a, "ll_my").performClick();
        return AppLauncher.settle(a, 1500);
    }

    @Test
    public void theBeanStoreShowsGoodsAndDealsAndExchangesAGoodForBeans() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        me.beans = 1200;
        Activity main = myTab();
        ((MainActivity) main).currentFragment.getView().findViewById(R.id.rl_beanstore).performClick();
        BeanStoreActivity store = (BeanStoreActivity) AppLauncher.settle(main, 1500);
        ListView gifts = store.findViewById(R.id.lv_gift);
        // The store's list shows three goods.
        assertEquals(3, gifts.getAdapter().getCount());
        View gift = gifts.getAdapter().getView(0, null, gifts);
        assertEquals("2025-12-01", ((TextView) gift.findViewById(R.id.tv_gift_time)).getText().toString());
        // Two of those goods are daily deals.
        assertEquals(2, store.dailyGifts.size());
        // Choosing the good at index 1 opens the exchange form. Its phone input and confirm button
        // are private, so they are reached by reflection.
        store.onChangeClick(store.gifts.get(1), 1);
        AppLauncher.settle(store, 1000);
        ReflectionHelpers.<EditText>getField(store, "phoneInput").setText("13800000000");
        ReflectionHelpers.<android.view.View>getField(store, "confirmButton").performClick();
        AppLauncher.settle(store, 1000);
        // Beans fall from 1200 to 200, so this good costs 1000. The phone number typed in is saved
        // with the exchange.
        assertEquals(200, me.beans);
        assertEquals("13800000000", me.wallet.exchanged.get(0).get("mobile").getAsString());
        // A second confirm is pressed after only 200 beans are left. It must not add another
        // exchange.
        ReflectionHelpers.<android.view.View>getField(store, "confirmButton").performClick();
        AppLauncher.settle(store, 1000);
        assertEquals(1, me.wallet.exchanged.size());
    }

    @Test
    public void thePushesListTheOfficialNotices() throws Exception {
        UiWait.signedInOld("旧版读者");
        Activity main = myTab();
        ((MainActivity) main).currentFragment.getView().findViewById(R.id.rl_tuisong).performClick();
        TuisongActivity pushes = (TuisongActivity) AppLauncher.settle(main, 1500);
        // The store's first official message appears as the last entry of the push list.
        assertEquals(StubServer.store().officialMessages.get(0).title, pushes.tuis.get(pushes.tuis.size() - 1).getTitle());
    }

    @Test
    public void anAuthorsMyPageCountsTheirGuildsAndTheirWorksHoldTheirBook() throws Exception {
        UiWait.signedInOld("城南书友");
        // Creates a guild on book 1002 as the reader and keeps its id for the join below.
        String joined = OldGuildTest.newGuild(1002, "城南读书会");
        // Picks the store user with that pen name from the server data. get() throws if no such
        // user exists. That user is signed in by hand with auth code, id and JSON.
        User lin = StubServer.store().users.values().stream().filter(u -> "林间".equals(u.penName)).findFirst().get();
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(lin));
        UserPrefs.setUserId(RuntimeEnvironment.getApplication(), String.valueOf(lin.id));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + lin.id + "\",\"is_member\":\"0\"}");
        OldGuildTest.newGuild(1002, "旧事研究社");
        // Opening the join URL directly joins the reader's guild without a screen. With the guild
        // this user founded just above, they are now in two guilds.
        new URL(ApiUrls.joinGuild(RuntimeEnvironment.getApplication(), joined)).openStream().close();
        Activity main = myTab();
        View mine = ((MainActivity) main).currentFragment.getView();
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_gonghui_num)).getText().toString());
        mine.findViewById(R.id.rl_writer).performClick();
        Activity author = AppLauncher.settle(main, 1000);
        AppLauncher.find(author, "tv_mywork").performClick();
        MyAllWorkActivity works = (MyAllWorkActivity) AppLauncher.settle(author, 1000);
        // The first of this author's works is the title of book 1002.
        assertEquals("城南旧事务所", works.works.get(0).getV_book());
    }

    @Test
    public void anAuthorsNewWorkJoinsTheirWorks() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        Activity main = myTab();
        View writer = ((MainActivity) main).currentFragment.getView().findViewById(R.id.rl_writer);
        // Without a pen name the writer row only shows a toast.
        writer.performClick();
        AppLauncher.settle(main, 1000);
        assertEquals("你还不是作者，请先投稿成为作者", ShadowToast.getTextOfLatestToast());
        me.penName = "云岫";
        // The same click works once a pen name is set, because the check reads the User on the
        // server at click time.
        writer.performClick();
        Activity author = AppLauncher.settle(main, 1000);
        assertTrue(author instanceof ImAuthorActivity);
        AppLauncher.find(author, "tv_mywork").performClick();
        AppLauncher.find(AppLauncher.settle(author, 1000), "rl_create").performClick();
        Activity create = AppLauncher.settle(author, 1000);
        ((EditText) create.findViewById(R.id.et_name)).setText("新的书");
        create.findViewById(R.id.rl_fenlei).performClick();
        assertEquals("都市", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle().toString());
        // The menu item at position 1 is "都市". Item id 1 selects it.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        create.findViewById(R.id.rl_tag).performClick();
        WorkTagActivity tags = (WorkTagActivity) AppLauncher.settle(create, 1000);
        ((GridView) tags.findViewById(R.id.gv_tag)).performItemClick(null, 0, 0);
        tags.finish();
        shadowOf(create).receiveResult(new Intent(create, WorkTagActivity.class), 1, shadowOf(tags).getResultIntent());
        // The introduction is set straight into the private field, skipping its editor.
        ReflectionHelpers.setField(create, "intro", "一段简介");
        create.findViewById(R.id.tv_create).performClick();
        AppLauncher.settle(create, 1000);
        assertEquals(1, me.works.size());
        assertEquals("都市", me.works.values().iterator().next().category);
        // Tags are saved as a list that ends with a comma, even when only one tag is chosen.
        assertEquals("玄幻,", me.works.values().iterator().next().tags);
        // A freshly opened works list shows the new book first.
        MyAllWorkActivity works = (MyAllWorkActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MyAllWorkActivity.class)), 1000);
        assertEquals("新的书", works.works.get(0).getV_book());
    }

    @Test
    public void anAuthorsIncomePageIsLoadedOverHttps() throws Exception {
        // Giving the signed-in user a pen name makes them an author for the writer row.
        UiWait.signedInOld("旧版读者").penName = "云舒";
        Activity main = myTab();
        ((MainActivity) main).currentFragment.getView().findViewById(R.id.rl_writer).performClick();
        Activity author = AppLauncher.settle(main, 1000);
        AppLauncher.find(author, "tv_mymoney").performClick();
        Activity web = AppLauncher.settle(author, 1000);
        // The income page opens in a WebView, and the URL it loads must start with https.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.wv)).getLastLoadedUrl().startsWith("https://"));
    }
}

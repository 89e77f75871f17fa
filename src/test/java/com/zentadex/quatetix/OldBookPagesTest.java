package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.User;

/** The earlier version's book pages on util.ApiClient (digs, reviews, book info, the find pages), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldBookPagesTest {

    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    private static User signedIn(int coins) {
        User u = new User();
        u.id = StubServer.store().newId();
        u.name = "挖书读者";
        u.coins = coins;
        StubServer.store().users.put(u.id, u);
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        return u;
    }

    private static Activity open(Class<? extends Activity> screen, int book) throws Exception {
        return AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("book", book)), 1000);
    }

    @Test
    public void diggersBoughtOnTheDigPageReachTheServer() throws Exception {
        User me = signedIn(10);
        Activity wa = open(WaSecActivity.class, 1001);
        AppLauncher.find(wa, "rl_buy").performClick();
        Activity buy = AppLauncher.settle(wa, 1000);
        assertTrue(buy instanceof RightWaActivity);
        AppLauncher.find(buy, "tv_buy").performClick();
        AppLauncher.settle(buy, 1000);
        assertEquals(20, me.diggers);
        assertEquals(8, me.coins);
    }
}

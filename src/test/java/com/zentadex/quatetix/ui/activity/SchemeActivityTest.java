/*
 * Opens quatetix links with VIEW intents and reads, in turn, each activity that gets started. A
 * book link must start BookDetailNewActivity with its id. A url link must start EasyWebActivity
 * with the page's decoded address, and that page's bridge must start ChargeActivity. Links with no
 * id or an unknown host must start nothing and close the router.
 */
package com.zentadex.quatetix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import server.StubServer;

/** quatetix:// links open the screens SchemeActivity routes them to; a web page's bridge opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
    }

    private static Intent next() {
        // Takes the oldest start the application has recorded and removes it, returning null once
        // there are none left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLinkOpensItsScreenAndAWebPageItsBridgeTargets() throws Exception {
        // The manifest's VIEW filter takes the link to SchemeActivity.
        Activity router = AppLauncher.start(new Intent(Intent.ACTION_VIEW, Uri.parse("quatetix://book/1001")));
        assertTrue(router instanceof SchemeActivity);
        Intent book = next();
        assertEquals(BookDetailNewActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1001", book.getStringExtra("book"));
        assertTrue(router.isFinishing());

        // The server property's value acts as the base URL, so the share page resolves on the stub
        // server.
        String page = System.getProperty("quatetix.server") + "m/share/1001";
        AppLauncher.start(new Intent(Intent.ACTION_VIEW, Uri.parse("quatetix://url/" + URLEncoder.encode(page, "UTF-8"))));
        Intent web = next();
        assertEquals(EasyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        EasyWebActivity easyWeb = (EasyWebActivity) AppLauncher.start(web);
        // Calls the bridge's recharge directly, the way the page's script would.
        easyWeb.new WebJsBridge(easyWeb).recharge();
        assertEquals(ChargeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aLinkWithoutItsIdOrToAPageTheAppHasNotOnlyClosesTheRouter() throws Exception {
        // One link has no id and the other has a host no route matches; both must start nothing.
        for (String link : new String[] {"quatetix://book", "quatetix://nowhere/1"}) {
            Activity router = AppLauncher.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            assertTrue(router.isFinishing());
            assertNull(next());
        }
    }
}

/*
 * Drives IndexMainActivity through AppLauncher against StubServer, whose shared store the tests
 * edit before the start so that the screen's version check sees a newer release. Each test signs
 * in or out with UiWait, starts and settles the activity, then taps views found by id name and
 * reads fragments, progress bars, toasts and the downloaded apk file. The edited version entry is
 * put back in a finally block right after the start, so the store is restored even when the start
 * throws.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zentadex.quatetix.model.bean.AdConfigBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import app.config2.AppConfig;
import app.session.AppConfigManager;

import server.StubServer;

/** The main screen's housekeeping after the start: the update offer and its download, the teen-mode tip, and leaving with Back. */
@RunWith(RobolectricTestRunner.class)
public class IndexMainActivityTest {

    /**
     * Runs once before the class's tests, so all of them share one StubServer and its store;
     * quatetix.server is also the property AppLauncher.launch checks before starting a server of
     * its own.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
    }

    @Test
    public void aNewerVersionIsOfferedAndBackTwiceLeaves() throws Exception {
        UiWait.signedIn(true);
        // Gson hands back the live member object, so the addProperty calls edit the very entry the
        // server answers from, and the finally block writes the old version back into it.
        JsonObject version = StubServer.store().data.getAsJsonObject("version");
        version.addProperty("version", "9.9.99");
        Activity a;
        try {
            // Only this start sees "9.9.99": the 1500 ms quiet time lets the version check and the
            // first-start dialogs show before the version is put back.
            a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), IndexMainActivity.class)), 1500);
        } finally {
            version.addProperty("version", "3.9.69");
        }
        // The update offer is looked up as a fragment by its tag, so it must be shown by the
        // fragment manager and not as a plain dialog.
        assertNotNull(((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("new_version"));
        // the first start's teen-mode tip has words on its button
        DialogFragment tip = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("openTipDialog");
        assertFalse(((TextView) tip.getDialog().findViewById(R.id.tv_open_adolescent_model)).getText().toString().isEmpty());
        // 立即更新 on wifi: the package downloads in the dialog, and 取消下载 closes it
        AppLauncher.find(a, "btn_update").performClick();
        // The 500 ms settle lets the dialog switch to its progress bar; find gives null for a view
        // that is not shown, and the poll below would then fail on it.
        ProgressBar bar = (ProgressBar) AppLauncher.find(AppLauncher.settle(a, 500), "progressbar_updown");
        // Waiting for progress above zero makes the cancel act on a running download rather than
        // on one not yet begun.
        UiWait.until(() -> bar.getProgress() > 0);
        AppLauncher.find(a, "tv_cancel_down").performClick();
        // A null here means the progress bar is no longer shown, that is, the dialog closed with
        // the cancel.
        assertNull(AppLauncher.find(AppLauncher.settle(a, 500), "progressbar_updown"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same event is sent twice: the first press must leave the activity running and only
        // the second may finish it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backBeforeTheGlobalConfigIsLoadedAsksForASecondPress() throws Exception {
        UiWait.signedIn(false);
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), IndexMainActivity.class)), 1500);
        // The configs are changed after the start, so the Back handler runs with an ad config but
        // no global config loaded; it must still ask for a second press with a toast rather than
        // finish.
        AppConfigManager.getInstance().setAdConfig(new AdConfigBean());
        AppConfigManager.getInstance().setGlobalConfig(null);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cancellingTheUpdateStopsItsDownload() throws Exception {
        UiWait.signedIn(false);
        // 400 blocks of 1024 bytes (400 << 10 = 409600 bytes announced) with 20 ms between them
        // take about 8 s, longer than all the settles below, so the cancel lands mid-download; the
        // empty catch takes the write error once the client drops the connection.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // 400 KB, 1 KB each 20 ms
        slow.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 400 << 10);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 400; i++, Thread.sleep(20)) out.write(new byte[1024]);
            } catch (Exception closed) {
            }
        });
        slow.start();
        // A deep copy is kept because the live entry is edited below; the whole entry is put back
        // with add in the finally block.
        JsonObject version = StubServer.store().data.getAsJsonObject("version").deepCopy();
        StubServer.store().data.getAsJsonObject("version").addProperty("version", "9.9.99");
        StubServer.store().data.getAsJsonObject("version").addProperty("download_link", "http://127.0.0.1:" + slow.getAddress().getPort() + "/");
        Activity a;
        try {
            a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), IndexMainActivity.class)), 1500);
        } finally {
            StubServer.store().data.add("version", version);
        }
        AppLauncher.find(a, "btn_update").performClick();
        ProgressBar bar = (ProgressBar) AppLauncher.find(AppLauncher.settle(a, 500), "progressbar_updown");
        UiWait.until(() -> bar.getProgress() > 0);
        AppLauncher.find(a, "tv_cancel_down").performClick();
        AppLauncher.settle(a, 300);
        // The file name carries the offered version, so it is the one this start downloads into.
        File apk = new File(AppConfig.APP_DATA_DIR + "quatetix9.9.99.apk");
        long saved = apk.length();
        AppLauncher.settle(a, 500);
        // The length is read once after the cancel and again 500 ms later; at 1 KB per 20 ms a
        // running download would have grown by about 25 KB, so equal lengths show the writes
        // stopped.
        assertEquals(saved, apk.length());
        slow.stop(0);
    }
}

package com.zentadex.quatetix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.util.UserPrefs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import app.session.UserSession;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import server.Store;
import server.StubServer;
import server.User;

/** For the screens' tests: the stand-in server, and waiting while a request goes to it and back. */
public final class UiWait {

    private UiWait() {
    }

    /** Starts the stand-in server (once a JVM) and points the app at it; a fresh signed-out start. */
    public static void signedOutWithServer() {
        // each Robolectric sandbox loads its own StubServer class: the app in this one talks to this one's
        System.setProperty("quatetix.server", StubServer.start(0));
        QuateTixApplication.getInstance().logout();
    }

    /**
     * A signed-in user (a member or not) on Wi-Fi, set up as a test may: on the server and in the
     * app's session.
     */
    public static User signedIn(boolean member) {
        signedOutWithServer();
        Store store = StubServer.store();
        User me = store.newUser("听友");
        me.isMember = member ? 1 : 0;
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return me;
    }

    /** A user on the server with this phone, not signed in. */
    public static User account(String phone) {
        User u = StubServer.store().newUser(null);
        u.name = "书友" + u.id;
        u.phone = phone;
        return u;
    }

    /** A user on the server, signed in as the earlier version's screens read it (its prefs). */
    public static User signedInOld(String name) {
        User u = StubServer.store().newUser(name);
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        UserPrefs.setUserId(RuntimeEnvironment.getApplication(), String.valueOf(u.id));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + u.id + "\",\"is_member\":\"0\"}");
        return u;
    }

    /** Presses the system back key on the page. */
    public static void back(Activity page) {
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The first view under root (root included, depth first) that matches, or null. */
    public static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The image picker's answer (its extra_result_items): one small picture, newly written. */
    public static Intent pickedImage() throws IOException {
        File image = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", image);
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        return new Intent().putExtra("extra_result_items", picked);
    }

    /**
     * An error the app leaves unhandled on the main thread, which ends the app on a device, fails the test that runs
     * the looper (true); false, at the test's end, gives the thread back its printing handler.
     */
    public static void uncaughtFails(boolean fails) {
        Thread.currentThread().setUncaughtExceptionHandler(fails ? (t, e) -> {
            throw new AssertionError("the app ended", e);
        } : null);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

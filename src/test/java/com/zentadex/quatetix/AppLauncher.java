package com.zentadex.quatetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import com.youth.banner.Banner;
import com.zentadex.quatetix.service.DownloadService;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerService;
import server.StubServer;

/** "Start the app": starts the stand-in server, launches the manifest's LAUNCHER activity in Robolectric, follows the
 *  activities the app starts until it settles, dumps the view tree and a PNG. A user's taps are given as view id names
 *  in -Dapp.clicks (default: btn_agree, the privacy dialog's Agree), each tapped when it shows.
 *  Not a surefire test (name doesn't match *Test); run with  mvn test-compile exec:exec@run  */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        if (System.getProperty("quatetix.server") == null) System.setProperty("quatetix.server", StubServer.start(0));
        System.out.println("stand-in server: " + System.getProperty("quatetix.server"));
        Application ctx = RuntimeEnvironment.getApplication();
        hostServices();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> ri = ctx.getPackageManager().queryIntentActivities(main, 0);
        String name = System.getProperty("app.activity", ri.isEmpty() ? null : ri.get(0).activityInfo.name);
        System.out.println("launcher activity: " + name + " (" + ri.size() + " found)");
        LinkedList<String> clicks = new LinkedList<>(Arrays.asList(System.getProperty("app.clicks", "btn_agree").split(",")));
        Activity a = start(main.setClassName(ctx, name));
        while (true) {
            a = settle(a, 1500);
            View tap = clicks.isEmpty() ? null : find(a, clicks.peek());
            if (tap == null) break;
            System.out.println("tap #" + clicks.poll());
            tap.performClick();
        }
        View decor = a.getWindow().getDecorView();
        System.out.println("screen: " + a.getClass().getName());
        dump(decor, "");
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // a first frame starts the images' fade-in (Fresco's 300 ms), which the clock then runs through
        decor.draw(c);
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        decor.draw(c);
        for (Dialog d : shownDialogs()) {
            View dv = d.getWindow().getDecorView();
            System.out.println("dialog:");
            dump(dv, "  ");
            c.save();
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        String out = System.getProperty("app.screenshot", "target/screenshot.png");
        try (FileOutputStream fo = new FileOutputStream(out)) { b.compress(Bitmap.CompressFormat.PNG, 100, fo); }
        System.out.println("screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out);
    }

    static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    static final Map<Activity, Runnable> results = new HashMap<>();

    /** Under Robolectric bindService hands back no binder: the services the app binds (the audio player, the
     *  chapter downloads) are created here, as the system would, and their binders handed to whoever binds them. */
    public static void hostServices() {
        Application ctx = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> type : Arrays.asList(XmPlayerService.class, DownloadService.class)) {
            Service service = Robolectric.buildService(type).create().get();
            Intent bind = new Intent(ctx, type);
            shadowOf(ctx).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(ctx, type), service.onBind(bind));
        }
    }

    /** Starts an activity as the system would for the intent: the screen named, or the one of the app whose filter
     *  answers it. What a phone hands to another app (a market link, a web page) is logged and nothing starts (null);
     *  an intent that nothing answers fails. */
    public static Activity start(Intent intent) {
        Application ctx = RuntimeEnvironment.getApplication();
        running.removeIf(ac -> ac.get().getApplication() != ctx);
        results.keySet().removeIf(a -> a.getApplication() != ctx);
        // the system looks filters up by the intent's action, type or scheme: an intent with none of them finds none
        List<ResolveInfo> r = intent.getAction() == null && intent.getType() == null && intent.getScheme() == null ? List.of()
                : ctx.getPackageManager().queryIntentActivities(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : r.isEmpty() ? null : r.get(0).activityInfo.name;
        if (name == null && Arrays.asList("market", "http", "https").contains(intent.getScheme())) {
            System.out.println("handed to another app: " + intent);
            return null;
        }
        if (name == null) throw new ActivityNotFoundException("No Activity found to handle " + intent);
        try {
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
            // the screen beneath pauses, and stops once the new one shows
            ActivityController<? extends Activity> beneath = running.isEmpty() ? null : running.get(running.size() - 1);
            if (beneath != null) beneath.pause();
            running.add(ac);
            // only the task's first screen is its root (a screen that finishes as the root opens the main one)
            shadowOf(ac.get()).setIsTaskRoot(beneath == null);
            ac.setup().visible();
            if (beneath != null) beneath.stop();
            return ac.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (background Rx work: with short sleeps) and starts the activities the app starts, until
     *  nothing has changed for quietMs; returns the activity on top. */
    public static Activity settle(Activity top, long quietMs) throws InterruptedException {
        long quietSince = System.currentTimeMillis(), end = quietSince + 60_000;
        String last = "";
        for (long tick = quietSince; System.currentTimeMillis() < end; ) {
            // the main looper's clock follows the time that passes, so what the app posts with a delay runs
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - tick));
            tick = now;
            // the screens started since, in the order the app started them (the shadow hands the newest first)
            LinkedList<Intent> pending = new LinkedList<>();
            List<IntentForResult> asked = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) pending.addFirst(i);
            for (IntentForResult i; (i = shadowOf(top).getNextStartedActivityForResult()) != null; ) asked.add(i);
            boolean next = !pending.isEmpty();
            Activity caller = top;
            for (Intent intent : pending) {
                boolean forResult = asked.stream().anyMatch(i -> i.intent == intent && i.requestCode >= 0);
                Activity started = start(intent);
                if (started == null) continue;
                top = started;
                System.out.println("started " + top.getClass().getName());
                // started for a result: its result code and data go back to the screen that asked
                if (forResult) results.put(started,
                        () -> shadowOf(caller).receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent()));
            }
            for (ActivityController<? extends Activity> ac : new ArrayList<>(running)) {
                if (ac.get().isFinishing()) {
                    // as the system does: the top one pauses, the one beneath comes back with the result, the top one stops
                    boolean wasTop = ac == running.get(running.size() - 1);
                    running.remove(ac);
                    if (!running.isEmpty()) shadowOf(running.get(0).get()).setIsTaskRoot(true);
                    ActivityController<? extends Activity> beneath = wasTop && !running.isEmpty() ? running.get(running.size() - 1) : null;
                    if (wasTop) ac.pause();
                    if (beneath != null) beneath.restart();
                    Runnable result = results.remove(ac.get());
                    if (result != null) result.run();
                    if (beneath != null) beneath.resume();
                    (wasTop ? ac.stop() : ac).destroy();
                }
            }
            if (top.isFinishing() && !running.isEmpty()) top = running.get(running.size() - 1).get();
            StringBuilder sb = new StringBuilder(top.getClass().getName()).append(top.isFinishing());
            signature(top.getWindow().getDecorView(), sb);
            for (Dialog d : shownDialogs()) signature(d.getWindow().getDecorView(), sb);
            if (next || !sb.toString().equals(last)) {
                last = sb.toString();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                break;
            }
            Thread.sleep(20);
        }
        return top;
    }

    static List<Dialog> shownDialogs() {
        List<Dialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) l.add(d);
        return l;
    }

    /** The shown view with that id name, in a dialog first, then in the top activity's window. */
    public static View find(Activity top, String idName) {
        Application ctx = RuntimeEnvironment.getApplication();
        int id = ctx.getResources().getIdentifier(idName, "id", ctx.getPackageName());
        for (Dialog d : shownDialogs()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        View v = top.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    static void signature(View v, StringBuilder sb) {
        sb.append(v.getClass().getSimpleName()).append(v.getVisibility());
        // numbers that count by themselves (a countdown, a player's time) are not the screen changing either
        if (v instanceof TextView) sb.append(((TextView) v).getText().toString().replaceAll("[0-9]", "#"));
        // a banner turns its pages by itself for as long as it shows: its pages are not the screen changing
        if (v instanceof ViewGroup && !(v instanceof Banner)) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) signature(((ViewGroup) v).getChildAt(i), sb);
    }

    static void dump(View v, String ind) {
        // an id made at run time (View.generateViewId, under 0x01000000) names no resource
        String id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String txt = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(ind + v.getClass().getSimpleName() + id + txt + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}

package com.zentadex.quatetix.ui.activity.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.quatetix.mediaplayer.MediaPlayerManager;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.DateUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.User;

/**
 * An audiobook's tracks play through the player stand-in from its book page's "listen":
 * progress, pause and play, a seek, the next track, the sleep timer; its paid track asks to be
 * subscribed to (price and balance) and plays once bought with the user's coins, from its start, and a
 * track left before goes on where it was left. On mobile data it asks before playing, and closing that
 * question leaves the player's controls usable, and a tap on share before any track is set leaves the player open.
 * Following the book from its follow button keeps the player open.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenAudioPlayerTest {

    @Test
    public void playsTheTracksAndBuysThePaidOne() throws Exception {
        User me = UiWait.signedIn(false);
        me.coins = 25;
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerManager player = MediaPlayerManager.getInstance(app);
        ListenAudioPlayerActivity screen = (ListenAudioPlayerActivity) AppLauncher.start(listenFromTheBookPage(app));

        UiWait.until(player::isPlaying);
        assertEquals("第1集 无名来信", screen.mChpaterNameTv.getText().toString());
        assertEquals("01:30", screen.mDurationTv.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        int played = player.getPlayCurrPositon();
        assertTrue(played >= 9000);
        assertEquals(DateUtils.formatMillis(played), screen.mProgressTv.getText().toString());
        assertEquals(played * screen.mSeekBar.getMax() / 90000, screen.mSeekBar.getProgress());

        screen.mPlayToggleBtn.performClick();
        UiWait.until(() -> !player.isPlaying());
        screen.mPlayToggleBtn.performClick();
        UiWait.until(player::isPlaying);
        int before = player.getPlayCurrPositon();
        screen.iv_fast_forward.performClick();
        assertEquals(before + 15000, player.getPlayCurrPositon());
        UiWait.until(() -> DateUtils.formatMillis(before + 15000).equals(screen.mProgressTv.getText().toString()));

        screen.mPlayNextBtn.performClick();
        UiWait.until(() -> "第2集 信里的地址".equals(screen.mChpaterNameTv.getText().toString()) && player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        screen.mTimerTv.performClick();
        RecyclerView timers = shownList(screen, "timer");
        UiWait.until(() -> timers.getChildCount() > 1);
        timers.getChildAt(1).performClick();
        Thread.sleep(1300);
        UiWait.until(() -> "14:59".equals(screen.mTimerTv.getText().toString()));

        int secondLeftAt = player.getPlayCurrPositon();
        long left = SystemClock.uptimeMillis();
        screen.findViewById(R.id.btn_category).performClick();
        RecyclerView tracks = shownList(screen, "timer");
        UiWait.until(() -> tracks.getChildCount() > 3);
        tracks.getChildAt(3).performClick();
        View paid = shown(screen, "subscribe");
        assertEquals("价格：10酷币 余额：25酷币", ((TextView) paid.findViewById(R.id.tv_price)).getText() + " " + ((TextView) paid.findViewById(R.id.tv_balance)).getText());
        assertFalse(player.isPlaying());
        long bought = SystemClock.uptimeMillis();
        paid.findViewById(R.id.btn_operate).performClick();
        UiWait.until(() -> "第4集 末班车".equals(screen.mChpaterNameTv.getText().toString()) && player.isPlaying());
        assertEquals(15, me.coins);
        // a track not heard before starts at its beginning: it has played no longer than since it was bought
        assertTrue(player.getPlayCurrPositon() <= SystemClock.uptimeMillis() - bought);
        screen.findViewById(R.id.btn_category).performClick();
        RecyclerView again = shownList(screen, "timer");
        UiWait.until(() -> again.getChildCount() > 1);
        again.getChildAt(1).performClick();
        UiWait.until(() -> "第2集 信里的地址".equals(screen.mChpaterNameTv.getText().toString()) && player.isPlaying());
        // one left goes on where it was left
        int at = player.getPlayCurrPositon();
        assertTrue(at + " from " + secondLeftAt, at >= secondLeftAt && at <= secondLeftAt + SystemClock.uptimeMillis() - left);
        player.stopTimer();
    }

    /** Connects the player's service, opens the audiobook's page and taps its listen button: the player's start. */
    private static Intent listenFromTheBookPage(Application app) {
        AppLauncher.hostServices();
        MediaPlayerManager player = MediaPlayerManager.getInstance(app);
        boolean[] connected = {false};
        player.addOnConnectedListerner(() -> connected[0] = true);
        player.init();
        UiWait.until(() -> connected[0]);
        Activity page = AppLauncher.start(new Intent(app, BookDetailNewActivity.class).putExtra("book", "1006"));
        UiWait.until(() -> "夜航电台".equals(((TextView) page.findViewById(R.id.tv_book_name)).getText().toString()));
        page.findViewById(R.id.tv_read).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewIntentPlaysTheTrackItNames() throws Exception {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerManager player = MediaPlayerManager.getInstance(app);
        Intent first = listenFromTheBookPage(app);
        ListenAudioPlayerActivity screen = (ListenAudioPlayerActivity) AppLauncher.start(first);
        UiWait.until(() -> "第1集 无名来信".equals(screen.mChpaterNameTv.getText().toString()) && player.isPlaying());

        // the running player is handed the same book again, at its third track
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, new Intent(first).putExtra("chapter", 100603L));
        UiWait.until(() -> "第3集 旧城站台".equals(screen.mChpaterNameTv.getText().toString()) && player.isPlaying());
    }

    @Test
    public void closingTheMobileDataQuestionLeavesThePlayButtonUsable() throws Exception {
        ListenAudioPlayerActivity screen = openOnMobileDataAndCloseTheQuestion();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.mPlayToggleBtn.isEnabled());
        assertEquals(View.INVISIBLE, screen.mPlayLoadingIv.getVisibility());
    }

    @Test
    public void sharingBeforeAnyTrackIsSetLeavesThePlayerOpen() throws Exception {
        ListenAudioPlayerActivity screen = openOnMobileDataAndCloseTheQuestion();
        screen.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void followingTheBookKeepsThePlayerOpen() throws Exception {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        ListenAudioPlayerActivity screen = (ListenAudioPlayerActivity) AppLauncher.start(listenFromTheBookPage(app));
        UiWait.until(MediaPlayerManager.getInstance(app)::isPlaying);
        screen.findViewById(R.id.ll_follow).performClick();
        UiWait.until(() -> "已追".equals(screen.tv_follow.getText().toString()));
        assertFalse(screen.isFinishing());
    }

    /** The player opened from the book page on mobile data, its question whether to play closed. */
    private static ListenAudioPlayerActivity openOnMobileDataAndCloseTheQuestion() throws Exception {
        UiWait.signedIn(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent listen = listenFromTheBookPage(app);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ListenAudioPlayerActivity screen = (ListenAudioPlayerActivity) AppLauncher.start(listen);
        shown(screen, "message").findViewById(R.id.iv_close).performClick();
        return screen;
    }

    private static RecyclerView shownList(ListenAudioPlayerActivity screen, String tag) {
        return shown(screen, tag).findViewById(R.id.recycler_view);
    }

    /** The dialog shown under that tag, laid out on the screen as the window manager would. */
    private static View shown(ListenAudioPlayerActivity screen, String tag) {
        UiWait.until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        View window = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return window;
    }
}

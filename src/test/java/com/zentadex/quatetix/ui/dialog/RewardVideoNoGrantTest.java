package com.zentadex.quatetix.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The retroactive sign a reward video earns, as the daily-sign screen opens it: the video goes
 * through AdManagerEngine to the ad SDK stand-in, which has no ad. The user is told, and no sign
 * is claimed: that reward is only for a watched video.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoNoGrantTest {

    @Test
    public void aVideoThatIsNotWatchedGrantsNoSign() {
        UiWait.signedOutWithServer();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DailySignRetroactiveInfoBean info = new DailySignRetroactiveInfoBean();
        info.setAd_reminder(new DailySignRetroactiveInfoBean.AdReminderBean());
        DailySignRetroactiveDialogFragment dialog = DailySignRetroactiveDialogFragment.Companion.newInstance("2024-05-02", info);
        boolean[] signed = {false};
        dialog.setRetroactiveSignBlock(() -> {
            signed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(host.getSupportFragmentManager(), "retroactive");
        UiWait.until(() -> dialog.getDialog() != null);

        dialog.getDialog().findViewById(R.id.rl_daily_sign_retroactive_free).performClick();
        UiWait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(signed[0]);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.spin_kit).getVisibility());
        assertTrue(dialog.getDialog().isShowing());
    }
}

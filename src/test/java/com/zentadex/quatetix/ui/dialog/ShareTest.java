/*
 * Shows the share dialog, taps its WeChat entry and waits for the result listener, expecting
 * onFailure. Each callback is recorded as a string, so an onSuccess would show up as "ok " plus
 * the channel name and fail the assertion.
 */
package com.zentadex.quatetix.ui.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share sheet hands a WeChat share of a book's page to the share service, whose failure (no WeChat here) reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void aChosenPlatformReportsItsResult() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareDialogFragment share = new ShareDialogFragment("https://m.readhub.example/m/share/1001", "", "书", "简介");
        List<String> results = new ArrayList<>();
        share.setOnShareResultListener(new ShareDialogFragment.ShareResultListener() {
            @Override
            public void onSuccess(String shareChannelName) {
                results.add("ok " + shareChannelName);
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        });
        share.show(host.getSupportFragmentManager(), "share");
        // The dialog is only queried once it is showing, so the WeChat view can be found in it.
        UiWait.until(() -> share.getDialog() != null && share.getDialog().isShowing());
        share.getDialog().findViewById(R.id.tv_wechat).performClick();
        // The callback may arrive after the click returns, so the test polls until a result is
        // recorded.
        UiWait.until(() -> !results.isEmpty());
        // Only the first recorded result is checked.
        assertEquals("failed", results.get(0));
    }
}

package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** J24: a review reported; "other" with no words is refused, a listed reason is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void aReviewIsReportedWithAReason() throws Exception {
        User u = UiWait.signedIn(false);
        Activity report = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra("user", "7").putExtra("book", "1002").putExtra("reviewId", "55")
                .putExtra("reportContent", "剧透了")), 1000);
        RadioGroup reasons = report.findViewById(R.id.rg_reason);
        View other = report.findViewById(R.id.et_reason_other); // the other reason's box fills the row under the reasons
        assertTrue(other.getWidth() > report.getWindow().getDecorView().getWidth() / 2);
        assertTrue(other.getTop() >= reasons.getBottom());
        reasons.check(R.id.rb_reason_other);
        AppLauncher.find(report, "tv_report").performClick();
        assertEquals("请填写详细原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, u.complaints.size());
        AppLauncher.settle(report, 300); // ButterKnife takes the next click once the main looper has run

        reasons.check(4);
        AppLauncher.find(report, "tv_report").performClick();
        UiWait.until(report::isFinishing);
        assertEquals("剧透", u.complaints.get(0).get("content"));
        assertEquals("55", u.complaints.get(0).get("review"));
    }
}

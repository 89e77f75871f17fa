/*
 * Signs in with a bound phone, then rates book 1003 by tapping ll_rate4 and the third tag and
 * submits. Both the store and the summary screen that follows are checked.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.session.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Book;
import server.StubServer;
import server.User;

/** A book rated with a score and a tag; the summary then shows it. */
@RunWith(RobolectricTestRunner.class)
public class BookRateActivityTest {

    @Test
    public void aRatingIsSavedAndTheSummaryShowsIt() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000"; // writing needs a bound phone
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        Activity rate = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                BookRateActivity.class).putExtra("book", "1003")), 1000);
        // The fourth rate row stores a score of 8, which the summary shows as 8.0.
        AppLauncher.find(rate, "ll_rate4").performClick();
        ViewGroup tags = rate.findViewById(R.id.layout_tag);
        tags.getChildAt(2).performClick();
        // The tag's text is read from the same child that was tapped, so the check does not depend
        // on what the tag list holds.
        String tag = ((TextView) tags.getChildAt(2).findViewById(R.id.tv_tag)).getText().toString();
        AppLauncher.find(rate, "tv_right").performClick();
        // Settling the rating screen returns the one now in front, which must be the summary
        // screen.
        Activity summary = AppLauncher.settle(rate, 1500);

        Book book = StubServer.store().books.get("1003");
        // Scores and tags are keyed by the user's id in the stub book.
        assertEquals(8, (int) book.rates.get(u.id));
        assertEquals(List.of(tag), book.rateTags.get(u.id));
        assertTrue(summary instanceof BookRateDetailActivity);
        assertEquals("8.0", ((TextView) summary.findViewById(R.id.tv_score)).getText().toString());
    }
}

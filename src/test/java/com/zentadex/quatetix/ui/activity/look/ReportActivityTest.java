/*
 * Sends reports through ReportActivity from two entry points: opened directly with a review's ids,
 * and reached from a reply on community post 900002 through its option dialog. In both, the other
 * reason with an empty box shows a toast and nothing reaches the store. After the main looper has
 * run, a listed reason is sent, and the test reads it back from the signed-in user's complaints.
 * floor() posts replies as a second user over OkHttp to the server's reply endpoint, so the post
 * shows replies written by someone else. tappable() climbs from a shown text to the view that
 * handles its tap.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailReplyAdapter;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** A review reported, and a community floor; "other" with no words is refused, a listed reason is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void aReviewIsReportedWithAReason() throws Exception {
        User u = UiWait.signedIn(false);
        // The extras name the reported user, the book, the review and the quoted content. The
        // report screen is taken from the launch once it has settled.
        Activity report = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra("user", "7").putExtra("book", "1002").putExtra("reviewId", "55")
                .putExtra("reportContent", "剧透了")), 1000);
        RadioGroup reasons = report.findViewById(R.id.rg_reason);
        View other = report.findViewById(R.id.et_reason_other); // the other reason's box fills the row under the reasons
        // More than half the window's width counts as filling the row.
        assertTrue(other.getWidth() > report.getWindow().getDecorView().getWidth() / 2);
        assertTrue(other.getTop() >= reasons.getBottom());
        reasons.check(R.id.rb_reason_other);
        AppLauncher.find(report, "tv_report").performClick();
        assertEquals("请填写详细原因", ShadowToast.getTextOfLatestToast());
        // No complaint in the store shows the empty other reason never reached the server.
        assertEquals(0, u.complaints.size());
        AppLauncher.settle(report, 300); // ButterKnife takes the next click once the main looper has run

        // RadioGroup.check takes a view id, so this checks the button whose id is 4. The content
        // sent must be that reason's text.
        reasons.check(4);
        AppLauncher.find(report, "tv_report").performClick();
        UiWait.until(report::isFinishing);
        assertEquals("剧透", u.complaints.get(0).get("content"));
        // The complaint carries the review id passed in as an extra.
        assertEquals("55", u.complaints.get(0).get("review"));
    }

    /** Another reader's floor under the post, sent as the app sends one. */
    private static void floor(User writer, String post, String words) throws Exception {
        // The reply is sent as a multipart form with the post id under review and the words under
        // content.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("review", post).addFormDataPart("content", words).build();
        // The writer's auth code makes the store credit the reply to that user. The response is
        // closed so its connection is freed.
        new OkHttpClient().newCall(new Request.Builder().url(StubServer.start(0) + "v1/community/add_img_reply_one")
                .header("auth-code", StubServer.store().signIn(writer)).post(form).build()).execute().close();
    }

    /** The shown view (or its nearest clickable parent) whose text is these words. */
    private static View tappable(View root, String words) {
        // Only a shown TextView with exactly these words matches, and the first one found is used.
        View v = UiWait.first(root, x -> x instanceof TextView && words.equals(((TextView) x).getText().toString()) && x.isShown());
        // A text view often has no listener of its own, so the loop climbs to the nearest parent
        // that has one. It assumes one exists.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    @Config(qualifiers = "h2000dp") // the floors show under the post
    public void aCommunityFloorIsReportedWithTheFloor() throws Exception {
        User u = UiWait.signedIn(false);
        User writer = StubServer.store().newUser("书虫阿青");
        // Two replies give a second one whose id must not be mixed up with the first.
        floor(writer, "900002", "可以看看城南旧事务所");
        floor(writer, "900002", "再推荐一本青岚山记");
        Activity detail = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                CommunityDetailActivity.class).putExtra("review", "900002")), 1000);
        View row = UiWait.first(detail.getWindow().getDecorView(), x -> x instanceof TextView && x.isShown()
                && "再推荐一本青岚山记".equals(((TextView) x).getText().toString()));
        // Climbing to the list's direct child gives the whole reply row, so the option button
        // below belongs to this reply.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The reply's id is read from the adapter's data for its content, to compare with the id
        // the complaint sends.
        String second = ((CommunityDetailReplyAdapter) ((RecyclerView) row.getParent()).getAdapter()).getData().stream()
                .filter(f -> "再推荐一本青岚山记".equals(f.getContent())).findFirst().get().getReplyone();
        row.findViewById(R.id.iv_option).performClick();
        AppLauncher.settle(detail, 500);
        // The option dialog is searched for the report label and its handler is tapped.
        tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报").performClick();
        Activity report = AppLauncher.settle(detail, 1000);

        RadioGroup reasons = report.findViewById(R.id.rg_reason);
        reasons.check(R.id.rb_reason_other);
        AppLauncher.find(report, "tv_report").performClick();
        assertEquals("请填写详细原因", ShadowToast.getTextOfLatestToast());
        AppLauncher.settle(report, 300);
        reasons.check(4);
        AppLauncher.find(report, "tv_report").performClick();
        UiWait.until(() -> !u.complaints.isEmpty());
        // A floor's report carries the post id as bbs_article and the reply id as bbs_review.
        assertEquals("900002", u.complaints.get(0).get("bbs_article"));
        assertEquals(second, u.complaints.get(0).get("bbs_review"));
    }
}

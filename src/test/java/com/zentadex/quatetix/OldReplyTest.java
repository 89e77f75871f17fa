/*
 * Posts a review through ReviewActivity, then opens its ReplyActivity thread with that Review as
 * an intent extra. The tests act on the thread: sending a reply, liking and pinning it, reporting
 * it, and following a link in the review text. Results are read from the activity's replyList, its
 * views, the server User's complaints, and the intent the link click starts. Each step settles the
 * screen so the request has returned before the next step relies on it.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.entity.Review;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.User;

/** The earlier version's review thread (ReplyActivity, as the book page opens it): replies, pinning and reports on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldReplyTest {

    @BeforeClass
    public static void server() {
        // Runs once per class, so both screens share one StubServer store.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    @Test
    public void aReplySentOnAReviewIsListedAndAManagerPinsAndReportsIt() throws Exception {
        // The user is a manager on the server, and the thread is opened with isSuper true, the
        // state in which this test expects pinning and reporting to be offered.
        User me = UiWait.signedInOld("版主");
        me.manager = true;
        ReviewActivity reviews = (ReviewActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReviewActivity.class).putExtra("book", 1001)), 1000);
        ((EditText) AppLauncher.find(reviews, "et_comment")).setText("等更新");
        AppLauncher.find(reviews, "btn_send").performClick();
        AppLauncher.settle(reviews, 1000);
        // The review just sent heads the list, and it is passed whole as the thread's review
        // extra.
        Review review = reviews.reviews.get(0);

        ReplyActivity thread = (ReplyActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReplyActivity.class).putExtra("review", review).putExtra("book", 1001).putExtra("isSuper", true)), 1000);
        // tv_pinglun opens reply input on the review. One reply sent gives a list of one.
        AppLauncher.find(thread, "tv_pinglun").performClick();
        ((EditText) AppLauncher.find(thread, "et_comment")).setText("同意");
        AppLauncher.find(thread, "btn_send").performClick();
        AppLauncher.settle(thread, 1000);
        assertEquals(1, thread.replyList.size());
        assertEquals("同意", thread.replyList.get(0).getContent());

        // iv_option opens the reply's actions. ll_zan likes it, so the count becomes 1.
        AppLauncher.find(thread, "iv_option").performClick();
        AppLauncher.find(thread, "ll_zan").performClick();
        AppLauncher.settle(thread, 1000);
        assertEquals("1", ((TextView) AppLauncher.find(thread, "tv_zan_num")).getText().toString());

        // After pinning, the same control's label switches to the unpin wording.
        AppLauncher.find(thread, "ll_zhiding").performClick();
        AppLauncher.settle(thread, 1000);
        assertEquals("取消置顶", ((TextView) AppLauncher.find(thread, "tv_zhiding")).getText().toString());

        // onReportClick reports selectedReply, so it must be set first. The newest complaint
        // stored on the server must carry that reply's id.
        thread.selectedReply = thread.replyList.get(0);
        thread.onReportClick();
        AppLauncher.settle(thread, 1000);
        assertEquals(thread.replyList.get(0).getReply(), me.complaints.get(me.complaints.size() - 1).get("reply"));
    }

    @Test
    public void aLinkToAnotherSiteInAReviewOpensWithoutTheUsersAuthCode() throws Exception {
        UiWait.signedInOld("读链接的人");
        // The review on book 1004 holds an outside link. Clicking the first clickable span of the
        // thread's review text must start a page whose url extra is exactly that link, with
        // nothing such as the auth code added.
        ReviewActivity reviews = (ReviewActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReviewActivity.class).putExtra("book", 1004)), 1000);
        ((EditText) AppLauncher.find(reviews, "et_comment")).setText("原文见 https://news.example/page?target=1");
        AppLauncher.find(reviews, "btn_send").performClick();
        AppLauncher.settle(reviews, 1000);
        ReplyActivity thread = (ReplyActivity) AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReplyActivity.class).putExtra("review", reviews.reviews.get(0)).putExtra("book", 1004)), 1000);
        TextView content = (TextView) AppLauncher.find(thread, "tv_content");
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals("https://news.example/page?target=1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }
}

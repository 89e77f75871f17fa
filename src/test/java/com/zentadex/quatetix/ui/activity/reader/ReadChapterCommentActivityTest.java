/*
 * Runs the chapter comment screen for a signed-in user whose session carries a bound phone, posts
 * comments through it to the stub server, and checks what the screen, the paragraph dialog and
 * ReadModel report afterwards. The first test posts one chapter comment and then two comments on
 * paragraph 1 through the dialog, and reads the counts last. The second test puts a full page of
 * paragraph comments into the server's store before the screen opens, so one new comment brings
 * the total to eleven. After each click, AppLauncher.settle runs before the screen is read.
 */
package com.zentadex.quatetix.ui.activity.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.session.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.ui.dialog.ReadParagraphCommentDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import server.StubServer;
import server.User;

/** The first comment on a chapter opens its comments, a paragraph gets two comments listed with their times, and the reader's counts follow. */
@RunWith(RobolectricTestRunner.class)
public class ReadChapterCommentActivityTest {

    @Test
    public void chapterAndParagraphCommentsAreKeptAndCounted() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000"; // writing needs a bound phone
        // Parsed from u.info() after the phone is set, so the session user the screen reads
        // carries that phone as well.
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReadChapterCommentActivity.class).putExtra("book", "1001").putExtra("chapter", 100102L)), 1000);
        ((EditText) AppLauncher.find(a, "et_chat")).setText("这章好燃");
        AppLauncher.find(a, "btn_send").performClick();
        AppLauncher.settle(a, 1500);
        assertTrue(((TextView) AppLauncher.find(a, "tv_content")).getText().toString().contains("这章好燃"));
        assertEquals("", ((EditText) AppLauncher.find(a, "et_chat")).getText().toString()); // not left to be sent again

        // Paragraph index 1, text 第二段. The count list read at the end of the test holds this
        // paragraph's two comments at position 1.
        ReadParagraphCommentDialogFragment.newInstance("1001", 100102L, "第二段", 1, false, false, false, false)
                .showDialog(((AppCompatActivity) a).getSupportFragmentManager(), "paragraph");
        AppLauncher.settle(a, 500);
        AppLauncher.find(a, "add_comment_layout").performClick();
        AppLauncher.settle(a, 500);
        EditText write = (EditText) AppLauncher.find(a, "et_chat");
        // getLocationOnScreen fills at with x and then y. The check needs the input box laid out
        // wider than 160 px, with its top below y 235 on screen.
        int[] at = new int[2];
        write.getLocationOnScreen(at);
        assertTrue(write.getWidth() > 160 && at[1] > 235);
        write.setText("妙");
        AppLauncher.find(a, "btn_send").performClick();
        AppLauncher.settle(a, 1500);
        // The latest toast after the first paragraph comment must be the text of the
        // reply_examine_tip_msg resource.
        assertEquals(a.getString(R.string.reply_examine_tip_msg), ShadowToast.getTextOfLatestToast());
        // The input is opened again from add_comment_layout before the second comment is typed.
        AppLauncher.find(a, "add_comment_layout").performClick();
        AppLauncher.settle(a, 500);
        ((EditText) AppLauncher.find(a, "et_chat")).setText("好句");
        AppLauncher.find(a, "btn_send").performClick();
        AppLauncher.settle(a, 1500);
        // both are listed, newest first, each with the time it was sent as the list shows it
        View comments = ((DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("paragraph"))
                .getDialog().findViewById(R.id.recycler_view);
        comments.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 320, 800); // all its rows, as a taller screen lays them out
        List<String> shown = new ArrayList<>();
        // The predicate always ends in false, so it never picks a view. Every tv_content view
        // reached is appended to shown, in the order it is visited.
        UiWait.first(comments, v -> v.getId() == R.id.tv_content && shown.add(((TextView) v).getText().toString()) && false);
        assertEquals(List.of("好句", "妙"), shown);
        // substring(0, 5) keeps only the "MM-dd" part, so a minute turning over between the send
        // and this line does not break the check.
        String now = new SimpleDateFormat("MM-dd HH:mm").format(new Date()).substring(0, 5);
        UiWait.first(comments, v -> v.getId() == R.id.tv_time && shown.add(((TextView) v).getText().toString()) && false);
        // Four entries in total: the two contents, then the two times from the second walk.
        // subList(2, 4) therefore holds only the times.
        assertEquals(4, shown.size());
        for (String time : shown.subList(2, 4)) {
            assertTrue(time, time.matches("\\d{2}-\\d{2} \\d{2}:\\d{2}") && time.startsWith(now));
        }

        // the counts the reader shows on the page (paragraph bubbles, the chapter-end line)
        Object[] counts = new Object[2];
        ReadModel model = new ReadModel();
        model.getParagraphComments("1001", 100102L).subscribe(list -> counts[0] = list);
        model.getChapterCommentCount("1001", 100102L).subscribe(n -> counts[1] = n);
        // Polls until both results have arrived, for at most 10 s. Each pass idles the main looper
        // so that callbacks posted there can run, and then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10_000; counts[1] == null || counts[0] == null; Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        // Position 0 holds 0 comments and position 1 holds the two sent on paragraph 1. The
        // chapter count is 1, the chapter comment alone, so the paragraph comments are not added
        // to it.
        assertEquals(List.of(0L, 2L), counts[0]);
        assertEquals(1L, counts[1]);
    }

    @Test
    public void aCommentOnAParagraphWithAFullPageLeavesItsNextPageToLoad() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000";
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        // computeIfAbsent creates the chapter's map and paragraph 0's list only if they are
        // missing. The ten comments are added to what the store already holds.
        List<JsonObject> comments = StubServer.store().book("1001").paragraphComments
                .computeIfAbsent(100103L, c -> new TreeMap<>()).computeIfAbsent(0, p -> new ArrayList<>());
        for (int i = 1; i <= 10; i++) { // one full page
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(i));
            c.addProperty("user", "1");
            c.addProperty("content", "第" + i + "条");
            comments.add(c);
        }
        Activity a = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                ReadChapterCommentActivity.class).putExtra("book", "1001").putExtra("chapter", 100103L)), 1000);
        ReadParagraphCommentDialogFragment.newInstance("1001", 100103L, "第一段", 0, false, false, false, false)
                .showDialog(((AppCompatActivity) a).getSupportFragmentManager(), "paragraph");
        AppLauncher.settle(a, 500);
        AppLauncher.find(a, "add_comment_layout").performClick();
        AppLauncher.settle(a, 500);
        ((EditText) AppLauncher.find(a, "et_chat")).setText("妙");
        AppLauncher.find(a, "btn_send").performClick();
        AppLauncher.settle(a, 1500);
        // page one again holds ten of the eleven; the eleventh comes with the next page
        ((SmartRefreshLayout) AppLauncher.find(a, "refresh_layout")).autoLoadMore();
        AppLauncher.settle(a, 1000);
        RecyclerView list = (RecyclerView) AppLauncher.find(a, "recycler_view");
        // Eleven rows: the ten seeded comments and the one sent, each listed once across page one
        // and the loaded next page.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}

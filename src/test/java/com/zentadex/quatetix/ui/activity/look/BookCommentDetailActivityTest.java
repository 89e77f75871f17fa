/*
 * Exercises the review screens against the stub store. One flow signs in as a manager with a phone
 * and writes a review with a picture from the picker. It then lists, replies to, likes and pins
 * that review, checking the store's JSON after each step. Others check that a review posted from
 * the list shows on return, that deleting a picked picture updates the grid while IO work is held,
 * and how a reply to a reply reads. Screens start through AppLauncher and are settled for set
 * milliseconds before inspection.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.session.UserSession;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.api.BookCommentService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Book;
import server.Store;
import server.StubServer;
import server.User;

/** A review written on a book's page (an empty one refused), listed, replied to, liked and pinned from a manager's sheet. */
@RunWith(RobolectricTestRunner.class)
public class BookCommentDetailActivityTest {

    /**
     * Builds the intent for the given screen with book 1002; a later putExtra of "book" replaces
     * that id, as the tests for 1003 and 1006 do.
     */
    private static Intent forBook(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("book", "1002");
    }

    @Test
    public void aReviewIsWrittenListedRepliedToAndLiked() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000"; // writing needs a bound phone
        u.manager = true; // offers pin, delete, mute and report on a review
        // The session's user is rebuilt from the changed stub user, so the app sees the phone and
        // manager flag set above.
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        Book book = StubServer.store().books.get("1002");
        Activity post = AppLauncher.settle(AppLauncher.start(forBook(PostCommentActivity.class)), 500);
        AppLauncher.find(post, "tv_right").performClick();
        assertEquals(post.getString(R.string.toast_content_cannnot_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, book.reviews.size());

        // a picture picked in the image picker comes back to the screen
        File png = File.createTempFile("pick", ".png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        ImageItem picked = new ImageItem();
        picked.path = png.getPath();
        AppLauncher.find(post, "iv_pic").performClick();
        // The picture button must start the picker; its intent is then fed back with request code
        // 1004 and a one-item list under extra_result_items, as the picker would return it.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(post).receiveResult(picker, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(picked))));
        ((EditText) AppLauncher.find(post, "et_content")).setText("开篇就很抓人");
        AppLauncher.find(post, "tv_right").performClick();
        // Settling lets the upload and post requests finish; the post screen finishing is the sign
        // that the post went through.
        AppLauncher.settle(post, 1000);
        assertTrue(post.isFinishing());
        assertEquals("开篇就很抓人", book.reviews.get(0).get("content").getAsString());
        assertEquals(1, book.reviews.get(0).getAsJsonArray("content_img").size());

        Activity list = AppLauncher.settle(AppLauncher.start(forBook(BookCommentDetailActivity.class)), 1000);
        TextView content = (TextView) AppLauncher.find(list, "tv_content");
        assertTrue(content.getText().toString().contains("开篇就很抓人"));
        // Tapping the review's text comes before typing into et_chat and sending, which posts a
        // reply to that review.
        content.performClick();
        ((EditText) AppLauncher.find(list, "et_chat")).setText("同感");
        AppLauncher.find(list, "btn_send").performClick();
        AppLauncher.settle(list, 1000);
        AppLauncher.find(list, "iv_like").performClick();
        AppLauncher.settle(list, 1000);

        // The review is read back from the store: the reply is the first element of replys, the
        // like adds the user's id as a string to zan_users, and the list shows a count of 1.
        JsonObject review = book.reviews.get(0);
        assertEquals("同感", review.getAsJsonArray("replys").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(String.valueOf(u.id), review.getAsJsonArray("zan_users").get(0).getAsString());
        assertEquals("1", ((TextView) AppLauncher.find(list, "tv_like_count")).getText().toString());

        // the review's sheet shows its four choices (a sheet the theme leaves 0x0 shows none); the first pins it
        AppLauncher.find(list, "iv_option").performClick();
        AppLauncher.settle(list, 300);
        // The sheet's choices are the first RecyclerView found in the latest dialog's decor view;
        // its first child pins the review, which sets order to 1 in the store.
        ViewGroup choices = (ViewGroup) UiWait.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
        assertEquals(4, choices.getChildCount());
        choices.getChildAt(0).performClick();
        AppLauncher.settle(list, 1000);
        assertEquals(1, review.get("order").getAsInt());
    }

    @Test
    public void aReviewWrittenFromTheListShowsWhenTheListIsBack() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000"; // writing needs a bound phone
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        // The later book extra replaces the 1002 set by forBook, so this list is for book 1003.
        Activity list = AppLauncher.settle(AppLauncher.start(forBook(BookCommentDetailActivity.class).putExtra("book", "1003")), 1000);
        AppLauncher.find(list, "rl_meng").performClick();
        // Settling the list returns the screen now in front, here the post screen that rl_meng
        // opened.
        Activity post = AppLauncher.settle(list, 500);
        ((EditText) AppLauncher.find(post, "et_content")).setText("开篇就很抓人");
        AppLauncher.find(post, "tv_right").performClick();
        AppLauncher.settle(post, 1000);
        // The review only shows if the list refreshes when it comes back to the front; tv_content
        // may be absent, hence the null check.
        TextView content = (TextView) AppLauncher.find(list, "tv_content");
        assertTrue(content != null && content.getText().toString().contains("开篇就很抓人"));
    }

    /** A picture taken off a review leaves its grid at once, even while the background threads are busy. */
    @Test
    public void aPictureDeletedFromAReviewLeavesTheGridAtOnce() throws Exception {
        UiWait.signedIn(false);
        Activity post = AppLauncher.settle(AppLauncher.start(forBook(PostCommentActivity.class)), 500);
        ImageItem picked = new ImageItem();
        picked.path = File.createTempFile("pick", ".png").getPath();
        AppLauncher.find(post, "iv_pic").performClick();
        shadowOf(post).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(picked))));
        AppLauncher.settle(post, 300);
        // A TestScheduler runs nothing until triggered, so every IO task started after this stays
        // pending; the delete must update the grid without waiting for it.
        RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler()); // background work has not run yet
        try {
            AppLauncher.find(post, "iv_delete").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNull(AppLauncher.find(post, "iv_delete"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A reply to another's reply shows its words whole where they name the one answered again. */
    @Test
    public void aReplyToAReplyKeepsTheNameInItsWords() throws Exception {
        User me = UiWait.signedIn(false);
        Store store = StubServer.store();
        User other = store.newUser("阿青");
        JsonObject review = new JsonObject();
        review.addProperty("review", String.valueOf(store.newId()));
        review.addProperty("user", String.valueOf(other.id));
        review.addProperty("v_user", other.name);
        review.addProperty("content", "结局太仓促");
        review.addProperty("order", 0);
        review.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        review.add("replys", new JsonArray());
        store.book("1006").reviews.add(review);
        String id = review.get("review").getAsString();
        BookCommentService reviews = RetrofitClient.getRetrofit().create(BookCommentService.class);
        // The API is called directly, switching the session's auth code so that her reply is
        // signed as the other user. It then switches back to this user for a reply that names her
        // reply id and user id.
        UserSession.getInstance().setAuthCode(store.signIn(other));
        int hers = reviews.addReply(Map.of("book", "1006", "review", id, "content", "同感")).blockingGet().getBody().getReply();
        UserSession.getInstance().setAuthCode(me.authCode);
        reviews.addReply(Map.of("book", "1006", "review", id, "content", "我和阿青想的一样", "old_reply", "" + hers,
                "by_reply_user", "" + other.id)).blockingGet();

        Activity list = AppLauncher.settle(AppLauncher.start(forBook(BookCommentDetailActivity.class).putExtra("book", "1006")), 1000);
        // The expected line joins a fixed prefix, the answered user's name and the reply's own
        // text, which contains that name again; an exact match checks the name is kept inside the
        // words.
        assertNotNull(UiWait.first(list.getWindow().getDecorView(), v -> v instanceof TextView
                && "听友回复阿青:我和阿青想的一样".equals(((TextView) v).getText().toString())));
    }
}

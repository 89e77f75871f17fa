/*
 * Tests the community post screen, its reply threads, moe posts from a book page, the picture
 * gallery and the reward box under Robolectric against StubServer. Most tests drive TieziActivity
 * for the one seeded post through its public callbacks: onReplySelected, onReplyClick and
 * onReplyItemClick. They act as several users in turn by calling signIn again, which replaces the
 * stored auth code, and they turn a user into a manager by setting the User's manager flag.
 * Because a screen reads the current sign-in only when it loads, a screen is reopened after each
 * switch of user. Results are checked in the screens' public lists, adapters and toasts, and in
 * the store's User and book objects.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.entity.ShequReply;
import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;
import server.User;

/** The earlier version's community post, its reply threads, moe posts and the reward box, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldPostThreadTest {

    /** The stand-in server's first community post (pinned). */
    private static final String POST = "5001";

    @BeforeClass
    public static void server() {
        // Starts the server once for the class and publishes its base address in the property.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /**
     * Stores the user's auth code and a minimal user JSON. The User is returned so a call can be
     * chained, such as setting manager right after signing in.
     */
    private static User signIn(User u) {
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(), "{\"user\":\"" + u.id + "\",\"is_member\":\"0\"}");
        return u;
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static TieziActivity post() throws Exception {
        // Opens the seeded post and waits up to 1000 ms for its replies to load.
        return (TieziActivity) AppLauncher.settle(AppLauncher.start(open(TieziActivity.class).putExtra("review", POST)), 1000);
    }

    /** A reply sent from the post's screen: on the post (no floor), or in that floor's thread. */
    private static void reply(TieziActivity post, ShequReply floor, String content) throws Exception {
        // Position 0 is passed whatever the floor. With a floor, onReplyClick then points the
        // input box at that floor's thread. With null, the reply goes on the post itself.
        post.onReplySelected(floor, 0);
        if (floor != null) {
            post.onReplyClick();
        }
        ((EditText) post.findViewById(R.id.et_comment)).setText(content);
        post.findViewById(R.id.btn_send).performClick();
        AppLauncher.settle(post, 1000);
    }

    private static ShequReply floor(TieziActivity post, String content) {
        // Finds the first reply with that exact content. It throws NoSuchElementException if the
        // post has none.
        return post.replies.stream().filter(r -> content.equals(r.getContent())).findFirst().get();
    }

    private static String text(View v, int id) {
        // Reads the text of a child view by its R id, for rows built by an adapter or for the
        // window's decor view.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aManagerPinsThePostOpensAThreadInFullAndMutesItsWriter() throws Exception {
        User writer = signIn(StubServer.store().newUser("楼层作者"));
        TieziActivity post = post();
        reply(post, null, "第一层");
        ShequReply floor = floor(post, "第一层");
        for (int i = 1; i <= 4; i++) {
            // Four answers are written in the floor's thread by its writer.
            reply(post, floor, "回答" + i);
        }

        signIn(StubServer.store().newUser("版主")).manager = true;
        // The post is reopened as the manager so it loads with that user's rights.
        post = post();
        floor = floor(post, "第一层");
        int at = post.replies.indexOf(floor);
        // Only three of the four answers come with the post's list. The row says one more remains,
        // which is four minus three.
        assertEquals(3, floor.getReplytwo_list().size());
        View row = post.replyAdapter.getView(at, null, null);
        assertEquals("更多1条回复...", text(row, R.id.tv_more_reply));
        row.findViewById(R.id.tv_more_reply).performClick();
        AppLauncher.settle(post, 1000);
        // The more-replies click loads the whole thread, so the fourth answer now appears at index
        // 3.
        assertEquals("回答4", floor.getReplytwo_list().get(3).getContent());

        // The seeded post starts pinned. One click unpins it and the label changes back.
        assertEquals("取消置顶", text(post.getWindow().getDecorView(), R.id.tv_zhiding));
        post.findViewById(R.id.tv_zhiding).performClick();
        AppLauncher.settle(post, 1000);
        assertEquals("置顶", text(post.getWindow().getDecorView(), R.id.tv_zhiding));

        post.onReplySelected(floor, at);
        // Selecting the floor and then asking to block opens the user panel for that floor's
        // writer.
        post.onBlockClick();
        post.userPanel.findViewById(R.id.tv_block).performClick();
        AppLauncher.settle(post, 1000);
        // The block mutes the writer in the community with no end time and hides the panel.
        assertEquals(Long.MAX_VALUE, writer.communityBanUntil);
        assertTrue(!post.userPanel.isShown());

        // Signed in as the muted writer, a new answer is refused with a toast.
        signIn(writer);
        reply(post, floor, "我还想说");
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerInAThreadIsSentThereAndAManagerDeletesIt() throws Exception {
        signIn(StubServer.store().newUser("跟帖人"));
        TieziActivity post = post();
        reply(post, null, "二楼来了");
        // Clicking the floor opens its thread screen on top of the post.
        post.onReplyItemClick(floor(post, "二楼来了"));
        ShequReply2Activity thread = (ShequReply2Activity) AppLauncher.settle(post, 1000);
        // tv_pinglun opens the input box before an answer can be typed.
        AppLauncher.find(thread, "tv_pinglun").performClick();
        ((EditText) AppLauncher.find(thread, "et_comment")).setText("沙发");
        AppLauncher.find(thread, "btn_send").performClick();
        AppLauncher.settle(thread, 1000);
        assertEquals("沙发", thread.replies.get(0).getContent());

        signIn(StubServer.store().newUser("管理员")).manager = true;
        // The same intent is reused to reopen the thread as a manager, who then sees the delete
        // control on each answer.
        Intent again = thread.getIntent();
        thread = (ShequReply2Activity) AppLauncher.settle(AppLauncher.start(again), 1000);
        android.widget.ListView answers = thread.findViewById(R.id.lv_reply);
        answers.getAdapter().getView(0, null, answers).findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation. Pressing the positive button sends it, and the thread
        // screen then closes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.settle(thread, 1000);
        assertTrue(thread.isFinishing());
        // Opening the thread again shows that the answer is gone on the server.
        thread = (ShequReply2Activity) AppLauncher.settle(AppLauncher.start(again), 1000);
        assertEquals(0, thread.replies.size());
    }

    @Test
    public void aSecondAnswerInAThreadShowsBesideTheFirst() throws Exception {
        signIn(StubServer.store().newUser("接话人"));
        TieziActivity post = post();
        reply(post, null, "三楼来了");
        post.onReplyItemClick(floor(post, "三楼来了"));
        ShequReply2Activity thread = (ShequReply2Activity) AppLauncher.settle(post, 1000);
        for (String answer : new String[] {"板凳", "地板"}) {
            // find returns null while the options are folded away. The check lets the same steps
            // work for both the first and the second answer.
            if (AppLauncher.find(thread, "tv_pinglun") == null) {
                AppLauncher.find(thread, "iv_option").performClick();   // the options fold away after an answer
            }
            AppLauncher.find(thread, "tv_pinglun").performClick();
            ((EditText) AppLauncher.find(thread, "et_comment")).setText(answer);
            AppLauncher.find(thread, "btn_send").performClick();
            AppLauncher.settle(thread, 1000);
        }
        assertEquals(2, thread.replies.size());
        // Both answers are listed, and the second one is among them.
        assertTrue(thread.replies.stream().anyMatch(r -> "地板".equals(r.getContent())));
    }

    @Test
    public void aMoePostFromTheBookPageShowsWithItsPictureAmongTheBooksReviews() throws Exception {
        signIn(StubServer.store().newUser("卖萌读者"));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meng.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture reaches the composer through the application's shared path list, not through
        // the intent.
        MainApplication.getInstance().getPaths().add(picture.getPath());
        // Type 3 makes the composer post a moe post for book 1001.
        PostTieziActivity composer = (PostTieziActivity) AppLauncher.start(open(PostTieziActivity.class).putExtra("book", 1001).putExtra("type", 3));
        composer.contentEdit.setText("萌萌哒的一章");
        AppLauncher.find(composer, "tv_post").performClick();
        AppLauncher.settle(composer, 1000);
        assertTrue(composer.isFinishing());

        ReviewActivity reviews = (ReviewActivity) AppLauncher.settle(AppLauncher.start(open(ReviewActivity.class).putExtra("book", 1001)), 1000);
        Review mine = reviews.reviews.stream().filter(r -> "萌萌哒的一章".equals(r.getContent())).findFirst().get();
        // The posted review carries exactly one picture.
        assertEquals(1, mine.getContent_img().length);
    }

    @Test
    public void aMoePostRefusedOnceAndSentAgainCarriesItsPictureOnce() throws Exception {
        User u = signIn(StubServer.store().newUser("重发读者"));
        // A ban with no end on book 1001 makes the first send fail with the mute toast.
        StubServer.store().book("1001").bans.put(u.id, Long.MAX_VALUE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "again.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainApplication.getInstance().getPaths().add(picture.getPath());
        PostTieziActivity composer = (PostTieziActivity) AppLauncher.start(open(PostTieziActivity.class).putExtra("book", 1001).putExtra("type", 3));
        composer.contentEdit.setText("再发一次的萌帖");
        AppLauncher.find(composer, "tv_post").performClick();
        AppLauncher.settle(composer, 1000);
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        // The second send is made from the same composer after the ban is lifted.
        StubServer.store().book("1001").bans.remove(u.id); // the mute is over
        AppLauncher.find(composer, "tv_post").performClick();
        AppLauncher.settle(composer, 1000);
        assertTrue(composer.isFinishing());

        ReviewActivity reviews = (ReviewActivity) AppLauncher.settle(AppLauncher.start(open(ReviewActivity.class).putExtra("book", 1001)), 1000);
        Review mine = reviews.reviews.stream().filter(r -> "再发一次的萌帖".equals(r.getContent())).findFirst().get();
        // Exactly one picture after the resend shows that the failed first send left no extra copy
        // attached.
        assertEquals(1, mine.getContent_img().length);
    }

    @Test
    public void aPinchOnAPictureOfThePostLeavesTheGalleryOpen() throws Exception {
        Activity gallery = AppLauncher.settle(AppLauncher.start(open(PictureGalleryActivity.class)
                .putExtra("imgs", new String[]{"http://127.0.0.1:1/a.png"})), 500);
        View screen = gallery.getWindow().getDecorView();
        float x = screen.getWidth() / 2f, y = screen.getHeight() / 2f;
        // Pointer ids 0 and 1. Only the second needs its id set, because PointerProperties ids
        // start at 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // two fingers apart on the picture, spread further apart, and lifted
        int[][] steps = {{MotionEvent.ACTION_DOWN, 1, 100}, {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100},
                {MotionEvent.ACTION_MOVE, 2, 150}, {MotionEvent.ACTION_MOVE, 2, 200},
                {MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200}, {MotionEvent.ACTION_UP, 1, 200}};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Both fingers share the center x and sit half the gap above and below the center y.
            // The gap grows from 200 to 300 to 400 pixels.
            at[0].x = at[1].x = x;
            at[0].y = y - steps[i][2];
            at[1].y = y + steps[i][2];
            // Each event is 20 ms after the one before it. The single-pointer steps read only the
            // first entries of the arrays.
            MotionEvent e = MotionEvent.obtain(0, i * 20, steps[i][0], steps[i][1], ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            screen.dispatchTouchEvent(e);
            e.recycle();
        }
        AppLauncher.settle(gallery, 300);
        // The gallery must stay open after the pinch, because the gesture is not treated as a tap
        // that closes it.
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void theAuthorThanksARewardFromTheRewardBox() throws Exception {
        User author = StubServer.store().newUser("云岫本人");
        author.penName = "云岫";
        User reader = signIn(StubServer.store().newUser("打赏读者"));
        // The reader gets 1000 coins so the reward to book 1001 can be paid.
        reader.coins = 1000;
        DaShangActivity reward = (DaShangActivity) AppLauncher.start(open(DaShangActivity.class).putExtra("book", 1001));
        ((EditText) AppLauncher.find(reward, "et_word")).setText("加油更新");
        AppLauncher.find(reward, "tv_godashang").performClick();
        AppLauncher.settle(reward, 1000);

        // Signed in as the author, whose pen name matches, the reward's message appears in their
        // reward box.
        signIn(author);
        MessageListActivity box = (MessageListActivity) AppLauncher.settle(AppLauncher.start(open(MessageListActivity.class)
                .putExtra("type", "reward").putExtra("title", "打赏")), 1000);
        // The reward's message is kept as the entry's old content.
        assertEquals("加油更新", box.messages.get(0).getOld_content());
        // tv_reply on the row opens the input box on the box screen.
        box.adapter.getView(0, null, null).findViewById(R.id.tv_reply).performClick();
        ((EditText) AppLauncher.find(box, "et_comment")).setText("谢谢支持");
        AppLauncher.find(box, "btn_send").performClick();
        AppLauncher.settle(box, 1000);
        // The thanks arrive as the reader's newest message, and the row's reply label then reads
        // "已感谢".
        assertEquals("谢谢支持", reader.messages.get(reader.messages.size() - 1).content);
        assertEquals("已感谢", text(box.adapter.getView(0, null, null), R.id.tv_reply));
    }
}

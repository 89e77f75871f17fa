/*
 * Robolectric tests that drive the app's book, fan-circle and message screens against a stub
 * server, then check both what the screens show and what the stub's store holds. Each test signs a
 * user in with UiWait.signedIn, seeds or reads data through StubServer.store(), and builds screens
 * with Robolectric or AppLauncher. Replies arrive asynchronously, so every check polls with
 * UiWait.until. An activity started by a click is only recorded by Robolectric, so each test pulls
 * it with shadowOf(...).getNextStartedActivity() and builds it by hand. In the voice-answer test,
 * as() swaps the session's auth code and user, so the order of as() calls decides who acts next.
 */
package com.zentadex.quatetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.ui.activity.look.BookCommentDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.BookDownloadActivity;
import com.zentadex.quatetix.ui.activity.look.BookGuardListActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilAnswerDetailActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilAuthorAnswerActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilCreateQuestionActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilDetailActivity;
import com.zentadex.quatetix.ui.activity.mine.MyMessageActivity;
import com.zentadex.quatetix.ui.activity.mine.MyMessageDetailActivity;

import com.quatetix.audio.AudioRecorder;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.session.UserSession;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Book;
import server.Store;
import server.StubServer;
import server.User;

/**
 * Jobs of the current app's book pages: a manager pins, mutes and deletes a review; monthly
 * tickets, a guard bought and the guard list; a fan circle's paid question and its voice answer, told and
 * answered in the message boxes; the book
 * page's download button.
 */
@RunWith(RobolectricTestRunner.class)
public class FanJobsTest {

    @Test
    public void aManagerPinsMutesTheWriterAndDeletesAReview() throws Exception {
        // The manager flag is set on the stub's user object before the comment screen is started.
        User me = UiWait.signedIn(false);
        me.manager = true;
        Store store = StubServer.store();
        User writer = store.newUser("剧透君");
        Book book = store.book("1004");
        JsonObject review = new JsonObject();
        review.addProperty("review", String.valueOf(store.newId()));
        review.addProperty("user", String.valueOf(writer.id));
        review.addProperty("v_user", writer.name);
        review.addProperty("content", "凶手是管家");
        // Order 0 is the unpinned state; the first wait below passes only once pinning raises it
        // to 1.
        review.addProperty("order", 0);
        // Seconds since the epoch: for example, 12345 ms divided by 1000 gives 12.
        review.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        review.add("replys", new JsonArray());
        book.reviews.add(review);

        // Settling for 1000 ms lets the review list load before iv_option is looked up.
        Activity list = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                BookCommentDetailActivity.class).putExtra("book", "1004")), 1000);
        AppLauncher.find(list, "iv_option").performClick();
        sheetItem(list.getString(R.string.place_top)).performClick();
        // The wait reads the same JsonObject that was added to book.reviews, so it sees the stub's
        // change in place.
        UiWait.until(() -> review.get("order").getAsInt() == 1);

        // Settling between actions lets the list redraw, so each iv_option lookup finds the
        // refreshed row.
        AppLauncher.settle(list, 300);
        AppLauncher.find(list, "iv_option").performClick();
        sheetItem(list.getString(R.string.slient)).performClick();
        AppLauncher.settle(list, 300);
        // Muting needs a second confirmation through tv_block, and the ban lands in book.bans
        // keyed by the writer's id.
        AppLauncher.find(list, "tv_block").performClick();
        UiWait.until(() -> book.bans.containsKey(writer.id));

        AppLauncher.settle(list, 300);
        AppLauncher.find(list, "iv_option").performClick();
        sheetItem(list.getString(R.string.delete)).performClick();
        UiWait.until(() -> book.reviews.isEmpty());
        AppLauncher.settle(list, 300);
        // Once the only review is deleted, no visible view with tv_content remains and find
        // returns null.
        assertNull(AppLauncher.find(list, "tv_content"));
    }

    @Test
    public void castsMonthlyTicketsBuysAGuardAndFindsItInTheGuardList() throws Exception {
        User me = UiWait.signedIn(false);
        // Three tickets and a large coin balance cover two casts and one guard purchase.
        me.wallet.monthlyTickets = 3;
        me.coins = 100000;
        FragmentActivity page = Robolectric.buildActivity(BookDetailNewActivity.class,
                new Intent().putExtra("book", "1003")).setup().get();
        UiWait.until(() -> page.findViewById(R.id.cl_emg_info).isShown());
        TextView fruits = page.findViewById(R.id.tv_emg_num);
        UiWait.until(() -> fruits.length() > 0);
        // The expected count after two casts, taken from the loaded number: a shown "7" gives "9".
        // It is read only after the wait above sees text, because parseInt would fail on an empty
        // string.
        String afterTwo = String.valueOf(Integer.parseInt(fruits.getText().toString()) + 2);
        tap(page.findViewById(R.id.cl_emg_info));
        UiWait.until(() -> shown(page, "supporting") != null);
        Dialog support = shown(page, "supporting").getDialog();
        // The code climbs up from the grid's parent until it reaches an ancestor that holds
        // tv_present, since the present button is not a child of the grid's direct parent.
        View fruitPage = (View) support.findViewById(R.id.gv_emg).getParent();
        while (fruitPage.findViewById(R.id.tv_present) == null) {
            fruitPage = (View) fruitPage.getParent();
        }
        View present = fruitPage.findViewById(R.id.tv_present);
        TextView tickets = fruitPage.findViewById(R.id.tv_ticket);
        UiWait.until(() -> "3".equals(tickets.getText().toString()));
        // The first cast clicks directly. The second goes through tap so that the page does not
        // drop it as a repeat.
        present.performClick();
        UiWait.until(() -> me.wallet.monthlyTickets == 2);
        tap(present);
        UiWait.until(() -> me.wallet.monthlyTickets == 1);
        // The support dialog is closed before the guard button is tapped.
        shown(page, "supporting").dismiss();

        tap(page.findViewById(R.id.btn_open_guard));
        // The wait needs both the dialog and the text of its first time option, so rl_guard1 is
        // clicked only after the options have loaded.
        UiWait.until(() -> shown(page, "guard") != null
                && ((TextView) shown(page, "guard").getDialog().findViewById(R.id.tv_guard_time1)).getText().length() > 0);
        shown(page, "guard").getDialog().findViewById(R.id.rl_guard1).performClick();
        UiWait.until(() -> shown(page, "message") != null);
        assertTrue(shows(shown(page, "message").getDialog().getWindow().getDecorView(), "守护类型：黄金守护1个月"));
        shown(page, "message").getDialog().findViewById(R.id.tv_confirm).performClick();
        // Any drop below the starting balance shows that the stub charged for the guard.
        UiWait.until(() -> me.coins < 100000);
        UiWait.until(() -> "1".equals(((TextView) page.findViewById(R.id.tv_guard_num)).getText().toString()));

        tap(page.findViewById(R.id.guard_anim_view));
        // The tap only records the intent; the guard list is then started from it by hand.
        Intent guards = shadowOf(page).getNextStartedActivity();
        assertEquals(BookGuardListActivity.class.getName(), guards.getComponent().getClassName());
        Activity list = AppLauncher.settle(AppLauncher.start(guards), 1000);
        UiWait.until(() -> shows(list.getWindow().getDecorView(), me.name));
        // A fresh page instance reloads from the stub, so both counts are checked as the server
        // keeps them, not as the first page updated them.
        FragmentActivity again = Robolectric.buildActivity(BookDetailNewActivity.class,
                new Intent().putExtra("book", "1003")).setup().get();
        UiWait.until(() -> "1".equals(((TextView) again.findViewById(R.id.tv_guard_num)).getText().toString()));
        UiWait.until(() -> afterTwo.equals(((TextView) again.findViewById(R.id.tv_emg_num)).getText().toString())); // the book's tickets
    }

    @Test
    public void aFanAsksTheAuthorAPaidQuestionAndTheAuthorAnswersByVoice() throws Exception {
        User author = UiWait.signedIn(false);
        // A one-element array lets the subscriber lambda set the flag that the next wait polls.
        boolean[] created = {false};
        // The circle is created through the model under the first signed-in account, with a
        // question price of 20.
        new FanCoilModel().createFancoil(Map.of("book_id", "1003", "group_name", "问答圈", "intro", "问作者",
                "avatar_img_key", "a.png", "join_fans_value", "10", "question_price", "20"))
                .subscribe(ok -> created[0] = true, e -> System.out.println("CREATE FAILED " + e));
        UiWait.until(() -> created[0]);

        // A second sign-in makes another user act, while the author is kept for switching back
        // with as().
        User fan = UiWait.signedIn(false);
        fan.coins = 100;
        FanCoilDetailActivity circle = Robolectric.buildActivity(FanCoilDetailActivity.class,
                new Intent().putExtra("book", "1003")).setup().get();
        UiWait.until(() -> shows(circle.getWindow().getDecorView(), "问答圈"));
        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(2);
        UiWait.until(() -> circle.findViewById(R.id.rl_question).isShown());
        UiWait.until(() -> shows(circle.getWindow().getDecorView(), "空空如也，赶紧去提问吧~")); // no questions yet
        circle.findViewById(R.id.rl_question).performClick();
        Intent ask = shadowOf(circle).getNextStartedActivity();
        FanCoilCreateQuestionActivity question = Robolectric.buildActivity(FanCoilCreateQuestionActivity.class, ask).setup().get();
        TextView text = question.findViewById(R.id.et_question);
        text.setText("伏笔呢？");
        question.findViewById(R.id.tv_question).performClick();
        // A question that is too short is refused with this toast.
        assertEquals("问题过短，请输入最少10个字", ShadowToast.getTextOfLatestToast());
        text.setText("第十章埋下的伏笔什么时候揭开？");
        ((TextView) question.findViewById(R.id.et_add_money)).setText("5");
        // The always-true wait gives pending main-thread work a turn before the second submit.
        UiWait.until(() -> true);
        question.findViewById(R.id.tv_question).performClick();
        UiWait.until(() -> "创建问题成功".equals(ShadowToast.getTextOfLatestToast()));
        // 100 coins minus the price of 20 and the added 5 leaves 75.
        assertEquals(75, fan.coins);
        FanCoilDetailActivity again = Robolectric.buildActivity(FanCoilDetailActivity.class,
                new Intent().putExtra("book", "1003")).setup().get();
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(2);
        UiWait.until(() -> shows(again.getWindow().getDecorView(), "第十章埋下的伏笔"));
        // The question text's parent is the row that holds tv_time, and it is clicked again later.
        View row = (View) find(again.getWindow().getDecorView(), "第十章埋下的伏笔").getParent();
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).length() > 0); // the question's time, read as the server sends it

        // the question in the master's message box opens the answer screen; the master opens it from the circle,
        // holds the record button while speaking and sends the answer
        author.phone = "13700001111";
        fan.phone = "13700002222";
        // From here the message boxes read are the author's.
        as(author);
        // Row 6 of the box list holds the author's questions.
        MyMessageDetailActivity asked = box(6);
        row(asked, 0).findViewById(R.id.tv_reply).performClick();
        // The intent recorded by the reply button is built into the answer screen, which is only
        // checked to show the question.
        Activity fromBox = Robolectric.buildActivity(FanCoilAuthorAnswerActivity.class, shadowOf(asked).getNextStartedActivity()).setup().get();
        UiWait.until(() -> shows(fromBox.getWindow().getDecorView(), "第十章埋下的伏笔"));
        // The row from the circle page opens the same answer screen a second way, and that screen
        // is the one recorded from.
        row.performClick();
        Activity answer = Robolectric.buildActivity(FanCoilAuthorAnswerActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(answer.findViewById(R.id.tv_time).getHeight() > 0); // the question's time shows above the record controls
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WAKE_LOCK", "android.permission.READ_EXTERNAL_STORAGE");
        View record = answer.findViewById(R.id.btn_record);
        // ACTION_DOWN starts a hold on the record button; the matching ACTION_UP comes after the
        // sleep below.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        UiWait.until(() -> true);
        // The recorder's private file field is read by reflection, so the test can write bytes
        // into the file the recorder opened.
        Field recording = AudioRecorder.class.getDeclaredField("file"); // the microphone's bytes: Robolectric's recorder writes none
        recording.setAccessible(true);
        // Sixteen thousand zero bytes are written as the recorded audio content.
        Files.write(((File) recording.get(AudioRecorder.getInstance(answer))).toPath(), new byte[16000]);
        Thread.sleep(1100); // a recording under a second is dropped
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        UiWait.until(() -> true);
        answer.findViewById(R.id.btn_send).performClick();
        UiWait.until(() -> "发送成功".contentEquals(((TextView) answer.findViewById(R.id.tv_send_status)).getText()));
        // The test compares the exact label, including its full-width space.
        assertEquals("10\"　点击播放", ((TextView) answer.findViewById(R.id.tv_question_time)).getText().toString());

        // the fan comments on the answer, replies to the comment and to that reply, and finds both replies under it
        as(fan);
        // Back as the fan, the circle is loaded fresh so that the answered question comes from the
        // stub.
        FanCoilDetailActivity answered = Robolectric.buildActivity(FanCoilDetailActivity.class,
                new Intent().putExtra("book", "1003")).setup().get();
        ((ViewPager) answered.findViewById(R.id.viewpager)).setCurrentItem(2);
        UiWait.until(() -> shows(answered.getWindow().getDecorView(), "第十章埋下的伏笔"));
        View item = find(answered.getWindow().getDecorView(), "第十章埋下的伏笔");
        // The code climbs to the first ancestor with a click listener, which is the tappable list
        // item.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent toDetail = shadowOf(answered).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(FanCoilAnswerDetailActivity.class, toDetail).setup().get();
        View screen = detail.getWindow().getDecorView();
        tap(detail.findViewById(R.id.rl_add_comment));
        send(detail, "老板的去向我猜到了一半");
        UiWait.until(() -> shows(screen, "老板的去向我猜到了一半"));
        // Tapping the comment's row makes the next send a reply to that comment.
        tap((View) find(screen, "老板的去向我猜到了一半").getParent());
        send(detail, "我也是等了好久");
        UiWait.until(() -> shows(screen, "我也是等了好久"));
        View reply = (View) find(screen, "我也是等了好久").getParent();
        ((ListView) reply.getParent()).performItemClick(reply, 0, 0);
        send(detail, "原来你也在等");
        UiWait.until(() -> shows(screen, "原来你也在等"));
        // Reopening from the same intent reloads from the stub, so only replies the stub has
        // stored are found.
        View reopened = Robolectric.buildActivity(FanCoilAnswerDetailActivity.class, toDetail).setup().get().getWindow().getDecorView();
        // The nested reply reads as the fan's name, the reply word and the fan's name again,
        // because the fan answered its own reply.
        UiWait.until(() -> shows(reopened, fan.name + "回复" + fan.name + ":原来你也在等") && shows(reopened, "我也是等了好久"));

        // from the message boxes: the fan comments on the answer, the master answers the comment, and the fan finds it
        MyMessageDetailActivity answers = box(7);
        assertEquals("在粉丝圈\"问答圈\"中回答了我的问题：第十章埋下的伏笔什么时候揭开？", text(row(answers, 0), R.id.tv_from));
        answer(answers, "谢谢作者的回答");
        as(author);
        // As the author, row 8 holds the fan's comment, and the author answers it there.
        answer(box(8), "不客气");
        as(fan);
        assertEquals("在粉丝圈\"问答圈\"中回复我：谢谢作者的回答", text(row(box(8), 0), R.id.tv_from));
    }

    @Test
    public void anAddedAmountTooLongForAnIntAddsToTheQuestionPrice() throws Exception {
        UiWait.signedIn(false);
        boolean[] created = {false};
        new FanCoilModel().createFancoil(Map.of("book_id", "1005", "group_name", "加价圈", "intro", "问作者",
                "avatar_img_key", "a.png", "join_fans_value", "10", "question_price", "20"))
                .subscribe(ok -> created[0] = true, e -> System.out.println("CREATE FAILED " + e));
        UiWait.until(() -> created[0]);

        // A new sign-in replaces the circle's creator before the question screen opens.
        UiWait.signedIn(false);
        FanCoilDetailActivity circle = Robolectric.buildActivity(FanCoilDetailActivity.class,
                new Intent().putExtra("book", "1005")).setup().get();
        UiWait.until(() -> shows(circle.getWindow().getDecorView(), "加价圈"));
        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(2);
        UiWait.until(() -> circle.findViewById(R.id.rl_question).isShown());
        circle.findViewById(R.id.rl_question).performClick();
        FanCoilCreateQuestionActivity question = Robolectric.buildActivity(FanCoilCreateQuestionActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        ((TextView) question.findViewById(R.id.et_add_money)).setText("30000000000");
        assertEquals("30000000020", ((TextView) question.findViewById(R.id.tv_money)).getText().toString());
    }

    private static void as(User u) {
        // The stub signs u in and returns an auth code, which the session stores so later requests
        // act as u.
        UserSession.getInstance().setAuthCode(StubServer.store().signIn(u));
        // The user's info JSON is parsed into a UserBean, so screens that read the session user
        // see u.
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
    }

    /** The signed-in user's message box at that row of the box list. */
    private static MyMessageDetailActivity box(int kind) {
        // The box list is built, and row() waits until the list has that many rows before
        // clicking.
        Activity list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        row(list, kind).performClick();
        // The detail screen is built from the intent that the row click recorded.
        return Robolectric.buildActivity(MyMessageDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Answers the box's newest message from its reply button, and waits for the screen to say it is sent. */
    private static void answer(MyMessageDetailActivity box, String words) {
        // The reply button of row 0 opens the reply on the same screen's emoticon keyboard.
        row(box, 0).findViewById(R.id.tv_reply).performClick();
        // The count is taken before sending, so the wait passes only on a new toast.
        int shown = ShadowToast.shownToastCount();
        send(box, words);
        UiWait.until(() -> ShadowToast.shownToastCount() > shown);
        // A sent reply is confirmed by the reply_examine_tip_msg toast rather than by a new row.
        assertEquals(box.getString(R.string.reply_examine_tip_msg), ShadowToast.getTextOfLatestToast());
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait needs more items than the position: position 0 needs at least one.
        UiWait.until(() -> list.getAdapter().getItemCount() > position);
        // Scrolling gets the row bound, because findViewHolderForAdapterPosition returns null for
        // a row without a bound holder.
        list.scrollToPosition(position);
        UiWait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row, or the cast or the lookup fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void send(Activity detail, String words) {
        // The words go into the keyboard's chat field, and then its send button is pressed, as a
        // user would do.
        EmotionsKeyBoard bar = detail.findViewById(R.id.emoticons_keyboard);
        bar.getEtChat().setText(words);
        bar.getBtnSend().performClick();
    }

    @Test
    public void theBookPagesDownloadButtonOpensTheBooksDownloadList() throws Exception {
        UiWait.signedIn(true);
        FragmentActivity page = Robolectric.buildActivity(BookDetailNewActivity.class,
                new Intent().putExtra("book", "1001")).setup().get();
        // A non-empty book name shows the page has loaded before the download icon is tapped.
        UiWait.until(() -> ((TextView) page.findViewById(R.id.tv_book_name)).getText().length() > 0);
        tap(page.findViewById(R.id.iv_download));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BookDownloadActivity.class.getName(), next.getComponent().getClassName());
        Activity download = AppLauncher.start(next);
        RecyclerView chapters = download.findViewById(R.id.recycler_view);
        // The wait passes only at exactly 8 rows, the chapter count the stub holds for book 1001.
        UiWait.until(() -> chapters.getAdapter().getItemCount() == 8);
    }

    /** A tap as a user makes it: not within half a second of the last one, which the page drops as a repeat. */
    private static void tap(View button) throws InterruptedException {
        // Half a second is the gap; a shorter one could be dropped as a repeat.
        Thread.sleep(500);
        button.performClick();
    }

    private static DialogFragment shown(FragmentActivity host, String tag) {
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        // It returns null unless the fragment exists, has a dialog, and that dialog is showing, so
        // waits can poll it for null.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** The tappable row of the shown bottom sheet whose text is the given one. */
    private static View sheetItem(String text) {
        // The sheet is the latest dialog, and its items are searched only once it shows.
        UiWait.until(() -> ShadowDialog.getLatestDialog().isShowing());
        View list = recycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its rows, without
        // which it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View v = find(list, text);
        // The code climbs from the matching text to the first ancestor with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // The search is depth-first in child order and returns the first RecyclerView found, or
        // null. A view that is not a group ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View v, String text) {
        // A view matches when its text contains the given words and it is shown. UiWait.first
        // returns the first match, or null when none matches.
        return UiWait.first(v, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(text) && x.isShown());
    }
}

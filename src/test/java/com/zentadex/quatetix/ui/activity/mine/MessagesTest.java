/*
 * Runs one long scenario across the Mine tab and the message screens, with two stub-server
 * accounts; swapping the auth code in UserSession makes the calls act as either one. Screens
 * opened by a tap are not run directly: next() takes the next intent Robolectric recorded and
 * builds that activity from it, so every tap that starts an activity must be matched by one next()
 * in the same order. row() waits for an exact adapter count and item() scrolls a position into
 * view before taking its holder, so lists are read only once loaded and bound.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.api.BookCommentService;
import com.zentadex.quatetix.network.api.CommuntiyService;
import com.zentadex.quatetix.network.api.PostService;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.fragment.MineFragment;

import java.util.Map;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.session.AppConfigManager;
import app.session.UserSession;
import server.Message;
import server.Store;
import server.StubServer;
import server.User;

/**
 * The message box shows an unread letter, its thread is read and answered (the answer lands
 * in the other user's box), the other user's replies to the user's review, reply and floor reach
 * the user's boxes with what they answer, the user answers them and thanks a reward from the boxes,
 * and the official notices record the newest one seen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void readsAndAnswersALetterAndTheNotices() {
        UiWait.signedOutWithServer();
        // The Mine tab, as the main screen hosts it.
        ActivityController<AppCompatActivity> main = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme must be in place before setup runs onCreate, since AppCompatActivity
        // rejects other themes.
        main.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = main.setup().get();
        ActivityStack.pushActivity(host);
        MineFragment mine = new MineFragment();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.rl_message).performClick();
        // Signed out, the messages row starts the login screen; reading it here also takes that
        // intent off the queue that next() reads later.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Store store = StubServer.store();
        User me = UiWait.account("13600001111");
        User other = UiWait.account("13600002222");
        Message letter = new Message();
        letter.id = store.newId();
        letter.type = "letter";
        letter.content = "你好，一起读书吗？";
        letter.time = System.currentTimeMillis() / 1000;
        letter.sender = other.id;
        letter.receiver = me.id;
        // The letter goes straight into the receiver's list, so it is the one unread item that the
        // badge and the letters row count.
        me.messages.add(letter);
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);

        // Called by hand after the session switches to signed in, so the fragment refreshes and
        // the badge below can reach 1.
        mine.onResume();
        TextView badge = mine.getView().findViewById(R.id.tv_msg_num);
        UiWait.until(() -> "1".equals(badge.getText().toString()));
        MyMessageActivity box = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // The box lists nine kinds: index 4 is letters, 0 is replies to the user, 2 is replies in
        // posts and 3 is rewards, as the checks below show.
        RecyclerView boxes = row(box, 9);
        View letters = item(boxes, 4);
        assertEquals("私信", ((TextView) letters.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) letters.findViewById(R.id.tv_msgnum)).getText().toString());
        letters.performClick();

        MyMessageDetailActivity correspondents = next(MyMessageDetailActivity.class);
        item(row(correspondents, 1), 0).findViewById(R.id.tv_reply).performClick();
        MyLetterDetailActivity thread = next(MyLetterDetailActivity.class);
        // Waiting for the thread's single message to load is what marks the letter read on the
        // server.
        row(thread, 1);
        assertTrue(letter.read);
        thread.mEmoticonKeyBoard.getEtChat().setText("好啊");
        thread.mEmoticonKeyBoard.getBtnSend().performClick();
        UiWait.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("好啊", other.messages.get(0).content);

        // the other one answers the user's review, then the user's reply in it, and their floor in a post
        JsonObject review = new JsonObject();
        review.addProperty("review", String.valueOf(store.newId()));
        review.addProperty("user", String.valueOf(me.id));
        review.addProperty("v_user", me.name);
        review.addProperty("content", "结局太仓促");
        review.addProperty("order", 0);
        review.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        review.add("replys", new JsonArray());
        store.book("1005").reviews.add(review);
        String reviewId = review.get("review").getAsString();
        BookCommentService reviews = RetrofitClient.getRetrofit().create(BookCommentService.class);
        CommuntiyService community = RetrofitClient.getRetrofit().create(CommuntiyService.class);
        // While still signed in as the user, a reply to the review and a floor in post 900002 are
        // created, and their ids let the other account answer them next.
        int myReply = reviews.addReply(Map.of("book", "1005", "review", reviewId, "content", "作者快更")).blockingGet().getBody().getReply();
        RetrofitClient.getRetrofit().create(PostService.class).addPostReply(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("review", "900002").addFormDataPart("content", "推荐星河剑歌").build()).blockingGet();
        // The floor id is found by matching the floor's text in the post detail.
        String floor = community.getCommunityDetail("900002", "0", "ASC", me.authCode, 1).blockingFirst().getBody().getReplys()
                .stream().filter(f -> f.getContent().equals("推荐星河剑歌")).findFirst().get().getReplyone();
        // From here the Retrofit calls carry the other account's auth code, until it is set back
        // to the user's own.
        UserSession.getInstance().setAuthCode(store.signIn(other));
        reviews.addReply(Map.of("book", "1005", "review", reviewId, "content", "同感")).blockingGet();
        // old_reply and by_reply_user make this an answer to the user's own reply rather than to
        // the review.
        int hisReply = reviews.addReply(Map.of("book", "1005", "review", reviewId, "content", "会更的", "old_reply", "" + myReply, "by_reply_user", "" + me.id))
                .blockingGet().getBody().getReply();
        community.addReply(Map.of("review", "900002", "reply_one", floor, "content", "好书")).blockingGet();
        UserSession.getInstance().setAuthCode(me.authCode);

        // A fresh box is built so its counts include the answers just posted; kinds is reused
        // below for later taps.
        RecyclerView kinds = row(Robolectric.buildActivity(MyMessageActivity.class).setup().get(), 9);
        View replies = item(kinds, 0);
        assertEquals("回复我的", ((TextView) replies.findViewById(R.id.tv_name)).getText().toString());
        // Two answers touch the user's review: the plain reply to the review and the answer to the
        // user's reply.
        assertEquals("2", ((TextView) replies.findViewById(R.id.tv_msgnum)).getText().toString());
        replies.performClick();
        MyMessageDetailActivity replyBox = next(MyMessageDetailActivity.class);
        RecyclerView answers = row(replyBox, 2);
        // Newest first: row 0 is the answer to the user's reply, quoting that reply, and row 1 is
        // the answer to the review, quoting the review text.
        assertEquals("在作品《午夜来电》中回复我的萌:作者快更", text(item(answers, 0), R.id.tv_from));
        assertEquals("会更的", text(item(answers, 0), R.id.tv_content));
        assertEquals("在作品《午夜来电》中回复我的萌:结局太仓促", text(item(answers, 1), R.id.tv_from));
        assertEquals("同感", text(item(answers, 1), R.id.tv_content));
        // the user answers "会更的" from the box: the answer goes under the review, to that reply
        answer(replyBox, item(answers, 0), "等你更新");
        // The box answer lands as the newest reply under the review and points at the other
        // account's reply and user. The other account also gets a message recording what was
        // answered.
        JsonObject answered = last(review.getAsJsonArray("replys"));
        assertEquals("等你更新", answered.get("content").getAsString());
        assertEquals(hisReply, answered.get("old_reply").getAsInt());
        assertEquals(other.id, answered.get("by_reply_user").getAsLong());
        assertEquals("会更的", other.messages.get(other.messages.size() - 1).repliedTo);
        item(kinds, 2).performClick();
        MyMessageDetailActivity postBox = next(MyMessageDetailActivity.class);
        RecyclerView inPosts = row(postBox, 1);
        assertEquals("在帖子：《求推荐修仙文》中回复你", text(item(inPosts, 0), R.id.tv_from));
        assertEquals("好书", text(item(inPosts, 0), R.id.tv_content));
        // and "好书" in the post: the answer goes into the floor, to the one who wrote it
        answer(postBox, item(inPosts, 0), "谢谢推荐");
        // Index 0 of the floor's sub-replies is the other account's "好书", so the user's answer is
        // at index 1, addressed to that account by name.
        CommunityDetailBean.ReplyBean inFloor = community.getCommunityDetail("900002", "0", "ASC", me.authCode, 1).blockingFirst().getBody()
                .getReplys().stream().filter(f -> f.getReplyone().equals(floor)).findFirst().get().getReplytwo_list().get(1);
        assertEquals("谢谢推荐", inFloor.getContent());
        assertEquals(other.name, inFloor.getBy_reply_user());

        // the other one's reward (as the earlier version's gift leaves it in the author's box) is thanked from the box
        Message reward = new Message();
        reward.id = store.newId();
        reward.type = "reward";
        reward.title = "打赏100书币";
        reward.content = "加油";
        reward.time = System.currentTimeMillis() / 1000;
        reward.sender = other.id;
        reward.receiver = me.id;
        reward.book = "1005";
        me.messages.add(reward);
        item(kinds, 3).performClick();
        MyMessageDetailActivity rewardBox = next(MyMessageDetailActivity.class);
        answer(rewardBox, item(row(rewardBox, 1), 0), "谢谢支持");
        // Answering from the reward box flags the reward as replied and sends the thanks to the
        // sender as a message.
        assertTrue(reward.replied);
        assertEquals("谢谢支持", other.messages.get(other.messages.size() - 1).content);

        OfficialMessageActivity notices = Robolectric.buildActivity(OfficialMessageActivity.class).setup().get();
        // Opening the notices lists every official message; the first one's time must then be the
        // one saved in AppConfigManager as seen.
        row(notices, store.officialMessages.size());
        assertEquals(store.officialMessages.get(0).time, AppConfigManager.getInstance().getOfficialMessageTime());
    }

    /** Taps the row's reply, writes the answer and sends it; waits for the screen to say it is sent. */
    private static void answer(MyMessageDetailActivity box, View row, String words) {
        row.findViewById(R.id.tv_reply).performClick();
        box.mEmoticonKeyBoard.getEtChat().setText(words);
        // The toast count is taken before sending, so the wait notices a new toast even when its
        // text matches an earlier one.
        int shown = ShadowToast.shownToastCount();
        box.mEmoticonKeyBoard.getBtnSend().performClick();
        UiWait.until(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(box.getString(R.string.reply_examine_tip_msg), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the last element; an empty array throws.
     */
    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView row(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter count must equal count exactly; a list with one row more or fewer never
        // satisfies the wait.
        UiWait.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row's view, scrolled into sight. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition gives null until the scrolled row is laid out, hence
        // the wait.
        UiWait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The activity is built from the recorded intent, so it receives the extras the tapping
        // screen put in.
        return Robolectric.buildActivity(type, started).setup().get();
    }
}

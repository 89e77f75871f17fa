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
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.fragment.MineFragment;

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
 * J29: the message box shows an unread letter, its thread is read and answered (the answer lands
 * in the other user's box), and the official notices record the newest one seen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void readsAndAnswersALetterAndTheNotices() {
        UiWait.signedOutWithServer();
        // The Mine tab, as the main screen hosts it.
        ActivityController<AppCompatActivity> main = Robolectric.buildActivity(AppCompatActivity.class);
        main.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = main.setup().get();
        ActivityStack.pushActivity(host);
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.rl_message).performClick();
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
        me.messages.add(letter);
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);

        mine.onResume();
        TextView badge = mine.getView().findViewById(R.id.tv_msg_num);
        UiWait.until(() -> "1".equals(badge.getText().toString()));
        MyMessageActivity box = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView boxes = row(box, 6);
        View letters = item(boxes, 4);
        assertEquals("私信", ((TextView) letters.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) letters.findViewById(R.id.tv_msgnum)).getText().toString());
        letters.performClick();

        MyMessageDetailActivity correspondents = next(MyMessageDetailActivity.class);
        item(row(correspondents, 1), 0).findViewById(R.id.tv_reply).performClick();
        MyLetterDetailActivity thread = next(MyLetterDetailActivity.class);
        row(thread, 1);
        assertTrue(letter.read);
        thread.mEmoticonKeyBoard.getEtChat().setText("好啊");
        thread.mEmoticonKeyBoard.getBtnSend().performClick();
        UiWait.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("好啊", other.messages.get(0).content);

        OfficialMessageActivity notices = Robolectric.buildActivity(OfficialMessageActivity.class).setup().get();
        row(notices, store.officialMessages.size());
        assertEquals(store.officialMessages.get(0).time, AppConfigManager.getInstance().getOfficialMessageTime());
    }

    private static RecyclerView row(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        UiWait.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row's view, scrolled into sight. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        UiWait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }
}

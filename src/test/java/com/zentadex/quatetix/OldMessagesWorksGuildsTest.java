/*
 * Tests message letters, paragraph comments, an author's work settings and guilds end to end under
 * Robolectric, against StubServer. Most screens are opened from explicit Intents. Views are found
 * through AppLauncher.find by their resource-name strings rather than by R ids. Data is seeded
 * straight into the server store's User, Message and Work objects, and afterwards those same
 * objects are checked for what the app sent. Started activities are not launched automatically, so
 * the tests take the recorded intent or a screen's result and start or deliver it themselves.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Message;
import server.StubServer;
import server.User;

/** The earlier version's screens opened by name: letters, an author's work settings, guilds; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldMessagesWorksGuildsTest {

    @BeforeClass
    public static void server() {
        // Starts the server once for the class and publishes its base address in the property.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    private static Intent open(Class<?> screen) {
        // Builds an explicit intent for the screen without starting it, so callers can add extras
        // first.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity a, String id) {
        // Reads the text of the view with that resource name. It throws ClassCastException if the
        // view is not a TextView.
        return ((TextView) AppLauncher.find(a, id)).getText().toString();
    }

    @Test
    public void aLetterInTheBoxOpensItsConversationWhereAnAnswerIsSentAndShown() throws Exception {
        User me = UiWait.signedInOld("旧版读者");
        User friend = StubServer.store().newUser("书友");
        Message letter = new Message();
        letter.id = StubServer.store().newId();
        letter.type = "letter";
        letter.content = "一起追更吗";
        // The message time is stored in seconds, not milliseconds.
        letter.time = System.currentTimeMillis() / 1000;
        letter.sender = friend.id;
        letter.receiver = me.id;
        // Adding the letter to the receiver's list is what puts it in their letter box.
        me.messages.add(letter);
        Activity box = AppLauncher.settle(AppLauncher.start(open(MessageListActivity.class).putExtra("type", "letter").putExtra("title", "私信")), 1000);
        ListView list = (ListView) AppLauncher.find(box, "lv_message");
        assertEquals(1, list.getCount());
        // Clicking the first row only records an intent. Its "sender" extra must be the friend's
        // id as a string.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent conversation = shadowOf(box).getNextStartedActivity();
        assertEquals(String.valueOf(friend.id), conversation.getStringExtra("sender"));
        // The recorded intent is started by hand to open the conversation.
        SiXinActivity chat = (SiXinActivity) AppLauncher.settle(AppLauncher.start(conversation), 1000);
        ((EditText) AppLauncher.find(chat, "et_comment")).setText("好呀");
        AppLauncher.find(chat, "btn_send").performClick();
        AppLauncher.settle(chat, 1000);
        // The answer lands in the friend's messages. The chat then holds two entries: the seeded
        // letter and the answer.
        assertEquals("好呀", friend.messages.get(0).content);
        assertEquals(2, chat.chatList.getCount());
    }

    @Test
    public void aParagraphCommentIsWrittenAndCounted() throws Exception {
        UiWait.signedInOld("段评读者");
        UserPrefs.setLastPauseTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        Activity a = AppLauncher.settle(AppLauncher.start(open(ParagraphCommentActivity.class).putExtra("book", "1002")
                .putExtra("chapter", "100201").putExtra("paragraph", "3").putExtra("content", "第一段")), 1000);
        // Paragraph 3 of chapter 100201 starts with no comments.
        assertEquals("0", text(a, "tv_comment_counts"));
        AppLauncher.find(a, "rl_meng").performClick();
        // The rl_meng click opens an AlertDialog whose content view is the EditText the comment is
        // typed into.
        android.app.AlertDialog box = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(box).getView()).setText("写得真好");
        box.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.settle(a, 1000);
        // The server keeps paragraph comments by chapter (a long key), then paragraph number, then
        // a list of JSON objects. This reads the first comment's "content".
        assertEquals("写得真好", StubServer.store().book("1002").paragraphComments.get(100201L).get(3).get(0).get("content").getAsString());
        assertEquals("1", text(a, "tv_comment_counts"));
    }

    @Test
    public void anAuthorsWorkShowsItsSettingsSavesANewIntroductionAndIsFinished() throws Exception {
        User me = UiWait.signedInOld("旧版作者");
        me.penName = "云岫";
        server.Work w = new server.Work();
        w.book = String.valueOf(StubServer.store().newId());
        w.v_book = "山海旧事";
        w.class_a = "玄幻";
        w.intro = "一座山的故事";
        w.tags = "热血,冒险";
        // The work is keyed by its book id in the author's works, and the settings screen loads it
        // by that id.
        me.works.put(w.book, w);
        WorkSettingActivity settings = (WorkSettingActivity) AppLauncher.settle(AppLauncher.start(open(WorkSettingActivity.class)
                .putExtra("book", w.book).putExtra("vbook", w.v_book)), 1000);
        assertEquals("一座山的故事", text(settings, "tv_intro"));
        // A work whose finish flag was never set shows as "连载中".
        assertEquals("连载中", text(settings, "tv_status"));
        // Request code 101 with an "intro" extra stands for returning from the introduction
        // editor. The new text is only held on the screen until it is saved.
        settings.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("intro", "山里来了客人"));
        // Saving sends the new introduction but keeps the existing tags, and the screen closes
        // once the save succeeds.
        AppLauncher.find(settings, "tv_option").performClick();
        AppLauncher.settle(settings, 1000);
        assertEquals("山里来了客人", w.intro);
        assertEquals("热血,冒险", w.tags);
        assertTrue(settings.isFinishing());

        Activity status = AppLauncher.start(open(WorkStatusActivity.class).putExtra("book", w.book).putExtra("isfinish", false));
        // Starting with isfinish false, choosing the end option sets fullflag to 1 on the server
        // and marks that option selected.
        AppLauncher.find(status, "rl_end").performClick();
        AppLauncher.settle(status, 1000);
        assertEquals(1, w.fullflag);
        assertTrue(AppLauncher.find(status, "rl_end").isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // a file that is no picture decodes to nothing, as on a phone
    public void aWorkWithoutTagsIsNotSavedAndACoverThatIsNoPictureIsRefused() throws Exception {
        User me = UiWait.signedInOld("新作者");
        server.Work w = new server.Work();
        w.book = String.valueOf(StubServer.store().newId());
        w.v_book = "无名之书";
        w.class_a = "玄幻";
        w.intro = "还没想好";
        w.tags = "";
        me.works.put(w.book, w);
        WorkSettingActivity settings = (WorkSettingActivity) AppLauncher.settle(AppLauncher.start(open(WorkSettingActivity.class)
                .putExtra("book", w.book).putExtra("vbook", w.v_book)), 1000);
        // With an empty tags string, saving is refused with a toast and the screen stays open.
        AppLauncher.find(settings, "tv_option").performClick();
        AppLauncher.settle(settings, 1000);
        assertEquals("给您的作品至少选一个标签！", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        // An empty temp file is offered as the cover with request code 103. It cannot be decoded
        // into a bitmap, so the size-rule toast appears.
        File notAPicture = File.createTempFile("cover", ".jpg");
        settings.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("uri", notAPicture.getPath()));
        assertEquals("请选择600x800的图片", ShadowToast.getTextOfLatestToast());
    }

    /** From a book's guild hall: 创建, the name, then the introduction; answers the badge's screen. */
    private static Activity toTheBadge(Activity guilds, String name) throws Exception {
        // The hall's option button opens the name step. settle returns whatever activity is on top
        // afterwards.
        AppLauncher.find(guilds, "tv_option").performClick();
        Activity step = AppLauncher.settle(guilds, 1000);
        ((EditText) AppLauncher.find(step, "et_name")).setText(name);
        AppLauncher.find(step, "tv_option").performClick();
        step = AppLauncher.settle(step, 1000);
        // After the name, the flow must reach the introduction step before the badge.
        assertTrue(step instanceof GuildInfoActivity);
        ((EditText) AppLauncher.find(step, "et_info")).setText("一起读星河剑歌");
        AppLauncher.find(step, "tv_option").performClick();
        return AppLauncher.settle(step, 1000);
    }

    @Test
    public void aGuildIsMadeWithItsBadgeAndAnotherReaderJoinsIt() throws Exception {
        UiWait.signedInOld("会长");
        Activity hall = AppLauncher.settle(AppLauncher.start(open(GuildActivity.class).putExtra("book", 1001)), 1000);
        // a founder who leaves at the badge makes no guild, and the name stays free
        Activity left = toTheBadge(hall, "青云公会");
        // Three back presses go badge, introduction, name, hall, so the original hall instance is
        // on top again.
        for (int step = 0; step < 3; step++) {
            AppLauncher.find(left, "iv_back").performClick();
            left = AppLauncher.settle(left, 1000);
        }
        assertSame(hall, left);
        // The hall is closed and reopened so its list is loaded fresh from the server. This shows
        // that leaving at the badge created nothing.
        hall.finish();
        AppLauncher.settle(hall, 500);
        hall = AppLauncher.settle(AppLauncher.start(open(GuildActivity.class).putExtra("book", 1001)), 1000);
        assertEquals(2, ((ListView) AppLauncher.find(hall, "lv")).getCount()); // the data file's two
        GuildHeadActivity head = (GuildHeadActivity) toTheBadge(hall, "青云公会");
        // An 8 by 8 PNG is written to the badge screen's cache directory, because the badge needs
        // a real decodable picture.
        File badge = new File(head.getCacheDir(), "badge.png");
        try (FileOutputStream out = new FileOutputStream(badge)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 103 with a "uri" extra delivers the chosen badge file, the same way the
        // cover test offers its file.
        head.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("uri", badge.getPath()));
        AppLauncher.settle(head, 1000);
        AppLauncher.find(head, "tv_option").performClick();
        AppLauncher.settle(head, 1000);
        assertTrue(head.isFinishing());
        // Submitting finishes the badge screen with result code 200.
        assertEquals(200, shadowOf(head).getResultCode());
        // the result closes the introduction and the name: the hall is on top again
        assertSame(hall, AppLauncher.settle(head, 1000));

        // A different user signs in, so the join below is made by someone other than the founder.
        UiWait.signedInOld("新会员");
        Activity guilds = AppLauncher.settle(AppLauncher.start(open(GuildActivity.class).putExtra("book", 1001)), 1000);
        ListView list = (ListView) AppLauncher.find(guilds, "lv");
        assertEquals(3, list.getCount()); // with the data file's two
        // The new guild is the first row of the book's guild list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = AppLauncher.settle(guilds, 1000);
        assertEquals("青云公会", text(detail, "tv_guild"));
        assertEquals("一起读星河剑歌", ((com.zentadex.quatetix.widget.ExpandableTextView) detail.findViewById(R.id.expand_text_view)).getText().toString());
        assertEquals("我要加入", text(detail, "tv_join"));
        AppLauncher.find(detail, "tv_join").performClick();
        AppLauncher.settle(detail, 1000);
        assertEquals("我的公会", text(detail, "tv_join"));
        // After joining, the member count reads two out of fifty: the founder and the new member.
        assertEquals("(2/50)", text(detail, "tv_member_count"));
    }

    @Test
    public void aLinkToAnotherSiteInAParagraphCommentOpensWithoutTheUsersAuthCode() throws Exception {
        UiWait.signedInOld("段评读者");
        // The last pause time is set to now before opening, the same as in the first paragraph
        // comment test.
        UserPrefs.setLastPauseTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        Activity a = AppLauncher.settle(AppLauncher.start(open(ParagraphCommentActivity.class).putExtra("book", "1002")
                .putExtra("chapter", "100201").putExtra("paragraph", "5").putExtra("content", "第三段")), 1000);
        AppLauncher.find(a, "rl_meng").performClick();
        android.app.AlertDialog box = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(box).getView()).setText("<a href=\"https://news.example/page?target=1\">原文</a>");
        box.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.settle(a, 1000);
        // UiWait.first finds the first tv_content view inside the comment list, which is the only
        // comment on paragraph 5 written by this test.
        TextView content = (TextView) UiWait.first(AppLauncher.find(a, "lv_comment"), v -> v.getId() == R.id.tv_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        // The click must start an activity whose "url" extra equals the link exactly. Nothing may
        // be added to the link, including the user's auth code.
        assertEquals("https://news.example/page?target=1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }
}

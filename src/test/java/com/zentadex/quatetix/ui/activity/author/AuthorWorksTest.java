package com.zentadex.quatetix.ui.activity.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.adapter.ChapterManageAdapter;
import com.zentadex.quatetix.ui.adapter.MyWorksAdapter;
import com.zentadex.quatetix.ui.adapter.StoryChapterEditAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.event.IdEvent;
import app.session.UserSession;
import server.Store;
import server.StubServer;
import server.User;
import server.Work;

/**
 * From the author centre as the Mine tab opens it, a signed-in reader becomes an author (pen
 * name and SMS code), creates a work (an empty required field refused first), writes a chapter in
 * it and sees the work and the chapter listed, with its date, then releases it and a second one and
 * sees their words counted.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorWorksTest {

    @Test
    public void becomesAnAuthorCreatesAWorkAndWritesAChapter() {
        User me = UiWait.signedIn(false);
        Store store = StubServer.store();

        // The home screen the Mine tab lives in stays under the author centre.
        ActivityStack.pushActivity(Robolectric.buildActivity(Activity.class).setup().get());
        AuthorIndexActivity index = Robolectric.buildActivity(AuthorIndexActivity.class).setup().get();
        UiWait.until(() -> index.mMyworkTv.getText().toString().equals(index.getString(R.string.author_create_title)));
        tap(index.mMyworkTv);
        AuthorVerifyActivity verify = next(index, AuthorVerifyActivity.class);
        verify.mPhoneNumberEt.setText("13900002222");
        verify.mQQEt.setText("10002");
        tap(verify.mVerificationCodeTv);
        UiWait.until(() -> verify.mVerificationCodeTv.getText().toString().startsWith("剩余"));
        verify.mInputVerificationCodeEt.setText(store.smsCodes.get("13900002222"));
        tap(verify.mConfirmTv);
        assertEquals(verify.getString(R.string.toast_name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        verify.mPennameEt.setText("夜行客");
        tap(verify.mConfirmTv);
        UiWait.until(verify::isFinishing);
        assertEquals("夜行客", me.penName);

        AuthorIndexActivity author = next(verify, AuthorIndexActivity.class);
        UiWait.until(() -> (Boolean) field(author, "isAuthor"));
        tap(author.mMyworkTv);
        MyWorksActivity works = next(author, MyWorksActivity.class);
        tap(works.findViewById(R.id.iv_right));
        WorkCreateActivity create = next(works, WorkCreateActivity.class);
        tap(create.findViewById(R.id.tv_create));
        assertEquals(create.getString(R.string.toast_select_work_type), ShadowToast.getTextOfLatestToast());
        UiWait.until(() -> !((java.util.List<?>) field(create, "mBookTypeStrList")).isEmpty());
        tap(create.findViewById(R.id.rl_book_type));
        clickText(ShadowDialog.getLatestDialog(), "长篇小说");
        create.mNameEt.setText("星河旧梦");
        tap(create.findViewById(R.id.rl_fenlei));
        UiWait.until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玄幻") != null);
        Dialog classes = ShadowDialog.getLatestDialog();
        clickText(classes, "玄幻");
        tap(classes.findViewById(R.id.tv_confirm));
        MainCharacterActivity hero = ask(create, R.id.rl_main_character, MainCharacterActivity.class);
        hero.mainCharacterEt1.setText("林远");
        answer(create, hero);
        WorkTagsActivity tags = ask(create, R.id.rl_tag, WorkTagsActivity.class);
        UiWait.until(() -> tags.getRecyclerAdapter().getItemCount() > 0);
        clickText(tags.getWindow().getDecorView(), "都市");
        answer(create, tags);
        WorkIntroActivity intro = ask(create, R.id.rl_intro, WorkIntroActivity.class);
        intro.mIntroEt.setText("少年离家远行。");
        answer(create, intro);
        tap(create.findViewById(R.id.tv_create));
        UiWait.until(create::isFinishing);
        Work work = me.works.values().iterator().next();
        assertEquals("玄幻", work.category);
        assertEquals("都市", work.tags);
        assertEquals("林远", work.mainCharacter);

        shadowOf(works).receiveResult(create.getIntent(), Activity.RESULT_OK, null);
        MyWorksAdapter workList = (MyWorksAdapter) works.getRecyclerAdapter();
        UiWait.until(() -> workList.getItemCount() == 1);
        WorkBean listed = workList.getDatas().get(0);
        assertEquals("星河旧梦", listed.getV_book());

        ChapterManageActivity chapters = open(works, workList, ChapterManageActivity.class);
        tap(chapters.findViewById(R.id.rl_create_chapter));
        ChapterEditActivity edit = next(chapters, ChapterEditActivity.class);
        edit.mNameEt.setText("第一章 出发");
        edit.mContentEt.setText("天还没亮，他就上路了。");
        tap(edit.findViewById(R.id.tv_save));
        UiWait.until(edit::isFinishing);
        shadowOf(chapters).receiveResult(edit.getIntent(), 1, null);
        ChapterManageAdapter chapterList = (ChapterManageAdapter) chapters.getRecyclerAdapter();
        UiWait.until(() -> chapterList.getItemCount() == 1);
        WorkChapterBean chapter = chapterList.getDatas().get(0);
        assertEquals("第一章 出发", chapter.getV_chapter());
        assertEquals("未发布", chapter.getStatus());
        assertTrue(chapter.getChapter_time(), chapter.getChapter_time().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // the draft is released at once, then a second chapter: the work's published words are the two chapters' words
        release(chapters, open(chapters, chapterList, ChapterEditActivity.class));
        tap(chapters.findViewById(R.id.rl_create_chapter));
        ChapterEditActivity second = next(chapters, ChapterEditActivity.class);
        second.mNameEt.setText("第二章 渡口");
        second.mContentEt.setText("渡口的船夫认得他。");
        release(chapters, second);
        UiWait.until(() -> chapters.getString(R.string.total_public_size, "20").contentEquals(chapters.mAllNumTv.getText()));
    }

    /** The author of a data file's book finds it among her works and opens it on its chapters (云岫: 林间's is finished, which the list keeps shut). */
    @Test
    public void listsTheAuthorsBookWithItsChapters() {
        UiWait.signedIn(false);
        Store store = StubServer.store();
        UserSession.getInstance().setAuthCode(store.signIn(store.users.values().stream().filter(u -> "云岫".equals(u.penName)).findFirst().get()));
        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        MyWorksAdapter workList = (MyWorksAdapter) works.getRecyclerAdapter();
        UiWait.until(() -> workList.getItemCount() == 1);
        assertEquals("星河剑歌", workList.getDatas().get(0).getV_book());
        ChapterManageAdapter chapterList = (ChapterManageAdapter) open(works, workList, ChapterManageActivity.class).getRecyclerAdapter();
        UiWait.until(() -> chapterList.getItemCount() == 8);
        assertEquals("第1章 山门外的少年", chapterList.getDatas().get(0).getV_chapter());
    }

    /** In a chat story's chapter, deleting a role takes its lines out and keeps the narration, which has no role. */
    @Test
    public void deletingARoleTakesItsLinesOutOfAStoryChapter() {
        Work work = work(UiWait.signedIn(false));
        StoryChapterEditActivity edit = openStoryChapter(work, "林晚");
        StoryChapterEditAdapter lines = (StoryChapterEditAdapter) field(edit, "mAdapter");
        RxBus.getDefault().post(new IdEvent(work.roles.get(work.roles.size() - 1).id));
        UiWait.until(() -> lines.getData().size() == 1);
        assertEquals("凌晨一点。", lines.getData().get(0).getContent());
    }

    /** A line whose role was renamed since it was written (the server matches no role to it) shows, and saving asks for its role. */
    @Test
    public void savingAStoryChapterWithALineOfARenamedRoleAsksForItsRole() {
        Work work = work(UiWait.signedIn(false));
        StoryChapterEditActivity edit = openStoryChapter(work, "晚晚");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertEquals(false, edit.isFinishing());
        assertEquals("凌晨一点。\n#林晚 你是谁？", work.chapters.get(0).content);
    }

    /** Opens, from the chapter list, a chat story chapter with a narration line and a line of 林晚, the book having one role of the given name. */
    private StoryChapterEditActivity openStoryChapter(Work work, String roleName) {
        Work.Role role = new Work.Role();
        role.id = StubServer.store().newId();
        role.name = roleName;
        work.roles.add(role);
        Work.Chapter chapter = new Work.Chapter();
        chapter.chapter = (int) StubServer.store().newId();
        chapter.v_chapter = "第1话 陌生号码";
        chapter.content = "凌晨一点。\n#林晚 你是谁？";
        work.chapters.add(chapter);
        ChapterManageActivity chapters = Robolectric.buildActivity(ChapterManageActivity.class,
                new Intent().putExtra("book", work.book).putExtra("book_type", 3)).setup().get();
        ChapterManageAdapter chapterList = (ChapterManageAdapter) chapters.getRecyclerAdapter();
        UiWait.until(() -> chapterList.getItemCount() == 1);
        StoryChapterEditActivity edit = open(chapters, chapterList, StoryChapterEditActivity.class);
        StoryChapterEditAdapter lines = (StoryChapterEditAdapter) field(edit, "mAdapter");
        UiWait.until(() -> lines.getData().size() == 2);
        return edit;
    }

    /** A chapter keeps the spaces between its words as written; each paragraph gets its indent. */
    @Test
    public void savesAChapterWithTheSpacesBetweenItsWords() {
        Work work = work(UiWait.signedIn(false));
        ChapterEditActivity edit = Robolectric.buildActivity(ChapterEditActivity.class, new Intent().putExtra("book", work.book)).setup().get();
        edit.mNameEt.setText("第一章 Hello");
        edit.mContentEt.setText("Hello world.\nSee you.");
        tap(edit.findViewById(R.id.tv_save));
        UiWait.until(edit::isFinishing);
        assertEquals("\u3000\u3000Hello world.\n\u3000\u3000See you.\n", work.chapters.get(0).content);
    }

    /** The work's settings list its tags once, also after they load again (back from the cover application). */
    @Test
    public void workSettingsListTheTagsOnceAfterAReload() {
        Work work = work(UiWait.signedIn(false));
        WorkSettingActivity setting = Robolectric.buildActivity(WorkSettingActivity.class, new Intent().putExtra("book", work.book)).setup().get();
        UiWait.until(() -> setting.mTagView.getChildCount() == 2);
        tap(setting.findViewById(R.id.tv_apply_cover));
        Intent cover = shadowOf(setting).getNextStartedActivity();
        assertEquals(ApplyCoverActivity.class.getName(), cover.getComponent().getClassName());
        work.tags = "玄幻,剑道,成长";
        shadowOf(setting).receiveResult(cover, Activity.RESULT_CANCELED, null);
        UiWait.until(() -> setting.mTagView.getChildCount() >= 3);
        assertEquals(3, setting.mTagView.getChildCount());
    }

    /** The author marks her work finished; committing the same choice again keeps it finished, and the status opens on it. */
    @Test
    public void marksAWorkFinished() {
        Work work = work(UiWait.signedIn(false));
        WorkSettingActivity setting = Robolectric.buildActivity(WorkSettingActivity.class, new Intent().putExtra("book", work.book)).setup().get();
        UiWait.until(() -> setting.mStatusTv.getText().length() > 0);
        WorkStatusActivity status = ask(setting, R.id.rl_status, WorkStatusActivity.class);
        tap(status.findViewById(R.id.rl_end));
        tap(status.findViewById(R.id.tv_right));
        UiWait.until(() -> work.fullflag == 1);
        int toasts = ShadowToast.shownToastCount();
        tap(status.findViewById(R.id.tv_right));
        UiWait.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(1, work.fullflag);

        status.finish();
        WorkSettingActivity again = Robolectric.buildActivity(WorkSettingActivity.class, new Intent().putExtra("book", work.book)).setup().get();
        UiWait.until(() -> again.getString(R.string.book_status_full).contentEquals(again.mStatusTv.getText()));
        assertTrue(ask(again, R.id.rl_status, WorkStatusActivity.class).findViewById(R.id.rl_end).isSelected());
    }

    /** Makes the signed-in reader an author with one public work of two tags, as the server keeps it. */
    private static Work work(User me) {
        me.penName = "夜行客";
        Work w = new Work();
        w.book = String.valueOf(StubServer.store().newId());
        w.v_book = "星河旧梦";
        w.category = "玄幻";
        w.tags = "玄幻,剑道";
        w.is_public = true;
        me.works.put(w.book, w);
        return w;
    }

    /** Releases the chapter at once from its editor (the release settings as they open), back to the chapter list. */
    private static void release(Activity list, ChapterEditActivity edit) {
        tap(edit.findViewById(R.id.tv_option));
        answer(edit, next(edit, ChapterReleaseSettingActivity.class));
        UiWait.until(edit::isFinishing);
        shadowOf(list).receiveResult(edit.getIntent(), 1, null);
    }

    /** Taps as a user does: the screens' click listeners take one tap at a time. */
    private static void tap(View view) {
        view.performClick();
        UiWait.until(() -> true);
    }

    /** Creates the screen the last one started, with the intent it was started with. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the list's first row and creates the screen it starts. */
    private static <T extends Activity> T open(AppCompatActivity list, RecyclerView.Adapter<?> adapter, Class<T> cls) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        find(rv, "");
        rv.getChildAt(0).performClick();
        return next(list, cls);
    }

    /** Taps the row that starts a screen for a result, and creates that screen. */
    private static <T extends Activity> T ask(Activity from, int rowId, Class<T> cls) {
        tap(from.findViewById(rowId));
        return next(from, cls);
    }

    /** Taps the screen's title bar button (its OK) and hands what it set back to the screen that asked. */
    private static void answer(Activity asker, Activity screen) {
        tap(screen.findViewById(R.id.tv_right));
        assertEquals(true, screen.isFinishing());
        shadowOf(asker).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A screen's state that shows only in what it does next (whether the server's answer is in). */
    private static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Finds the text, laying out the lists a bottom sheet hasn't laid out yet (the host runs no animations). */
    private static View find(View v, String text) {
        if (v instanceof RecyclerView && v.getHeight() == 0 && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

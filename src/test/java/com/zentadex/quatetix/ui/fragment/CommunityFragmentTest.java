/*
 * Exercises the community screens through the app's own activities against the test server. The
 * tests write a post and see it in the feed, reply to a floor and delete it; switch from a class
 * emptied by a shielded writer back to another class; shield a floor's writer and reopen the post;
 * and mute a post's writer as a manager. After each tap, AppLauncher.settle runs the app for the
 * given time, and the activity it returns is treated as the one now on top. shown(), tapRow() and
 * tapTab() find a visible text and climb from it to the view that takes the click.
 */
package com.zentadex.quatetix.ui.fragment;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.session.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.api.PostService;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.activity.community.CommunityPostActivity;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;
import server.User;

/** The community feed, a new post in it, the post's page with a reply, and a shielded writer's floors kept out of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityFragmentTest {

    /** The shown text view holding that text, or null. */
    private static TextView shown(View v, String text) {
        // UiWait.first returns the first matching view in the tree. The match is on a substring,
        // and isShown() leaves out views that are hidden or have hidden ancestors.
        return (TextView) UiWait.first(v, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(text) && x.isShown());
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View root, String text) {
        View v = shown(root, text);
        // Climbs to the RecyclerView's direct child, the row's item view, which holds the row's
        // click handling. Fails with NullPointerException if the text is not shown.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void aPostIsWrittenShownInTheFeedAndAnswered() throws Exception {
        User u = UiWait.signedIn(false);
        u.phone = "13800000000"; // writing needs a bound phone
        // The session's user is rebuilt from the server record's info, so the app also sees the
        // phone just set.
        UserSession.getInstance().setUser(new Gson().fromJson(u.info(), UserBean.class));
        Activity host = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                IndexMainActivity.class)), 1000);
        AppLauncher.find(host, "ll_community").performClick();
        AppLauncher.settle(host, 1000);
        // Picks the CommunityFragment out of the activity's fragments; get() throws if the tab did
        // not add it.
        CommunityFragment feed = (CommunityFragment) ((AppCompatActivity) host).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CommunityFragment).findFirst().get();
        assertNotNull(shown(feed.getView(), "求推荐修仙文"));
        // the first post's text starts within the start's height (470px), under the banners, pinned topics and classes
        int[] at = new int[2];
        shown(feed.getView(), "欢迎来到社区").getLocationInWindow(at);
        assertTrue(at[1] < 450);

        AppLauncher.find(host, "iv_post").performClick();
        // Tapping the post button starts CommunityPostActivity, which settle returns as the top
        // activity.
        Activity post = AppLauncher.settle(host, 500);
        assertTrue(post instanceof CommunityPostActivity);
        ((EditText) AppLauncher.find(post, "et_title")).setText("周末读什么");
        ((EditText) AppLauncher.find(post, "et_content")).setText("求一本短篇");
        AppLauncher.find(post, "tv_right").performClick();
        AppLauncher.settle(post, 1000);
        // The post activity finishes once the post has been sent.
        assertTrue(post.isFinishing());

        // Publishing does not change the loaded feed, so a refresh reloads it before the new post
        // is looked for.
        feed.getRefreshLayout().autoRefresh();
        AppLauncher.settle(host, 1000);
        assertNotNull(shown(feed.getView(), "周末读什么"));

        tapRow(feed.getView(), "周末读什么");
        Activity detail = AppLauncher.settle(host, 1000);
        assertTrue(detail instanceof CommunityDetailActivity);
        // Opens the floor editor; settle returns it as the new top activity.
        AppLauncher.find(detail, "cl_post").performClick();
        Activity floor = AppLauncher.settle(detail, 500);
        ((EditText) AppLauncher.find(floor, "et_content")).setText("推荐城南旧事务所");
        AppLauncher.find(floor, "tv_right").performClick();
        AppLauncher.settle(floor, 1000);
        ((CommunityDetailActivity) detail).getRefreshLayout().autoRefresh();
        AppLauncher.settle(detail, 1000);

        // The floor row is tapped before the chat text is typed and sent.
        tapRow(detail.getWindow().getDecorView(), "推荐城南旧事务所");
        ((EditText) AppLauncher.find(detail, "et_chat")).setText("谢谢");
        AppLauncher.find(detail, "btn_send").performClick();
        AppLauncher.settle(detail, 1000);
        // The sent reply text is now shown in the post's page.
        assertNotNull(shown(detail.getWindow().getDecorView(), "谢谢"));

        // the writer deletes the floor from its menu: the sheet's items are matched by their words
        View row = shown(detail.getWindow().getDecorView(), "推荐城南旧事务所");
        // Climbs to the floor's item view, which holds the row's option button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_option).performClick();
        AppLauncher.settle(detail, 500);
        View delete = UiWait.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                x -> x instanceof TextView && "删除".equals(((TextView) x).getText().toString()));
        // The label itself may carry no listener, so the climb stops at the first ancestor that
        // has one.
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        AppLauncher.settle(detail, 1000);
        // Null means no visible text view still contains the deleted floor's text.
        assertNull(shown(detail.getWindow().getDecorView(), "推荐城南旧事务所"));
    }

    @Test
    public void aClassWithoutPostsKeepsTheClassTabs() throws Exception {
        User u = UiWait.signedIn(false);
        u.notLooked.add("90001"); // the writer of the only 闲聊 post is shielded
        Activity host = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                IndexMainActivity.class)), 1000);
        AppLauncher.find(host, "ll_community").performClick();
        AppLauncher.settle(host, 1000);
        // The 闲聊 tab is opened first, though its one post is hidden, then the 书荒 tab; its post
        // must still show, so the tabs keep working after an empty class.
        tapTab(host, "闲聊");
        AppLauncher.settle(host, 1000);
        tapTab(host, "书荒");
        AppLauncher.settle(host, 1000);
        assertNotNull(shown(host.getWindow().getDecorView(), "求推荐修仙文"));
    }

    /** Taps the class tab that shows the text. */
    private static void tapTab(Activity host, String text) {
        View v = shown(host.getWindow().getDecorView(), text);
        // The tab's text is the failure message, so a missing tab is named.
        assertNotNull(text, v);
        // Same climb as in the menus: up to the first ancestor with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void aShieldedWritersFloorsStayHiddenWhenThePostIsReopened() throws Exception {
        User u = UiWait.signedIn(false);
        // two other readers wrote in the post, the first twice
        PostService posts = RetrofitClient.getRetrofit().create(PostService.class);
        // Floors are written directly through PostService, each with the writer's own auth code.
        Store store = StubServer.store();
        for (String[] floor : new String[][]{{"书友甲", "甲的第一楼"}, {"书友乙", "乙的一楼"}, {"书友甲", "甲的第二楼"}}) {
            // Reuses a user with that name or creates one, so 书友甲 is a single user who writes two
            // floors.
            User writer = store.users.values().stream().filter(w -> floor[0].equals(w.name)).findFirst().orElseGet(() -> store.newUser(floor[0]));
            // The auth code in the session decides which user each reply is sent as.
            UserSession.getInstance().setAuthCode(store.signIn(writer));
            posts.addPostReply(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("review", "900002").addFormDataPart("content", floor[1]).build()).blockingGet();
        }
        // The session is switched back to the test user before the post is opened.
        UserSession.getInstance().setAuthCode(store.signIn(u));
        Intent post = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("review", "900002");
        Activity detail = AppLauncher.settle(AppLauncher.start(post), 1000);
        View row = shown(detail.getWindow().getDecorView(), "甲的第一楼");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_option).performClick();
        AppLauncher.settle(detail, 500);
        View shield = UiWait.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                x -> x instanceof TextView && "屏蔽".equals(((TextView) x).getText().toString()));
        while (!shield.hasOnClickListeners()) {
            shield = (View) shield.getParent();
        }
        shield.performClick();
        AppLauncher.settle(detail, 1000);
        // The detail screen is closed and started again so its floors come from a fresh load.
        detail.finish();

        Activity again = AppLauncher.settle(AppLauncher.start(post), 1000);
        assertNotNull(shown(again.getWindow().getDecorView(), "乙的一楼"));
        // Both of 书友甲's floors are hidden, including the second one that was never shielded
        // itself, while 书友乙's floor stays.
        assertNull(shown(again.getWindow().getDecorView(), "甲的第一楼"));
        assertNull(shown(again.getWindow().getDecorView(), "甲的第二楼"));
    }

    @Test
    public void aManagerMutingThePostsWriterIsNotToldOfAReport() throws Exception {
        User u = UiWait.signedIn(false);
        u.manager = true; // the post's menu offers pin, delete, mute and report
        Activity detail = AppLauncher.settle(AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(),
                CommunityDetailActivity.class).putExtra("review", "900002")), 1000);
        AppLauncher.find(detail, "btn_menu").performClick();
        AppLauncher.settle(detail, 500);
        View mute = UiWait.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                x -> x instanceof TextView && "禁言".equals(((TextView) x).getText().toString()));
        while (!mute.hasOnClickListeners()) {
            mute = (View) mute.getParent();
        }
        mute.performClick();
        AppLauncher.settle(detail, 500);
        // Muting opens a fragment tagged "block".
        assertNotNull(((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("block"));
        // The latest toast, if any, must not be the report-success text.
        assertNotEquals(detail.getString(R.string.toast_report_success), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the mine-related screens under Robolectric end to end against StubServer. A class-wide
 * setup starts StubServer once and publishes its base address in the "quatetix.server" system
 * property. Each test creates its own User in the server store and signs it in through UserPrefs.
 * It then opens one screen with an Intent and waits for it to settle. It clicks through the screen
 * and checks both the views and the User fields the server changed. The server and its store are
 * shared by every test in the class.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.util.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import server.StubServer;
import server.User;

/** The earlier version's missions, bean records, avatar, user page and the reader's chapter purchase, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldMeTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test. The address StubServer.start returns goes into the property,
        // and the avatar test later appends a path to that same value to build the expected avatar
        // URL.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /**
     * Signs a user in on both sides. The server store issues the auth code, and UserPrefs gets a
     * user JSON whose id, name, non-member flag and amount match the User object. The User is
     * returned so tests can read the fields the server changes.
     */
    private static User signedIn(int coins) {
        User u = StubServer.store().newUser(null);
        u.name = "旧版读者" + u.id;
        u.coins = coins;
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        UserPrefs.setUserJson(RuntimeEnvironment.getApplication(),
                "{\"user\":\"" + u.id + "\",\"v_user\":\"" + u.name + "\",\"is_member\":\"0\",\"amount\":\"" + coins + "\"}");
        return u;
    }

    private static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        // Points the given intent at the screen class, starts it and waits up to 1000 ms. The
        // result is cast by callers to the screen they expect.
        return AppLauncher.settle(AppLauncher.start(extras.setClass(RuntimeEnvironment.getApplication(), screen)), 1000);
    }

    @Test
    public void aMissionSwappedForOneDoneIsClaimedOnceAndItsBeansShowInTheBeanRecords() throws Exception {
        User u = signedIn(0);
        // Records a sign-in for book 1001 on today's date in ISO form. This is what should make
        // the swapped mission count as done.
        Set<String> signed = new HashSet<>();
        signed.add(LocalDate.now().toString());
        u.bookSigns.put("1001", signed);
        MissionActivity m = (MissionActivity) open(MissionActivity.class, new Intent());
        TextView state = m.findViewById(R.id.tv_daystate);
        // Before the swap, the daily mission shows "未完成".
        assertEquals("未完成", state.getText().toString());
        m.findViewById(R.id.tv_daychange).performClick();
        AppLauncher.settle(m, 1000);
        assertEquals("领取", state.getText().toString());
        // Clicking the state label itself claims the reward. The user started with 0 beans, so
        // holding exactly 300 afterwards means one claim was paid.
        state.performClick();
        AppLauncher.settle(m, 1000);
        assertEquals("已完成", state.getText().toString());
        assertEquals(300, u.beans);

        BeanRecordActivity records = (BeanRecordActivity) open(BeanRecordActivity.class, new Intent());
        ListView list = records.findViewById(R.id.lv_gift);
        // The bean records screen shows only that one claim. Its row is built through the
        // adapter's getView to read the amount text.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("+300豆", ((TextView) row.findViewById(R.id.tv_gift_beannum)).getText().toString());
    }

    @Test
    public void anAvatarChosenInTheProfileEditorIsUploadedAsTheUsersAvatar() throws Exception {
        User u = signedIn(0);
        ProfileActivity p = (ProfileActivity) open(ProfileActivity.class, new Intent().putExtra("name", u.name));
        p.findViewById(R.id.rl_changehead).performClick();
        // The change-head click starts an activity for result. The test takes that intent and
        // answers it directly with receiveResult, so no picker ever runs.
        Intent picker = shadowOf(p).getNextStartedActivityForResult().intent;
        File head = File.createTempFile("head", ".png");
        // The server must store exactly these bytes as the avatar image.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(head.toPath(), image);
        shadowOf(p).receiveResult(picker, ProfileActivity.RESULT_HEAD_SELECTED, new Intent().putExtra("head", head.getPath()));
        AppLauncher.settle(p, 1000);
        assertArrayEquals(image, u.avatarImage);
        // The avatar link must begin with the server base, the avatar path and the user's id.
        assertTrue(u.avatar.startsWith(System.getProperty("quatetix.server") + "v1/user/avatar/" + u.id));
    }

    @Test
    public void aUsersPageShowsTheirNameAndTheBooksTheyFollow() throws Exception {
        signedIn(0);
        User other = StubServer.store().newUser(null);
        other.name = "书友" + other.id;
        // The other user follows book 1002 through a shelf entry.
        other.shelf.put("1002", 0L);
        PersonDetailActivity p = (PersonDetailActivity) open(PersonDetailActivity.class,
                new Intent().putExtra("userId", String.valueOf(other.id)));
        assertEquals(other.name, ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        // The works tab is shown first and is empty, so the empty-state text appears.
        assertEquals("还没有作品哦", ((TextView) p.findViewById(R.id.tv_nodata)).getText().toString());
        // Switching to the followed tab fills the grid with one BookDetail. Its title is the one
        // the server data holds for book 1002.
        p.findViewById(R.id.rl_follow).performClick();
        GridView grid = p.findViewById(R.id.gv_work);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("城南旧事务所", ((com.zentadex.quatetix.entity.BookDetail) grid.getAdapter().getItem(0)).getV_book());
    }

    @Test
    public void thePaidChapterRefusedInTheReaderIsBoughtWithCoinsAndThenOpens() throws Exception {
        // Starts with 100 coins, so the balance check below shows the chapter price.
        User u = signedIn(100);
        ReadBookActivity a = (ReadBookActivity) open(ReadBookActivity.class, new Intent()
                .putExtra("book", 1001).putExtra("chapter", "100105").putExtra("chapterName", "").putExtra("bookname", "星河剑歌"));
        // Opening a paid chapter that was not bought shows the pay panel instead of the text.
        assertEquals(View.VISIBLE, a.vipPayView.getVisibility());
        assertEquals("购买本章", a.buyVipButton.getText().toString());
        a.buyVipButton.performClick();
        AppLauncher.settle(a, 1000);
        // The balance goes from 100 to 88, so buying chapter 100105 costs 12 coins. The server
        // records the purchase under the key "book:chapter".
        assertEquals(88, u.coins);
        assertTrue(u.boughtChapters.contains("1001:100105"));
        assertEquals(View.GONE, a.vipPayView.getVisibility());
    }
}

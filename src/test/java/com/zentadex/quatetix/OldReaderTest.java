/*
 * Opens the paging reader at chapters of book 1001 and checks what it shows and charges. open
 * passes the book and a chapter id in the intent and settles the screen. The tests then read the
 * pager's page views and the activity's fields directly. The layout test draws every page through
 * a recording Canvas to prove the text is complete and fits the width. The other tests check,
 * through the server's User record, that a paid chapter is blocked without a charge and that a
 * reward spends coins.
 */
package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ReadTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import server.StubServer;
import server.User;

/** The earlier version's paging reader, ReadBookActivity, on book 1001 of the stand-in server (chapters 1-4 free, 5-7 paid). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldReaderTest {

    @BeforeClass
    public static void server() {
        // Runs once per class, so the reader's chapter and payment requests reach one StubServer
        // store.
        System.setProperty("quatetix.server", StubServer.start(0));
    }

    /** The reader as a book page opens it at a chapter. */
    private static ReadBookActivity open(String chapter) throws Exception {
        // The book goes in as an int and the chapter as a string id. "100101" is the chapter whose
        // content the layout test compares with chapter index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class)
                .putExtra("book", 1001).putExtra("chapter", chapter).putExtra("chapterName", "").putExtra("bookname", "星河剑歌");
        return (ReadBookActivity) AppLauncher.settle(AppLauncher.start(intent), 1000);
    }

    @Test
    public void aFreeChapterIsLaidOutInPagesThatDrawAllItsTextWithinTheWidth() throws Exception {
        ReadBookActivity a = open("100101");
        List<View> pages = ((ReadAdapter) a.readPager.getAdapter()).getViews();
        assertTrue(pages.size() > 1);
        assertEquals("1/" + pages.size(), a.progressText.getText().toString());
        int width = a.getResources().getDisplayMetrics().widthPixels;
        StringBuilder drawn = new StringBuilder();
        float[] right = {0};
        for (View page : pages) {
            View text = ((ViewGroup) page).getChildAt(0);
            assertTrue(text instanceof ReadTextView);
            // Each ReadTextView is laid out at full screen size and then drawn into a Canvas
            // subclass. Its drawText only records the string and the rightmost x plus text width,
            // so the 100 px bitmap height limits nothing recorded.
            text.layout(0, 0, width, a.getResources().getDisplayMetrics().heightPixels);
            text.draw(new Canvas(Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String s, float x, float y, Paint paint) {
                    drawn.append(s);
                    right[0] = Math.max(right[0], x + paint.measureText(s));
                }
            });
        }
        String content = String.join("", StubServer.store().books.get("1001").chapters.get(0).content);
        // Joined over all pages, the drawn text must equal the chapter's content, so nothing is
        // lost or repeated at page breaks. No line may end more than 1 px past the width.
        assertEquals(content, drawn.toString());
        assertTrue(right[0] <= width + 1);
    }

    private static User signedIn() {
        // The user has 100 coins and is signed in through the UserPrefs auth code alone.
        User u = StubServer.store().newUser(null);
        u.coins = 100;
        UserPrefs.setAuthCode(RuntimeEnvironment.getApplication(), StubServer.store().signIn(u));
        return u;
    }

    @Test
    public void aPaidChapterIsRefusedToAUserWhoHasNotBoughtIt() throws Exception {
        User u = signedIn();
        ReadBookActivity a = open("100105");
        List<View> pages = ((ReadAdapter) a.readPager.getAdapter()).getViews();
        // For chapter 100105 the pager holds only the block view, with the pay panel visible and a
        // 12-coin tip. The balance stays at 100, so opening the chapter charges nothing.
        assertEquals(1, pages.size());
        assertSame(a.blockView, pages.get(0));
        assertEquals(View.VISIBLE, a.vipPayView.getVisibility());
        assertEquals("本章为付费章节，需12酷币", a.vipTipText.getText().toString());
        assertEquals(100, u.coins);
    }

    @Test
    public void aRewardFromTheReaderSpendsTheUsersCoins() throws Exception {
        User u = signedIn();
        ReadBookActivity a = open("100101");
        // The first option of the reward dialog spends all 100 coins, leaving 0.
        a.findViewById(R.id.iv_dashang).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppLauncher.settle(a, 1000);
        assertEquals(0, u.coins);
    }
}

/*
 * Runs the fan-circle flow for book 1001 under Robolectric against the StubServer store, whose
 * User records the test reads and edits directly. The author is put into UserSession by hand and
 * creates the circle through CreateFanCoilActivity, which uploads a picked image, takes a name, an
 * intro and a join price of 30, and then starts FanCoilDetailActivity. A second sign-in then
 * replaces the session with a reader. The reader's book page shows the circle instead of the
 * create entry. Joining from the circle's page is refused first and goes through once the store
 * gives the reader 50 coins.
 */
package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.UserBean;

import app.session.UserSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;
import server.User;

/**
 * The book's author finds the create button on its page and creates its fan circle; a reader
 * opens the circle from the book's page and joins it for coins, refused while the balance is short.
 */
@RunWith(RobolectricTestRunner.class)
public class FanCoilTest {

    @Test
    public void createsACircleAndAReaderJoinsForCoins() throws Exception {
        UiWait.signedIn(false);
        Store store = StubServer.store();
        // The book keeps its author id as a string, so it is parsed to look the author up in
        // store.users.
        User author = store.users.get(Long.parseLong(store.book("1001").author));
        // Both the auth code and the user bean are set, so the book page treats the viewer as the
        // book's author and not as the user signed in just before.
        UserSession.getInstance().setAuthCode(store.signIn(author));
        UserSession.getInstance().setUser(new Gson().fromJson(author.info(), UserBean.class));
        Intent forBook = new Intent().putExtra("book", "1001");
        Activity authorsPage = Robolectric.buildActivity(BookDetailNewActivity.class, forBook).setup().get();
        // A filled book name shows the detail request has answered; checking the create entry
        // before that would race the load.
        UiWait.until(() -> ((TextView) authorsPage.findViewById(R.id.tv_book_name)).getText().length() > 0);
        assertTrue(authorsPage.findViewById(R.id.tv_create_fan_coil).isShown());
        CreateFanCoilActivity create = Robolectric.buildActivity(CreateFanCoilActivity.class, forBook).setup().get();
        // Hands a picked image back as the picker's result; the form is filled only after the
        // upload's toast has appeared.
        create.onActivityResult(200, 1004, UiWait.pickedImage());
        UiWait.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.findViewById(R.id.tv_ask_question_price).getWidth() > 0); // the price picker can be tapped
        create.mNameEt.setText("书友圈");
        create.mIntroEt.setText("一起读");
        create.mJoinCondtionEt.setText("30");
        create.mCreateTv.performClick();
        // Creation ends by starting the detail screen, so a started intent shows the server
        // accepted the form.
        UiWait.until(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(FanCoilDetailActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // The returned User is the reader's record in the store, which later lines change and
        // check.
        User reader = UiWait.signedIn(false);
        Activity page = Robolectric.buildActivity(BookDetailNewActivity.class, forBook).setup().get();
        UiWait.until(() -> "书友圈".contentEquals(((TextView) page.findViewById(R.id.tv_fan_coil_name)).getText()));
        assertFalse(page.findViewById(R.id.tv_create_fan_coil).isShown());
        page.findViewById(R.id.rl_fan_coil_info).performClick();
        // Building the detail from the intent the tap started means the circle is opened with the
        // extras the app itself sends.
        FanCoilDetailActivity detail = Robolectric.buildActivity(FanCoilDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        UiWait.until(() -> "书友圈".contentEquals(detail.mNameTv.getText()));
        assertTrue(detail.findViewById(R.id.viewpager).getHeight() > 0); // the tabs' pages show
        assertFalse(detail.findViewById(R.id.rl_question).isShown()); // asking the author is the third tab's
        detail.mJoinTv.performClick();
        UiWait.until(() -> "酷币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        reader.coins = 50;
        // The always-true wait only runs the main looper once, so the join view takes the second
        // tap.
        UiWait.until(() -> true);
        detail.mJoinTv.performClick();
        UiWait.until(() -> detail.findViewById(R.id.tv_join).getVisibility() == View.GONE);
        View myBar = detail.findViewById(R.id.cl_my_info);
        UiWait.until(() -> myBar.isShown() && myBar.getHeight() > 0);
        int[] pages = new int[2];
        int[] bar = new int[2];
        detail.findViewById(R.id.scrollableLayout).getLocationInWindow(pages);
        myBar.getLocationInWindow(bar);
        assertTrue(pages[1] + detail.findViewById(R.id.scrollableLayout).getHeight() <= bar[1]); // the pages end above the member's bar
        // 50 coins less the join price of 30 set at creation leaves 20.
        assertEquals(20, reader.coins);
    }
}

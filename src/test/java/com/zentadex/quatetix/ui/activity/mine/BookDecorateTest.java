/*
 * Dresses a book with guard card 2 in BookDecorateDetailActivity. With no guarded book, done only
 * shows a toast. After book 1001 is added to the wallet's guardsByBook, a new screen's presenter
 * lists one book. Done then opens the book_decorate dialog, whose confirm stores the card against
 * that book.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** A guard card dresses only a book the user guards; with no guard there is none to dress. */
@RunWith(RobolectricTestRunner.class)
public class BookDecorateTest {

    @Test
    public void dressesAGuardedBookWithTheCard() {
        User me = UiWait.signedIn(false);
        Intent card = new Intent().putExtra("card_id", "2");
        BookDecorateDetailActivity none = Robolectric.buildActivity(BookDecorateDetailActivity.class, card).setup().get();
        // A non-null list means the presenter has loaded, even though it is empty here.
        UiWait.until(() -> none.getPresenter().getBookList() != null);
        none.findViewById(R.id.tv_done).performClick();
        assertEquals("没有符合条件的作品", ShadowToast.getTextOfLatestToast());

        // Only a screen built after this change loads the guarded book; the first screen keeps its
        // empty list.
        me.wallet.guardsByBook.put("1001", 1);
        BookDecorateDetailActivity screen = Robolectric.buildActivity(BookDecorateDetailActivity.class, card).setup().get();
        UiWait.until(() -> screen.getPresenter().getBookList() != null && screen.getPresenter().getBookList().size() == 1);
        screen.findViewById(R.id.tv_done).performClick();
        UiWait.until(() -> dialog(screen) != null);
        dialog(screen).getDialog().findViewById(R.id.tv_confirm).performClick();
        UiWait.until(() -> "装扮成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("2".equals(me.wallet.bookCards.get("1001")));
    }

    private static DialogFragment dialog(BookDecorateDetailActivity screen) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("book_decorate");
        // Null until the dialog is actually showing, so waits can poll it.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }
}

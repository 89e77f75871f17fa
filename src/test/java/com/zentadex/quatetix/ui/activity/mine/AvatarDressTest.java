/*
 * Buys and wears an avatar frame in AvatarDressActivity, whose view pager holds two
 * AvatarDressFragment grids found by their pager tags. With 200 beans the first frame is refused
 * and nothing is worn. With 500 it is bought and worn, 200 are left, and the user's grid grows to
 * two. Picking the second frame then opens a message dialog instead of wearing it, and the worn
 * frame stays.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.ui.fragment.AvatarDressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** A frame is bought with beans and worn (refused while the beans are short), then listed as the user's; a member frame asks a non-member to join. */
@RunWith(RobolectricTestRunner.class)
public class AvatarDressTest {

    @Test
    public void buysAndWearsAFrameWithBeans() {
        User me = UiWait.signedIn(false);
        me.beans = 200;
        AvatarDressActivity screen = Robolectric.buildActivity(AvatarDressActivity.class).setup().get();
        // The fragment loads its grid after setup, so this waits for the page, its three frames
        // and a bound first row before tapping.
        UiWait.until(() -> page(screen, 0) != null && page(screen, 0).getAdapter().getItemCount() == 3
                && page(screen, 0).findViewHolderForAdapterPosition(0) != null);
        page(screen, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_set_now).performClick();
        UiWait.until(() -> "欢乐豆不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me.wallet.currentDress);

        me.beans = 500;
        screen.findViewById(R.id.btn_set_now).performClick();
        UiWait.until(() -> "装扮成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", me.wallet.currentDress);
        // 500 less the frame's price leaves 200, so the price is 300, which is why 200 beans were
        // refused.
        assertEquals(200, me.beans);
        UiWait.until(() -> page(screen, 1).getAdapter().getItemCount() == 2);

        page(screen, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Running the looper once lets the button take the next tap.
        UiWait.until(() -> true);
        screen.findViewById(R.id.btn_set_now).performClick();
        UiWait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("message") != null);
        assertEquals("1", me.wallet.currentDress);
    }

    /** The grid of page 0 (all frames) or 1 (the user's). */
    private static RecyclerView page(AvatarDressActivity screen, int index) {
        // Pager fragments are tagged with android:switcher, the pager's id and the position. Null
        // is returned until the grid's view exists, so waits can poll this.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return f instanceof AvatarDressFragment && f.getView() != null ? f.getView().findViewById(R.id.recycler_view) : null;
    }
}

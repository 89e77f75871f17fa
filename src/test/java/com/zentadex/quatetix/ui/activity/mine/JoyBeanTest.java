/*
 * Gives the signed-in user 600 beans, opens the bean shop and taps the first good's exchange
 * button once the balance and the button are both shown. Opening the exchange sheet already spends
 * the beans: the balance checked next is 100, so that good costs 500. Filling phone, name and
 * address and confirming must mark the first exchange record complete and save the address on the
 * server user.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.User;

/** A good is exchanged for beans and its shipping address is sent; the balance drops by its price. */
@RunWith(RobolectricTestRunner.class)
public class JoyBeanTest {

    @Test
    public void exchangesAGoodForBeansAndSendsTheAddress() {
        User me = UiWait.signedIn(false);
        me.beans = 600;
        JoyBeanActivity screen = Robolectric.buildActivity(JoyBeanActivity.class).setup().get();
        TextView beans = screen.findViewById(R.id.tv_bean);
        // Both conditions are needed: the balance must show the server value, and the goods list
        // must have bound at least one row to tap.
        UiWait.until(() -> "600".contentEquals(beans.getText()) && find(screen.findViewById(R.id.recycler_view)) != null);
        find(screen.findViewById(R.id.recycler_view)).performClick();
        UiWait.until(() -> sheet(screen) != null);
        assertEquals(100, me.beans);
        Dialog d = sheet(screen).getDialog();
        ((EditText) d.findViewById(R.id.et_phone)).setText("13700002222");
        ((EditText) d.findViewById(R.id.et_name)).setText("张三");
        ((EditText) d.findViewById(R.id.et_address)).setText("北京市海淀区");
        d.findViewById(R.id.tv_confirm).performClick();
        UiWait.until(() -> me.wallet.exchanged.get(0).get("is_complete").getAsBoolean());
        assertEquals("北京市海淀区", me.receiverAddress);
        assertTrue(me.wallet.exchanged.get(0).get("gift_name").getAsString().contains("书签"));
    }

    /**
     * Returns the sheet only while its dialog is showing, so the wait cannot pass on a fragment
     * that is added but not yet displayed or already dismissed.
     */
    private static DialogFragment sheet(JoyBeanActivity screen) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("exchange_joybean");
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** The first good's exchange button. */
    private static View find(View v) {
        return UiWait.first(v, x -> x.getId() == R.id.tv_gift_change);
    }
}

/*
 * Starts MiPushActivity twice through Robolectric and checks the toast each start leaves, with and
 * without a body extra.
 */
package com.zentadex.quatetix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A tapped push message opens MiPushActivity, which shows the message's body. */
@RunWith(RobolectricTestRunner.class)
public class MiPushActivityTest {

    private static void open(Intent intent) {
        Robolectric.buildActivity(MiPushActivity.class, intent).setup();
        // Idling the main looper runs posted work, so any toast is shown before the check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBodyOfThePushAndNothingWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class);
        // A copy is made before any extra is added, so this first start has no body and must show
        // no toast.
        open(new Intent(intent));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The original intent now gets the JSON body, and the toast must show it word for word.
        open(intent.putExtra("body", "{\"url\":\"quatetix://book?id=1001\"}"));
        assertEquals("{\"url\":\"quatetix://book?id=1001\"}", ShadowToast.getTextOfLatestToast());
    }
}

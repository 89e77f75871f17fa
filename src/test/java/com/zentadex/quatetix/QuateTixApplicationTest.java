package com.zentadex.quatetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuateTixApplicationTest {

    @Test
    public void comingBackFromTheBackgroundStartsTheLaunchScreenAsAHotBoot() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen.restart().resume();
        Intent hotBoot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zentadex.quatetix.ui.activity.LaunchActivity", hotBoot.getComponent().getClassName());
        assertTrue(hotBoot.getBooleanExtra("is_hot_boot", false));
    }
}

/*
 * Starts MainActivity directly by its class and checks its tab host and the server content its
 * tabs show. The class config replaces Robolectric's TabHost and TabSpec shadows with empty shadow
 * classes, so the platform's real tab code runs. Assertions poll with UiWait.until over shows(),
 * which gathers the text of every visible TextView in the window.
 */
package com.zentadex.quatetix.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import server.User;

import java.util.ArrayList;
import java.util.List;

/** The intermediate version's main screen, started as the host starts any registered activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {

    /** Robolectric's TabHost shadow adds the tabs' views to the host, not to its TabWidget: the real TabHost runs here. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Declares no implementations, so every TabSpec call reaches the real method.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    public void opensOnTheLookTabWithItsPageFromTheServer() throws Exception {
        UiWait.signedOutWithServer();
        Activity main = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Four tabs must exist on the real TabWidget, which the default shadow would leave empty.
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals("看看", tabs.getCurrentTabTag());
        // Passes only once all of these texts are visible at the same moment, in any order.
        UiWait.until(() -> shows(main, "追书", "社区", "我的", "玄幻", "星河剑歌 更新至 第8章 雪夜问剑"));

        RecyclerView page = main.findViewById(R.id.recycler_view);
        // RecyclerView binds only rows in view, so the list scrolls to its last item before
        // checking that section's texts.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        UiWait.until(() -> shows(main, "主编力荐", "星河剑歌"));
    }

    @Test
    public void followTabListsTheShelfFromTheServer() throws Exception {
        User me = UiWait.signedIn(true);
        // Puts two book ids on the signed-in user's server shelf before the screen loads it.
        me.shelf.put("1001", 0L);
        me.shelf.put("1003", 0L);
        Activity main = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        UiWait.until(() -> shows(main, "星河剑歌", "听雨的夏天"));
        // the pull-to-refresh closes once the books have come (its header closes in a delayed post: time passes)
        AppLauncher.settle(main, 500);
        // A translationY of 0 shows the list has moved back up, meaning the refresh header has
        // closed.
        assertEquals(0, main.findViewById(R.id.recycler_view).getTranslationY(), 0);

        // the server is shared with the other tests, whose rankings count shelves
        me.shelf.clear();
    }

    private static boolean shows(Activity top, String... wanted) {
        // Uses containsAll, so extra texts and repeated ones never make it fail.
        return texts(top.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of(wanted));
    }

    private static List<String> texts(View v, List<String> into) {
        // isShown is false if this view or any ancestor is hidden, so text in hidden tabs is
        // skipped.
        if (v instanceof TextView && v.isShown()) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }
}

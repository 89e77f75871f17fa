/*
 * Checks that tapping a tag moves the selection from the preselected row to the tapped one and
 * hands the tapped position to the listener. Three tags go into the adapter with row 0 selected,
 * and the adapter is attached to a RecyclerView laid out at a fixed size so that view holders
 * exist. The clock is moved forward before the click is performed.
 */
package com.zentadex.quatetix.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking a tag in the short-book filter popup: the tag's QMUI onClick reports its row and moves the highlight. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalTagAdapterTest {

    @Test
    public void clickingATagSelectsItAndReportsItsPosition() {
        Context context = RuntimeEnvironment.getApplication();
        HorizontalTagAdapter adapter = new HorizontalTagAdapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList("全部", "都市", "玄幻")));
        adapter.setDefaultSelect(0);
        List<Integer> picked = new ArrayList<>();
        // Every position the listener receives is appended, so the later assertion also checks
        // that the listener fired exactly once.
        adapter.setOnTagSelectedListener(picked::add);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // RecyclerView binds view holders only during layout; without this measure and layout,
        // findViewHolderForAdapterPosition would return null. The exact 1000px size leaves room
        // for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        HorizontalTagViewHolder first = (HorizontalTagViewHolder) list.findViewHolderForAdapterPosition(0);
        HorizontalTagViewHolder third = (HorizontalTagViewHolder) list.findViewHolderForAdapterPosition(2);
        // This is the precondition set by setDefaultSelect(0), checked before the tap changes it.
        assertTrue(first.getTv().isSelected());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // onClick drops taps within its throttle of the clock's start

        third.getTv().performClick();

        // A list holding only 2 means one report, for the third tag.
        assertEquals(Arrays.asList(2), picked);
        assertTrue(third.getTv().isSelected());
        // Only one tag is selected at a time: the first tag loses its highlight when the third
        // gains it.
        assertFalse(first.getTv().isSelected());
    }
}

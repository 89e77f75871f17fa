/*
 * Binds two of the app's list adapters inside a laid-out RecyclerView and checks the rows they
 * show and how positions map onto them. show() attaches an adapter to a RecyclerView, makes the
 * list the activity's content and lays it out at a fixed size, so the rows the tests read have
 * bound holders. text() reads a TextView out of one bound row. One test covers a list of headers
 * and channels and its click reporting; the other stacks two sections in a
 * SectionedRecyclerViewAdapter and checks positions across them.
 */
package com.zentadex.quatetix.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.model.bean.ChannelBean;
import com.zentadex.quatetix.model.bean.ChannelSectionBean;
import com.zentadex.quatetix.ui.adapter.section.BookClassFilterSection;
import com.zentadex.quatetix.ui.section.ChannelSection202;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/** The app's lists on the stand-ins of the list libraries they are built on. */
@RunWith(RobolectricTestRunner.class)
public class ListReplacementsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own started
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Setting the list as content attaches it to the activity's window before it is measured.
        activity.setContentView(list);
        // The exact 1080x4000 size is tall enough that every row these tests read is laid out and
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no bound holder or the id is not in that
        // row's layout.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void channelManageAdapterBindsHeadersAndChannelsAndReportsTheClickedRow() {
        // One header row built from (true, title), followed by two channel rows. Per the
        // assertions below, the channel built with true shows its operate button and the one built
        // with false keeps it invisible.
        List<ChannelSectionBean> rows = new ArrayList<>(Arrays.asList(new ChannelSectionBean(true, "我的频道"),
                new ChannelSectionBean(new ChannelBean("漫画", R.drawable.art_iv_channel, true)),
                new ChannelSectionBean(new ChannelBean("小说", R.drawable.art_iv_channel, false))));
        ChannelManageAdapter adapter = new ChannelManageAdapter(rows);
        // A one-element array, so the lambda can write the clicked position.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        RecyclerView list = show(adapter);

        assertEquals("我的频道", text(list, 0, R.id.tv_title));
        assertEquals("漫画", text(list, 1, R.id.tv_channel));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_operate).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_operate).getVisibility());
        // A click on the row's item view reaches the listener set through setOnItemClickListener,
        // with the adapter position.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, clicked[0]);
        // For a non-header row, t holds the ChannelBean, so position 2 resolves to the second
        // channel.
        assertEquals("小说", adapter.getItem(clicked[0]).t.getName());
    }

    @Test
    public void sectionsMapTheirOwnPositionsToTheAdapters() {
        // Gson fills the bean with a section title and three entries, which become the filter
        // section's header and its three item rows.
        BookFilterBean filter = new Gson().fromJson("{\"name\":\"题材\",\"data\":[{\"name\":\"都市\"},{\"name\":\"玄幻\"},{\"name\":\"历史\"}]}", BookFilterBean.class);
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        ChannelSection202 banner = new ChannelSection202();
        BookClassFilterSection filterSection = new BookClassFilterSection(activity, filter);
        adapter.addSection(banner);
        adapter.addSection(filterSection);
        RecyclerView list = show(adapter);

        // 5 rows = 1 banner row (position 0) + the filter section's header (position 1) + its 3
        // entries (positions 2 to 4).
        assertEquals(5, adapter.getItemCount());
        assertSame(banner, adapter.getSectionForPosition(0));
        assertEquals(SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER, adapter.getSectionItemViewType(1));
        assertSame(filterSection, adapter.getSectionForPosition(4));
        // The section's own item position 2 (its third entry) maps to adapter position 4: 1 banner
        // row + 1 header + 2.
        assertEquals(4, adapter.getAdapterForSection(filterSection).getPositionInAdapter(2));
        assertEquals("题材", text(list, 1, R.id.item_txt_section));
        assertEquals("历史", text(list, 4, R.id.item_txt_filter));
    }
}

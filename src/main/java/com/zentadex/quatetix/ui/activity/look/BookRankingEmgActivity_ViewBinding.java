/*
 * Binds the monthly ranking activity's month label, year label and recycler view fields to views
 * found under the window's decor view or under a given root. It also routes clicks on the calendar
 * icon to onClicked. unbind reverses this: it clears the fields, removes the calendar listener and
 * then lets the base binding clean up.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class BookRankingEmgActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    private BookRankingEmgActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same calendar view.
     */
    private View calendarView;

    @UiThread
    public BookRankingEmgActivity_ViewBinding(BookRankingEmgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        BookRankingEmgActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMonthTv = null;
        target.mYearTv = null;
        target.mRecyclerView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
        super.unbind();
    }

    @UiThread
    public BookRankingEmgActivity_ViewBinding(final BookRankingEmgActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_emg_month, "field 'mMonthTv'", TextView.class);
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.tv_emg_year, "field 'mYearTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        calendarView = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClicked'");
        // DebouncingOnClickListener filters out rapid repeated taps before calling onClicked, so
        // quick taps do not reopen the dialog in a row.
        calendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }
}

/*
 * Lays out one view per adapter item in rows that wrap at the content width, or in a single row
 * when single-line mode is on. Tags are rebuilt from the adapter whenever it reports a change. A
 * rebuild clears the selection and then reapplies the default position. Taps change the selection
 * according to the checked mode, and after every tap the listener receives a copy of the selected
 * positions. Measuring and layout use the same wrap rule, so a row break found while measuring
 * falls in the same place during layout.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a TagAdapter laid out in wrapping rows (or one row in single-line or horizontal mode).
 * In single choice mode (1) a tap selects one tag; in multiple mode (2) taps toggle tags; in mode
 * 0 taps select nothing. The listener hears the selected positions after each tap.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;
    /**
     * 8 dp in pixels, used as the gap between tags within a row and as the gap between rows.
     */
    private final int spacing;
    private TagAdapter<?> adapter;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    private int defaultSelectPos = -1;
    private boolean singleLine;
    /**
     * Selected positions in the order they were added. It holds at most one entry in single mode
     * and stays empty in mode 0.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnTagSelectListener onTagSelectListener;
    /**
     * Any adapter change rebuilds every tag, which also resets the selection.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindTags();
        }
    };

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The adapter must be non-null because it is registered directly. Unregistering the previous
     * adapter stops its later changes from rebuilding this layout.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        bindTags();
    }

    /**
     * The mode is only read on taps and at the next bind; tags that are already selected keep
     * their state.
     */
    public void setTagCheckedMode(int mode) {
        checkedMode = mode;
    }

    /** The tag selected when the tags are bound; -1 for none. */
    public void setDefaultSelectPos(int position) {
        // Read only in bindTags, so it takes effect when the adapter is set or changes, not
        // immediately.
        defaultSelectPos = position;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    /** All tags in one row. */
    public void applyHorizontalMode() {
        setSingleLine(true);
    }

    /** Clears the selection. */
    public void reset() {
        // Does not notify the listener.
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /**
     * Views are requested with a null convertView, so every tag is new. Each click handler
     * captures its own position.
     */
    private void bindTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
        // The default is applied only when it falls inside the tag count and selection is enabled.
        // In mode 0 no tag starts selected.
        if (defaultSelectPos >= 0 && defaultSelectPos < getChildCount() && checkedMode != FLOW_TAG_CHECKED_NONE) {
            selected.add(defaultSelectPos);
            getChildAt(defaultSelectPos).setSelected(true);
        }
    }

    /**
     * In single mode reset clears every tag before the tapped one is selected, so tapping the
     * selected tag leaves it selected. In mode 0 nothing changes, but the listener is still
     * called.
     */
    private void onTagClick(int position) {
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            reset();
            selected.add(position);
            getChildAt(position).setSelected(true);
        } else if (checkedMode == FLOW_TAG_CHECKED_MULTI) {
            // The Integer is boxed so that remove deletes by value rather than by index; it
            // returns true when the tag was already selected, which turns that tag off.
            boolean on = !selected.remove(Integer.valueOf(position));
            if (on) {
                selected.add(position);
            }
            getChildAt(position).setSelected(on);
        }
        if (onTagSelectListener != null) {
            // The listener gets a copy, so changes it makes to the list do not touch the internal
            // selection.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with an unspecified width so each tag takes its natural width.
        // Because x includes the gap after each tag, the check x + w > width counts that gap. With
        // width 300, gap 20 and tags 120, 120 and 100: x becomes 140 and then 280, and 280 + 100 >
        // 300 sends the third tag to a new row.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, height = 0, lineHeight = 0, rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            if (!singleLine && x > 0 && x + child.getMeasuredWidth() > width) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowWidth = Math.max(rowWidth, x);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // In single-line mode with an unconstrained width, for example inside a horizontal
        // scroller, the width is the row plus padding. Otherwise it is the width the parent
        // offered.
        int measuredWidth = singleLine && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? rowWidth + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in this view's own coordinates. x starts at the left
        // padding, so the wrap test matches the one used in onMeasure.
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!singleLine && x > getPaddingLeft() && x + child.getMeasuredWidth() > width) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}

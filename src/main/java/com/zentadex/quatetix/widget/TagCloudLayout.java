/*
 * Lays out one view per adapter item in rows that wrap at the content width, up to a limit on the
 * number of rows. The adapter's changes rebuild every tag. Taps report the tag's position to the
 * listener. Measuring stops at the first tag that would open a row beyond the limit, so the height
 * covers only the rows that are allowed. Layout gives that tag, and every tag after it, a
 * zero-size frame.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Tags from an adapter laid out in rows, left to right, wrapping to the next row (at most
 * maxLines rows, or one with singleLine; spacing and lines from the TagCloudLayout attributes).
 * A tap on a tag tells the listener its position.
 */
public class TagCloudLayout extends ViewGroup {
    /**
     * Source of the row gaps, the column gaps and the row limits used by measure and layout.
     */
    private final TagCloudAttributes attributes;
    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    /**
     * Any adapter change rebuilds every tag.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindTags();
        }
    };

    public interface TagItemClickListener {
        void itemClick(int position);
    }

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = new TagCloudAttributes(context, attrs);
    }

    /**
     * The adapter must be non-null because it is registered directly. The previous adapter is
     * unregistered so its changes no longer rebuild this layout.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        bindTags();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        itemClickListener = listener;
    }

    private void bindTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            // The listener is read when the tag is clicked, so it can be set before or after the
            // adapter.
            tag.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position);
                }
            });
            addView(tag);
        }
    }

    /**
     * Single-line mode overrides the row limit and allows only one row.
     */
    private int maxLines() {
        return attributes.isSingleLine() ? 1 : attributes.getMaxLines();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lines = 1, lineHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild applies this layout's padding to the parent's specs, so a tag can be at
            // most the content width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x includes the gap after each tag, so a new row starts when the tag would run past
            // the content width, unless it is the first tag in its row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                // Stops at the first tag that would start a row beyond the limit. With a limit of
                // 2 and tags filling three rows, the height is row 1 + gap + row 2 + padding.
                if (++lines > maxLines()) {
                    break;
                }
                height += lineHeight + attributes.getVerticalSpacing();
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + attributes.getHorizontalSpacing();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width is always the width the parent offered; only the height follows the content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in local coordinates, matching the content width used in
        // onMeasure.
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lines = 1, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight + attributes.getVerticalSpacing();
                lineHeight = 0;
            }
            // Once the limit is passed, x is never advanced again, so no later tag can wrap and
            // every tag after this point gets a zero-size frame at the origin.
            if (lines > maxLines()) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + attributes.getHorizontalSpacing();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}

/*
 * Spaces a vertical list's items apart by adding space pixels below each item except the final
 * one, so the list ends without a trailing gap.
 */
package com.zentadex.quatetix.ui.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap (pixels) below each item of a vertical list but the last.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VerticalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items and space 16, positions 0 to 3 get 16 below and position 4 gets 0.
        outRect.bottom = position == state.getItemCount() - 1 ? 0 : space;
    }
}

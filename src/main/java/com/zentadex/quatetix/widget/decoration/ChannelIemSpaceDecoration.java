/*
 * Adds a fixed bottom gap, in the pixels passed to the constructor, below every RecyclerView item
 * except the last one.
 */
package com.zentadex.quatetix.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 频道item装饰
 */
public class ChannelIemSpaceDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpace;

    public ChannelIemSpaceDecoration(int spaceBottom) {
        bottomSpace = spaceBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // The check uses state.getItemCount() for the current layout pass. With 5 items, positions
        // 0 to 3 get bottomSpace and position 4 gets none.
        if (pos != state.getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        }
    }
}

/*
 * Lets a subclass choose, per adapter position, the gap on each side of an item and a colour to
 * fill it with. Both the offsets pass and onDraw map a child to its position through offsetsOf and
 * ask getItemOffsets(int). A position must therefore get the same answer both times, or the
 * painted strips won't match the reserved space. onDraw paints before the children are drawn, so
 * only the gaps stay visible.
 */
package com.zentadex.quatetix.ui.base.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets chosen per item by the subclass (getItemOffsets(position)), the gaps painted in the
 * offsets' background colour.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single Paint is reused for every rectangle; only its colour changes per item.
     */
    private final Paint paint = new Paint();

    /** The gaps (pixels) around one item and their colour. */
    public static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int backgroundColor;
    }

    /**
     * Called per laid-out item in both passes; returning null leaves that item with no offsets and
     * no painting.
     */
    public abstract ItemOffsets getItemOffsets(int position);

    private ItemOffsets offsetsOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets and no
        // background.
        return position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ItemOffsets o = offsetsOf(view, parent);
        if (o != null) {
            outRect.set(o.left, o.top, o.right, o.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ItemOffsets o = offsetsOf(child, parent);
            // Colour 0 is fully transparent, so leaving backgroundColor at its default gives
            // plain, unpainted gaps.
            if (o == null || o.backgroundColor == 0) {
                continue;
            }
            paint.setColor(o.backgroundColor);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // The top and bottom strips span the side gaps too, so the corners are filled. The
            // side strips cover only the child's height. Example: child x 100..200, y 50..80, all
            // offsets 10 gives a top strip of x 90..210, y 40..50.
            c.drawRect(l - o.left, t - o.top, r + o.right, t, paint);
            c.drawRect(l - o.left, b, r + o.right, b + o.bottom, paint);
            c.drawRect(l - o.left, t, l, b, paint);
            c.drawRect(r, t, r + o.right, b, paint);
        }
    }
}

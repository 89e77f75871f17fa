/*
 * Shows a grid in which every cell displays the same fixed cover image and title, whatever string
 * is bound to it. It also supplies an item decoration that spaces a four-column grid evenly. The
 * decoration splits each column gap between neighbouring cells and adds top spacing from the
 * second row on.
 */
package com.zentadex.quatetix.ui.adapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;

public class ChannelSectionGridAdapter203 extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChannelSectionGridAdapter203() {
        super(R.layout.channel_item_section_adapter_203);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_cover);
        TextView tv_book_name = helper.getView(R.id.tv_book_name);
        Glide.with(iv.getContext()).load("https://img.example/i/pubwmrs/6o/8w/nzz2j.jpg").transform(new RoundedCorners(ScreenUtils.dpToPx(8))).into(iv);
        tv_book_name.setText("龙王医婿");
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private static final String TAG = "SpaceItemDecoration";
        private final int mColumnSpacing;
        /**
         * The column count is fixed at 4 and must match the grid's span count, otherwise the
         * offsets drift out of step with the real columns.
         */
        int mSpanCount = 4;

        public SpaceItemDecoration(int columnSpacing) {
            mColumnSpacing = columnSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            int columnIndex = position % mSpanCount;
            // Each column gets left = spacing*col/4 and right = spacing - spacing*(col+1)/4, so
            // every cell gives up the same total width and neighbouring offsets add up to the full
            // spacing. With spacing 20: column 0 gets 0 and 15, column 1 gets 5 and 10, column 2
            // gets 10 and 5, column 3 gets 15 and 0. The gap between columns 0 and 1 is then 15 +
            // 5 = 20.
            outRect.left = mColumnSpacing * columnIndex / mSpanCount;
            outRect.right = mColumnSpacing - mColumnSpacing * (columnIndex + 1) / mSpanCount;
            Log.e(TAG, "position:" + position + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);
            //不在第一行时设置top间距
            if (position / mSpanCount != 0) {
                outRect.top = mColumnSpacing;
            }
        }
    }

}

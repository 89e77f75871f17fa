/*
 * Lists price strings and pairs each one with a fixed image chosen by its row position. The row at
 * selectedPosition, which is 0 by default, is marked as selected.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

public class BookEmgAdapter extends CommonAdapter<String> {

    private int selectedPosition = 0;

    /**
     * Indexed by row position, so the data list may hold at most six entries, one per image.
     */
    private int[] devilImages = new int[]{
            R.mipmap.image_devil_one,
            R.mipmap.image_devil_two,
            R.mipmap.image_devil_three,
            R.mipmap.image_devil_four,
            R.mipmap.image_devil_five,
            R.mipmap.image_devil_six
    };


    public BookEmgAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_book_emg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_price, item);
        holder.setImageResource(R.id.iv_product, devilImages[position]);
        // Setting the flag on every bind also clears it on recycled rows that are no longer the
        // chosen one.
        holder.getView(R.id.rl_root).setSelected(selectedPosition == position);
    }

    /**
     * Only stores the index; rows show the change once they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

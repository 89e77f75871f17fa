/*
 * Lists recharge amounts with a currency unit appended, giving the chosen row a line-coloured
 * background and the others white.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

public class ChargeMoneyAdapter extends CommonAdapter<String> {
    private int selectedPosition;

    /**
     * The row highlighted on first display comes from the caller; an index outside the list
     * highlights no row.
     */
    public ChargeMoneyAdapter(Context context, int selectedPosition, List<String> datas) {
        super(context, R.layout.item_charge_money, datas);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {

        // The amount string is shown as given with the unit appended, so "30" becomes "30元".
        viewHolder.setText(R.id.item_txt_money, item + "元");

        if (selectedPosition == position) {
            viewHolder.getView(R.id.rl_item_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        } else {
            viewHolder.getView(R.id.rl_item_bg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the choice; backgrounds update when the rows are next bound.
        this.selectedPosition = selectedPosition;
    }
}

/*
 * Fills each reward-record row with the book name, time and cost from a GuardRecordBean, using one
 * fixed row layout.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.GuardRecordBean;

import java.util.List;

public class GuardRecordAdapter extends CommonAdapter<GuardRecordBean> {

    public GuardRecordAdapter(Context context, List<GuardRecordBean> data) {
        super(context, R.layout.item_reward_record, data);
    }

    @Override
    protected void convert(ViewHolder holder, GuardRecordBean item, int position) {
        holder.setText(R.id.tv_payname, item.getV_book());
        holder.setText(R.id.tv_paytime, item.getTime());
        // The cost is shown in its string form followed by a fixed currency suffix, e.g. a cost of
        // 50 gives "50" plus the suffix.
        holder.setText(R.id.tv_paymoney, item.getCost() + "酷币");
    }
}

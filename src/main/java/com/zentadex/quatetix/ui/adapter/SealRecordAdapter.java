/*
 * Lists spending records using the same row layout as reward records, filling book title, time
 * text, chapter name and cost with a unit suffix.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.SealRecordBean;

import java.util.List;

public class SealRecordAdapter extends CommonAdapter<SealRecordBean>{

    public SealRecordAdapter(Context context,  List<SealRecordBean> data) {
        super(context, R.layout.item_reward_record, data);
    }

    @Override
    protected void convert(ViewHolder holder, SealRecordBean model, int position) {

        holder.setText(ViewIds.tv_payname, model.getV_book());
        // The time is shown exactly as the bean supplies it, with no conversion or formatting.
        holder.setText(ViewIds.tv_paytime, model.getTime());
        // This adapter also fills tv_chapter, so the shared item_reward_record layout must contain
        // that id.
        holder.setText(ViewIds.tv_chapter, model.getV_chapter());
        holder.setText(ViewIds.tv_paymoney, model.getCost() + "酷币");
    }
}

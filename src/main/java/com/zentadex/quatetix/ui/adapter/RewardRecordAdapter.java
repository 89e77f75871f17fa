/*
 * Lists tip records, one row per record: the book title inside title marks after a fixed label,
 * the payment time, and the amount with a unit suffix.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.RewardRecordTotalBean;
import com.zentadex.quatetix.utils.DateUtils;

import java.util.List;

public class RewardRecordAdapter extends CommonAdapter<RewardRecordTotalBean.RewardRecordBean> {

    public RewardRecordAdapter(Context context, List<RewardRecordTotalBean.RewardRecordBean> data) {
        super(context, R.layout.item_reward_record, data);
    }

    @Override
    protected void convert(ViewHolder holder, RewardRecordTotalBean.RewardRecordBean model, int position) {

        holder.setText(ViewIds.tv_payname, "打赏《" + model.getV_book() + "》");
        // The pay time is treated as epoch seconds and turned into milliseconds by appending "000"
        // as text, so 1234 becomes 1234000 before formatting as yyyy-MM-dd HH:mm. Long.valueOf
        // throws NumberFormatException if the combined text isn't a number.
        holder.setText(ViewIds.tv_paytime, DateUtils.formatDate(Long.valueOf(model.getPay_time() + "000"), "yyyy-MM-dd HH:mm"));
        holder.setText(ViewIds.tv_paymoney, model.getAmount() + "酷币");

    }
}

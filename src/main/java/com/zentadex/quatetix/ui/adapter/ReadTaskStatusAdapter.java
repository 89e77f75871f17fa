/*
 * Binds each reading-task stage to a row showing its reward and required reading minutes, styled
 * by whether the stage is finished. The BaseQuickAdapter base inflates item_read_task_status and
 * calls convert for each bound row. convert chooses finished or unfinished backgrounds and text
 * colour. The last row in the list also replaces the reward text with a final-stage image.
 */
package com.zentadex.quatetix.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;

public class ReadTaskStatusAdapter extends BaseQuickAdapter<ReadTaskStatusBean.LevelInfo, BaseViewHolder> {

    public ReadTaskStatusAdapter() {
        super(R.layout.item_read_task_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadTaskStatusBean.LevelInfo item) {
        TextView tvRewardNum = helper.getView(ViewIds.tv_reward_num);
        View flStatus = helper.getView(ViewIds.tv_reward_status);
        TextView readTime = helper.getView(ViewIds.tv_read_time);

        tvRewardNum.setText(item.getStageBeans());
        // The duration is shown with a minutes suffix, so a value of 10 becomes "10分钟".
        readTime.setText(item.getStageDuration() + "分钟");

        if (item.isFinished) {
            tvRewardNum.setBackgroundResource(R.mipmap.ic_bg_read_task_finish);
            tvRewardNum.setTextColor(Color.WHITE);


            flStatus.setBackgroundResource(R.drawable.bg_shape_read_task_status_bar_finish);

            // The last adapter position gets the final-stage artwork instead of a number. With 5
            // items, position 4 clears the reward text and swaps the background, overriding what
            // was set just above.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                tvRewardNum.setText("");
                tvRewardNum.setBackgroundResource(R.mipmap.bg_ic_final_task_finish);
            }
        } else {
            // Both branches set the same properties (reward background, text colour, status
            // background), so a recycled row that was bound as finished is fully restyled.
            tvRewardNum.setBackgroundResource(R.mipmap.ic_bg_read_task_not_finish);
            tvRewardNum.setTextColor(Color.parseColor("#999999"));

            flStatus.setBackgroundColor(Color.parseColor("#F0F0F0"));

            flStatus.setBackgroundResource(R.drawable.bg_shape_read_task_status_bar_not_finish);

            if (helper.getAdapterPosition() == getItemCount() - 1) {
                tvRewardNum.setText("");
                tvRewardNum.setBackgroundResource(R.mipmap.bg_ic_final_read_task_not_finish);
            }
        }

    }

}

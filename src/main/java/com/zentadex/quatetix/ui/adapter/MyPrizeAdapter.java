/*
 * Binds each won prize to a prize list row, showing its name, win time, optional intro, image and
 * activity name. Prizes whose name contains 充值 also show a used or unused status and, while
 * unused, a button that opens ChargeActivity.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyPrizeBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

import java.util.List;

public class MyPrizeAdapter extends CommonAdapter<MyPrizeBean>{
    public MyPrizeAdapter(Context context, List<MyPrizeBean> data) {
        super(context, R.layout.item_my_prize, data);
    }

    @Override
    protected void convert(final ViewHolder holder, MyPrizeBean myPrizeBean, int index) {
        holder.setText(R.id.tv_name,myPrizeBean.getName());
        holder.setText(R.id.tv_time,"中奖时间："+myPrizeBean.getCreate_at());
        // The intro line is shown only when there is text for it and is hidden otherwise, so
        // recycled rows never keep a previous prize's intro.
        if (!StringUtils.isEmpty(myPrizeBean.getIntro())){
            holder.setText(R.id.tv_gift_tip,myPrizeBean.getIntro());
            holder.setVisible(R.id.tv_gift_tip,true);
        }else {
            holder.setVisible(R.id.tv_gift_tip,false);
        }
        WrapContentDraweeView imageView = holder.getView(R.id.iv_gift);
        imageView.setImageURI(myPrizeBean.getImg());
        // Only names containing 充值 get the status views; a null or empty name takes the else
        // branch and hides both of them.
        if (!StringUtils.isEmpty(myPrizeBean.getName())&& myPrizeBean.getName().contains("充值")){
            holder.setVisible(R.id.tv_check, true);
            holder.setVisible(R.id.tv_use, true);
            // A czq_status of "1" counts as unused and keeps the use button; any other value, null
            // included, shows 已使用 and hides the button.
            if ("1".equals(myPrizeBean.getCzq_status())) {
                holder.setVisible(R.id.tv_use, true);
                holder.setText(R.id.tv_check, "未使用");
            } else {
                holder.setVisible(R.id.tv_use, false);
                holder.setText(R.id.tv_check, "已使用");
            }
        }else{
            holder.setVisible(R.id.tv_check,false);
            holder.setVisible(R.id.tv_use, false);
        }
        holder.setText(R.id.tv_gift_activity,"参加活动："+myPrizeBean.getAct_name());
        // Set on every row, but it can only be tapped while tv_use is shown, which happens only
        // for unused 充值 prizes.
        holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityByClass(ChargeActivity.class);
            }
        });
    }
}

/*
 * Shows recharge records: a payment-type image, the amount with a currency suffix, the payment
 * name, and the charge time formatted as a date-time string.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChargeRecordTotalBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChargeRecordAdapter extends CommonAdapter<ChargeRecordTotalBean.ChargeRecordBean> {

    public ChargeRecordAdapter(Context context, List<ChargeRecordTotalBean.ChargeRecordBean> list) {
        super(context, R.layout.item_charge_record, list);
    }

    @Override
    protected void convert(ViewHolder holder, ChargeRecordTotalBean.ChargeRecordBean bean, int position) {
        SimpleDraweeView itemImage = (SimpleDraweeView) holder.getView(R.id.item_img_type);
        itemImage.setImageURI(bean.getCharge_img());

        holder.setText(R.id.item_txt_money, bean.getAmount() + "元");
        holder.setText(R.id.tv_name, bean.getPayment_name());
        // SimpleDateFormat formats in the device's default time zone and locale.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 秒转毫秒
        long time = Long.valueOf(bean.getCharge_time() + "000");
        holder.setText(R.id.tv_time, formatter.format(new Date(time)));
    }
}

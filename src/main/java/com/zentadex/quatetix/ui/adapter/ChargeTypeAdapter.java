/*
 * Lists payment types with an icon and a name, and mirrors each bean's own selected flag on its
 * check marker, so selection is changed in the beans.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChargeTypeBean;

import java.util.List;

public class ChargeTypeAdapter extends CommonAdapter<ChargeTypeBean> {
    public ChargeTypeAdapter(Context context, List<ChargeTypeBean> datas) {
        super(context, R.layout.item_charge_type, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ChargeTypeBean item, int position) {
        viewHolder.setImageResource(R.id.item_img_type, item.getImgId());
        viewHolder.setText(R.id.item_txt_type, item.getName());
        // The flag is applied on every bind, so a recycled row never keeps another item's tick.
        viewHolder.getView(R.id.iv_select).setSelected(item.isSelected());
    }
}

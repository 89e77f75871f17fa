/*
 * Binds each age option to a row of item_read_prefercence_name. It shows the option's name and
 * mirrors its isSel flag as the text view's selected state, so the layout can style chosen
 * options.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;

public class ReadPreferenceAgeAdapter extends BaseQuickAdapter<ReadPreferenceBean.AgeBean, BaseViewHolder> {


    public ReadPreferenceAgeAdapter() {
        super(R.layout.item_read_prefercence_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadPreferenceBean.AgeBean bean) {
        // A null bean skips binding, so the recycled row keeps its previous text and selection.
        if (bean != null) {
            helper.setText(R.id.tv_name, bean.getName());
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setSelected(bean.isSel());
        }
    }
}

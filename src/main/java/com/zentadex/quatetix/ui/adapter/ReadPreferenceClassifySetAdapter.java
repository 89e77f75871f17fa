/*
 * Binds hobby categories for a settings grid where layout position 0 is an add tile instead of a
 * category. It shows cl_add there and cl_classify everywhere else, and routes clicks on cl_add and
 * iv_del to the adapter's item child click listener.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;

public class ReadPreferenceClassifySetAdapter extends BaseQuickAdapter<ReadPreferenceBean.HobbyBean, BaseViewHolder> {


    public ReadPreferenceClassifySetAdapter() {
        super(R.layout.item_read_prefercence_set_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadPreferenceBean.HobbyBean bean) {
        if (bean != null) {
            helper.setText(R.id.tv_name, bean.getTitle());
            // The first bean's title is still set, but its cl_classify is hidden behind the add
            // tile.
            helper.setVisible(R.id.cl_classify, helper.getLayoutPosition() != 0)
                    .setVisible(R.id.cl_add, helper.getLayoutPosition() == 0)
                    .addOnClickListener(R.id.cl_add, R.id.iv_del);

            TextView tvAdd = helper.getView(R.id.tv_add);
            tvAdd.setSelected(true);
        }
    }
}

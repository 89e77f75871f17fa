/*
 * Binds hobby categories to name rows, showing each title and marking the row selected from the
 * bean's isSel flag unless the adapter-wide clearSel flag is set.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;

public class ReadPreferenceClassifyAdapter extends BaseQuickAdapter<ReadPreferenceBean.HobbyBean, BaseViewHolder> {

    /**
     * When true, convert draws every row unselected whatever the beans hold; it changes only
     * through the private setter, and rows already bound update only on their next bind.
     */
    private boolean clearSel = false;

    public ReadPreferenceClassifyAdapter() {
        super(R.layout.item_read_prefercence_name);
    }

    private void setClearSel(boolean clearSel) {
        this.clearSel = clearSel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadPreferenceBean.HobbyBean bean) {
        if (bean != null) {
            helper.setText(R.id.tv_name, bean.getTitle());
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setSelected(!clearSel && bean.isSel());
        }
    }
}

/*
 * Shows each book class as a plain keyword tag that holds only its class name; the adapter handles
 * no selection and no clicks.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;

import java.util.List;

/**
 * @描述:  通用标签 adapter
 */

public class TagCloudAdapter extends CommonAdapter<BookClassBean> {

    public TagCloudAdapter(Context context, List<BookClassBean> datas) {
        super(context, R.layout.item_tag_cloud, datas);
    }

    @Override
    protected void convert(ViewHolder helper, BookClassBean item, int position) {
        helper.setText(R.id.item_txt_keyword, item.getClassName());
    }

}

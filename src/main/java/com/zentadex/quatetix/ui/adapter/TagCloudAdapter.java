package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter2;
import com.zentadex.adapter.abslistview.ViewHolder2;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;

import java.util.List;

/**
 * @描述:  通用标签 adapter
 */

public class TagCloudAdapter extends CommonAdapter2<BookClassBean> {

    public TagCloudAdapter(Context context, List<BookClassBean> datas) {
        super(context, R.layout.item_tag_cloud, datas);
    }

    @Override
    protected void convert(ViewHolder2 helper, BookClassBean item, int position) {
        helper.setText(R.id.item_txt_keyword, item.getClassName());
    }

}

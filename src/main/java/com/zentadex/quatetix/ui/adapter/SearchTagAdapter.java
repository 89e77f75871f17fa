/*
 * Fills one tag-cloud item with the text of each search word.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.SearchWordBean;

import java.util.List;

public class SearchTagAdapter extends CommonAdapter<SearchWordBean> {

    public SearchTagAdapter(Context context, List<SearchWordBean> datas) {
        super(context, R.layout.item_tag_cloud, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SearchWordBean item, int position) {
        // Only the keyword text is shown in the row.
        viewHolder.setText(R.id.item_txt_keyword, item.getSearch_word());
    }
}

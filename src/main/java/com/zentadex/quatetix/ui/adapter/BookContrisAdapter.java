/*
 * RecyclerView adapter for a book's contribution ranking, built on MultiItemTypeAdapter. Four item
 * delegates are registered, named for first, second, third and common rows, and the rows are drawn
 * through these delegates rather than through a single layout.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.ui.adapter.itemdelegate.BookContrisCommonItemDelegate;
import com.zentadex.quatetix.ui.adapter.itemdelegate.BookContrisFisrtItemDelegate;
import com.zentadex.quatetix.ui.adapter.itemdelegate.BookContrisSecondItemDelegate;
import com.zentadex.quatetix.ui.adapter.itemdelegate.BookContrisThridItemDelegate;

import java.util.List;

/**
 * 书籍贡献排行adapter
 */

public class BookContrisAdapter extends MultiItemTypeAdapter<UserRankBean> {

    public BookContrisAdapter(Context context, List<UserRankBean> datas) {
        super(context, datas);
        // Delegates are registered in rank order, with the common delegate last; the delegate
        // classes decide which rows each one handles.
        addItemViewDelegate(new BookContrisFisrtItemDelegate());
        addItemViewDelegate(new BookContrisSecondItemDelegate());
        addItemViewDelegate(new BookContrisThridItemDelegate());
        addItemViewDelegate(new BookContrisCommonItemDelegate());
    }
}

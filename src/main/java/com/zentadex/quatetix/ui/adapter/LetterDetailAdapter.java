/*
 * Shows a message thread by building its rows from two item delegates,
 * LetterDetailLeftItemDelegate and LetterDetailRightItemDelegate, registered in that order. No row
 * logic lives in this class.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.model.bean.LetterMessageBean;

import com.zentadex.quatetix.ui.adapter.itemdelegate.LetterDetailLeftItemDelegate;
import com.zentadex.quatetix.ui.adapter.itemdelegate.LetterDetailRightItemDelegate;

import java.util.List;

public class LetterDetailAdapter extends MultiItemTypeAdapter<LetterMessageBean> {

    public LetterDetailAdapter(Context context, List<LetterMessageBean> datas) {
        super(context, datas);
        addItemViewDelegate(new LetterDetailLeftItemDelegate());
        addItemViewDelegate(new LetterDetailRightItemDelegate());
    }

}

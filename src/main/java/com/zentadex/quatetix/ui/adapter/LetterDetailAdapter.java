package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.model.bean.LetterMessageBean;

import delegate.LetterReceivedItemDelegate;
import delegate.LetterSentItemDelegate;

import java.util.List;

/**
 * Letter thread in which each message is rendered by either the sent or the received delegate.
 */
public class LetterDetailAdapter extends MultiItemTypeAdapter<LetterMessageBean> {

    public LetterDetailAdapter(Context context, List<LetterMessageBean> datas) {
        super(context, datas);
        addItemViewDelegate(new LetterSentItemDelegate());
        addItemViewDelegate(new LetterReceivedItemDelegate());
    }

}

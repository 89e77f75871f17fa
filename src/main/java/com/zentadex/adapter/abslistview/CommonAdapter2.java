package com.zentadex.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * CommonAdapter whose rows are bound as ViewHolder2, with the list's own items to read and change.
 */
public abstract class CommonAdapter2<T> extends CommonAdapter<T> {

    public CommonAdapter2(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    @Override
    protected final void convert(ViewHolder holder, T item, int position) {
        convert((ViewHolder2) holder, item, position);
    }

    /** The adapter's own list: changes to it show after notifyDataSetChanged. */
    public List<T> getData() {
        return mDatas;
    }

    /** Shows the items in place of those shown: its caller, the book page's "换一换", turns its similar books so. */
    public void addAll(List<T> items) {
        refreshItems(items);
    }

    /** Replaces the items (the list given may be the adapter's own) and redraws the list. */
    public void refreshItems(List<T> items) {
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    protected abstract void convert(ViewHolder2 holder, T item, int position);
}

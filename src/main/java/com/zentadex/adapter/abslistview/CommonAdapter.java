package com.zentadex.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter whose rows all use one layout, bound by convert, with the list's own items to read and
 * change.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /** Shows another list in place of the current one. */
    public void setData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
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

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}

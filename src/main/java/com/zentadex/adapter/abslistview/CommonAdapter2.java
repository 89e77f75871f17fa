package com.zentadex.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter whose rows all use one layout, bound by convert.
 */
public abstract class CommonAdapter2<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter2(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas == null ? new ArrayList<>() : datas;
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
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** The adapter's own list: changes to it show after notifyDataSetChanged. */
    public List<T> getData() {
        return mDatas;
    }

    /** Replaces the items and redraws the list. */
    public void setData(List<T> items) {
        mDatas = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /** Appends the items and redraws the list. */
    public void addAll(List<T> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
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

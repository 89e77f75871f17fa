package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/** A ListView/GridView adapter over a list of items: each row is the item at its place, its id the place. */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected List<T> data;

    protected ItemListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /** Lists these items instead, from the next redraw. */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

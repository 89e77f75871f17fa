package com.zentadex.adapter.recyclerview.base;

import com.zentadex.adapter.recyclerview.ViewHolder;

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds one.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

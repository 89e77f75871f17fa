/*
 * Turns MultiItemTypeAdapter into a one-layout adapter by registering a single delegate that
 * accepts every item and forwards binding to the subclass's convert.
 */
package com.zentadex.adapter.recyclerview;

import android.content.Context;

import com.zentadex.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * RecyclerView adapter whose rows all use one layout, bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // This delegate is added in the constructor and accepts all items, so it is index 0 and
        // every row gets view type 0.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                // Reads mLayoutId on each call, so a changed layout id applies to rows created
                // afterwards.
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}

/*
 * BaseAdapter over an internal list of IndexData items; setItems replaces the whole list and
 * refreshes attached views, and subclasses supply getView.
 */
package com.quatetix.reader.readerlib.support;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.quatetix.reader.readerlib.model.IndexData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 包含了IndexData类型的adapter
 */
public abstract class IndexDataAdapter<T extends IndexData> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    public void setItems(List<T> list, boolean ascend) {
        items.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // don't show; a null list throws.
        items.addAll(list);
        if (!ascend) {
            Collections.reverse(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int indexOfId(String id) {
        // Empty ids and ids not found both return 0, the first row.
        if (TextUtils.isEmpty(id)) return 0;
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}

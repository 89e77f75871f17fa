/*
 * Adapts a list of Element objects to a RecyclerView laid out by a VirtualLayoutManager. The item
 * count is the list size, and binding hands the element at each position to the view holder's
 * bindData.
 */
package com.tmall.wireless.tangram3.dataparser;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ElementAdapter extends VirtualLayoutAdapter<ElementViewHolder> {

    @NonNull
    private final Context mContext;
    @NonNull
    protected List<Element> elements = new LinkedList<>();
    private AtomicInteger mTypeId = new AtomicInteger(0);

    public ElementAdapter(@NonNull Context context, @NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
        mContext = context;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ElementViewHolder holder, int position) {
        // Positions map directly to list indices, so any position below getItemCount is valid.
        Element element = elements.get(position);
        holder.bindData(element);
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }
}

/*
 * Supplies a single-row section header, holding a title and an optional "more" label, for a
 * vlayout DelegateAdapter page. The title and the more flag are fixed when the adapter is built,
 * and each bind only copies them into the row.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zentadex.quatetix.R;

public class ChannelCommonHeaderAdapter extends DelegateAdapter.Adapter<ChannelCommonHeaderAdapter.ViewHolder> {
    private Context mContext;
    private String mHeaderString;
    /**
     * Chosen once in the constructor; it shows or hides the "more" label on every bind.
     */
    private boolean hasMore;

    public ChannelCommonHeaderAdapter(Context context, String headerString, boolean hasMore) {
        mContext = context;
        mHeaderString = headerString;
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the header text.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(3);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A transparent background lets the layout behind the row show through.
        holder.root.setBackgroundColor(Color.TRANSPARENT);
        holder.mHeaderTv.setText(mHeaderString);
        // GONE rather than INVISIBLE, so the label takes no space when there is no more content.
        holder.mMoreTv.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        holder.mMoreTv.setOnClickListener((v) ->{

        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_header_common, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.ViewIds.tv_header)
        TextView mHeaderTv;
        @BindView(R.ViewIds.tv_more)
        TextView mMoreTv;
        @BindView(R.ViewIds.root)
        LinearLayout root;
        private Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are bound once per holder and stay bound while the holder is recycled.
            unbinder = ButterKnife.bind(this, itemView);

        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the bindings when the garbage collector finalizes the holder.
            super.finalize();
            unbinder.unbind();
        }
    }
}

/*
 * Lays out listen-book entries as a three-column grid section inside a vlayout DelegateAdapter.
 * Each cell loads a cover whose aspect ratio is taken from the decoded image, shows name, author
 * and episode count, and opens SchemeActivity with the book's uri when tapped. Holders are bound
 * through ButterKnife when created.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public class ChannelBookGridAdapter extends DelegateAdapter.Adapter<ChannelBookGridAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so changes to the list only show after the caller notifies the adapter.
     */
    private List<ListenBookBean> mBookBeans;

    public ChannelBookGridAdapter(Context context, List<ListenBookBean> bookBeans) {
        mContext = context;
        mBookBeans = bookBeans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return mBookBeans == null ? 0 : mBookBeans.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        // Padding is 15dp left and right, 10dp on top and 15dp at the bottom of the whole grid
        // section.
        gridLayoutHelper.setPadding(ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15));
        gridLayoutHelper.setHGap(ScreenUtils.dpToPx(38));
        // With auto-expand off, a last row holding fewer than three books keeps the column width
        // instead of stretching its items.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListenBookBean bookBean = mBookBeans.get(position);
        // A null entry is skipped, so its recycled cell keeps whatever it showed before.
        if (null == bookBean) {
            return;
        }

        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Once the image is known, the height becomes wrap-content and the aspect ratio
                // sets the height from the width. For example, a 300x400 cover gives 0.75, so a
                // 240px-wide cell gets 320px of height.
                holder.mBookCoverIv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.mBookCoverIv.setAspectRatio((float) imageInfo.getWidth() / (float) imageInfo.getHeight());
            }
        };

        // The listener is passed along with the load, so the resize happens when the pipeline sets
        // the final image.
        ImageLoader2.load(holder.mBookCoverIv, bookBean.getCover(), baseControllerListener);

        holder.mBookNameTv.setText(bookBean.getBook_name());
        holder.mAuthorTv.setText(bookBean.getPenname());
        // Appends the episode-count suffix to the number, so a count of 12 shows as "12" followed
        // by that suffix.
        holder.mChapterTv.setText(bookBean.getChapter_count() + "集");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SchemeActivity.class);
            // SchemeActivity receives the book's uri and a fixed extra "from=home" for the source.
            intent.putExtra("uri", bookBean.getUri());
            intent.putExtra("extra_params", "from=home");
            ActivityNavigator.startActivity(mContext, intent);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_listen_book_grid, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.ViewIds.iv_bookcover)
        SimpleDraweeView mBookCoverIv;
        @BindView(R.ViewIds.tv_bookname)
        TextView mBookNameTv;
        @BindView(R.ViewIds.tv_author)
        TextView mAuthorTv;
        @BindView(R.ViewIds.tv_chapter)
        TextView mChapterTv;
        private Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so the fields stay set while the holder is recycled
            // for other positions.
            unbinder = ButterKnife.bind(this, itemView);

        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the bindings when the holder is finalized by the garbage collector, not at
            // any point in the list's lifecycle.
            super.finalize();
            unbinder.unbind();
        }
    }

}

/*
 * Shows the followed books as a list section with one row per CollectBookBean, using layout_empty
 * with an EmptyViewHolder as the empty layout. Each row's root is a SwipeMenuLayout whose swiping
 * follows swipeEnabled at bind time. The row shows the name, update text and a rounded cover.
 * Tapping the content area opens book details, and tapping the sign view reports the bean and its
 * position to the optional SignClickListener.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FollowBookListSection extends Section {
    private Context context;
    private List<CollectBookBean> collectBooks;
    private SignClickListener listener;
    /**
     * Read on each bind, so a change affects rows only once they are rebound.
     */
    private boolean swipeEnabled = true;

    public interface SignClickListener{
        void onSignClick(CollectBookBean book,int position);
    }

    public FollowBookListSection(Context context, List<CollectBookBean> books) {
        super(new SectionConfig.Builder(R.layout.item_follow_books).setEmptyLayout(R.layout.layout_empty).build());
        this.context = context;
        this.collectBooks = books;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setListener(SignClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list given to the constructor, which must not be
        // null.
        return collectBooks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // configure the swipe menu, then apply whether swiping is allowed
        SwipeMenuLayout layout = (SwipeMenuLayout) holder.itemView;
        // The item layout root must be a SwipeMenuLayout, or this cast throws ClassCastException.
        layout.setIos(false).setLeftSwipe(true).setSwipeEnable(swipeEnabled);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        CollectBookBean bean = collectBooks.get(position);
        itemViewHolder.bookNameTv.setText(bean.getV_book());
        // The update time and chapter are joined with no separator and parsed as HTML, so any
        // markup in them is rendered.
        itemViewHolder.updateChapterTv.setText(Html.fromHtml(bean.getU_time() + bean.getV_u_chapter()));
        // Covers get 3dp corners, converted to pixels, with a gray rounded placeholder shown while
        // loading.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(3), 0));
        options.placeholder(R.drawable.shape_round_rect_solid_gray_radius2);
        Glide.with(context).load(bean.getImg_url()).apply(options).into(itemViewHolder.bookCoverIv);
        itemViewHolder.contentView.setOnClickListener(view ->{
            Intent intent = new Intent(context, BookDetailNewActivity.class);
            intent.putExtra("book",bean.getBook());
            // Opens the detail screen through ActivityNavigator by class and intent instead of
            // through the section's context.
            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class,intent);
        });
        itemViewHolder.mSignTv.setOnClickListener(view -> {
            if(listener==null) return;
            // The position passed is the index captured at this bind, together with the bean read
            // at that index.
            listener.onSignClick(bean,position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(View view) {
        // Holder for the empty layout, used when the section shows its empty state.
        return new EmptyViewHolder(view);
    }

    /**
     * Row views bound by ButterKnife in the constructor; ids must exist in item_follow_books with
     * matching types.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bookcover)
        ImageView bookCoverIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        @BindView(R.id.tv_update_time)
        TextView updateTimeTv;
        @BindView(R.id.tv_bookstatus)
        TextView bookStatusTv;
        @BindView(R.id.tv_update_chapter)
        TextView updateChapterTv;
        @BindView(R.id.rl_content)
        View contentView;
        @BindView(R.id.tv_sign)
        TextView mSignTv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Presents one ranking category from a BookSectionBean as a RecyclerView section. It has a header
 * with the category title and an optional more link, one row per book with cover, title and
 * author, and a footer grid of further category buttons. Rows open the book detail screen. The
 * more link and each footer button open one of two ranking screens, chosen by whether the target's
 * title contains a fixed substring. All data is read from the bean held since construction, so
 * each binding reflects its current contents.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingEmgActivity;
import com.zentadex.quatetix.ui.adapter.BookRankingAdapter;
import com.zentadex.quatetix.ui.base.decoration.SpacingItemDecoration;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookRankingSection extends Section {

    private Context context;
    private BookSectionBean sectionBean;

    public BookRankingSection(Context context, BookSectionBean sectionBean) {
        super(new SectionConfig.Builder(R.layout.item_book_vertical)
                .setHeaderLayout(R.layout.header_look_menu)
                .setFooterLayout(R.layout.layout_item_recyclerview)
                .build());
        this.context = context;
        this.sectionBean = sectionBean;
    }

    @Override
    public int getItemCount() {
        // One row per book in the bean's list. The list must be non-null, or this call throws.
        return sectionBean.getList().size();
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(View view) {
        // Returns the same row holder type that bindItemViewHolder casts to.
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The book is captured as final, so the click listener below opens the book bound at this
        // position and not a later one.
        final BookBean bookBean = sectionBean.getList().get(position);
        // Covers get corners rounded by 3dp with no margin, and a gray rounded shape shows until
        // the image loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(3), 0));
        options.placeholder(R.drawable.shape_round_rect_solid_gray_radius2);
        Glide.with(context).load(bookBean.getImg_url())
                .apply(options)
                .into(viewHolder.bookIv);
        viewHolder.bookNameTv.setText(bookBean.getV_book());
        viewHolder.authorTv.setText(bookBean.getPenname());
        // Each bind replaces the previous listener, so a recycled row never keeps a handler for an
        // earlier book.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailNewActivity.class);
            // The extra carries only the value from getBook, under the key "book", not the whole
            // bean.
            intent.putExtra("book", bookBean.getBook());
            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.classNameTv.setText(sectionBean.getTitle());
        // The more link is hidden with GONE when the bean reports no further entries, but its
        // click handler is still set.
        viewHolder.moreTv.setVisibility(sectionBean.isHas_more() ? View.VISIBLE : View.GONE);
        viewHolder.moreTv.setOnClickListener(v -> {
            // Titles containing the fixed substring go to BookRankingEmgActivity, and every other
            // title goes to BookRankingDetailActivity. Both receive the whole section bean as
            // "book_section".
            if (sectionBean.getTitle().contains("恶魔果实")) {
                Intent intent = new Intent(context, BookRankingEmgActivity.class);
                intent.putExtra("book_section", sectionBean);
                ActivityNavigator.startActivityWithIntent(BookRankingEmgActivity.class, intent);
            } else {
                Intent intent = new Intent(context, BookRankingDetailActivity.class);
                intent.putExtra("book_section", sectionBean);
                ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        // The three-column grid is set before the null check, so a section without footer buttons
        // still gets a layout manager but no new adapter.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        if (sectionBean.getFooter_buttons() == null) {
            return;
        }
        BookRankingAdapter adapter = new BookRankingAdapter(context, sectionBean.getFooter_buttons());
        viewHolder.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Re-reads the list at click time and indexes it by the tapped position. A null
                // entry is ignored.
                BookSectionBean footButton = sectionBean.getFooter_buttons().get(position);
                if (footButton == null) {
                    return;
                }
                // Same routing rule as the header's more link, applied to the tapped button's own
                // title and bean.
                if (footButton.getTitle().contains("恶魔果实")) {
                    Intent intent = new Intent(context, BookRankingEmgActivity.class);
                    intent.putExtra("book_section", footButton);
                    ActivityNavigator.startActivityWithIntent(BookRankingEmgActivity.class, intent);
                } else {
                    Intent intent = new Intent(context, BookRankingDetailActivity.class);
                    intent.putExtra("book_section", footButton);
                    ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 8dp converted to pixels serves as both item spacing and inner padding. Adding the
            // decoration here in the constructor, once per holder, keeps rebinds from stacking
            // extra spacing.
            int padding = DensityUtils.dp2px(itemView.getContext(), 8.0F);
            recyclerView.addItemDecoration(new SpacingItemDecoration(padding));
            recyclerView.setPadding(padding, padding, padding, padding);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView classNameTv;
        @BindView(R.id.tv_more)
        TextView moreTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bookcover)
        ImageView bookIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        @BindView(R.id.tv_author)
        TextView authorTv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

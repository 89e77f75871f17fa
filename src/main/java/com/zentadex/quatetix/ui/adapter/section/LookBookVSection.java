/*
 * Presents one titled group of books as a sectioned list with a header and one vertical book cell
 * per entry. The header layout is always header_look_menu, and the cells show only cover, name and
 * author. Item binds load the rounded cover and open the book detail screen when the cell is
 * tapped. Header binds set the title, show "more" when the section says there is more, and show
 * the ranking area only for one exact title. The "more" link goes to one of two ranking screens
 * chosen by the title.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingEmgActivity;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LookBookVSection extends Section {
    private Context context;
    /**
     * Read by every bind and by the click listeners; the "more" listener reads the title when
     * tapped, not when bound.
     */
    private BookSectionBean bookSection;

    public LookBookVSection(Context ctx, BookSectionBean bookSection) {
        super(new SectionConfig.Builder(R.layout.item_book_vertical)
                .header(R.layout.header_look_menu)
                .build());

        this.context = ctx;
        this.bookSection = bookSection;
    }

    @Override
    public int getContentItemsTotal() {
        // Reads the list directly, so the section's list must be non-null here; an empty list
        // gives no cells.
        return bookSection.getList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new BookItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookItemViewHolder vh = (BookItemViewHolder) holder;
        final BookBean book = bookSection.getList().get(position);

        // The corner radius is 3 dp converted to pixels for the device, with a margin of 0; the
        // gray shape is the placeholder while loading.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(3), 0));
        requestOptions.placeholder(R.drawable.shape_round_rect_solid_gray_radius2);

        Glide.with(context)
                .load(book.getImg_url())
                .apply(requestOptions)
                .into(vh.bookIv);

        vh.bookNameTv.setText(book.getV_book());
        vh.authorTv.setText(book.getPenname());

        // The whole cell takes the tap, and the listener captures this bind's book, so a recycled
        // cell opens the book it currently shows.
        vh.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailNewActivity.class);
            intent.putExtra("book", book.getBook());
            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder vh = (HeaderViewHolder) holder;
        vh.classNameTv.setText(bookSection.getTitle());
        vh.moreTv.setVisibility(bookSection.isHas_more() ? View.VISIBLE : View.GONE);
        // equals compares the whole title, so only that exact title shows the ranking area; the
        // "more" routing below uses contains, which matches a substring.
        vh.rankingView.setVisibility(bookSection.getTitle().equals("编辑推荐") ? View.VISIBLE : View.GONE);

        vh.rankingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        vh.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title containing this literal goes to BookRankingEmgActivity and any other to
                // BookRankingDetailActivity; each receives the section as "book_section".
                if (bookSection.getTitle().contains("恶魔果实")) {
                    Intent intent = new Intent(context, BookRankingEmgActivity.class);
                    intent.putExtra("book_section", bookSection);
                    ActivityNavigator.startActivityWithIntent(BookRankingEmgActivity.class, intent);
                } else {
                    Intent intent = new Intent(context, BookRankingDetailActivity.class);
                    intent.putExtra("book_section", bookSection);
                    ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
                }
            }
        });
    }

    /**
     * Cell holder for item_book_vertical, bound in the constructor so its fields are ready before
     * the first bind.
     */
    static class BookItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bookcover)
        ImageView bookIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        @BindView(R.id.tv_author)
        TextView authorTv;

        public BookItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder used for every header in this section, since the header layout never changes.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView classNameTv;
        @BindView(R.id.tv_more)
        TextView moreTv;
        @BindView(R.id.rl_ranking)
        View rankingView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lays out one titled group of books as a sectioned list: a header row and one horizontal book row
 * per BookBean in the section's list. Whether the title is empty is decided once in the
 * constructor, and that one flag picks both the header layout and the header holder type so the
 * two stay in step. Item binds load a rounded cover, fill name, author, HTML intro and count, and
 * show an optional dress image and a guard badge. Tapping a row opens the book detail; the
 * header's "more" link opens one of two ranking screens with the whole section attached.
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
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingEmgActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LookBookHSection extends Section {
    private Context context;
    private BookSectionBean bookSection;
    /**
     * Fixed at construction; changing the section's title later switches neither the header layout
     * nor the holder type.
     */
    private Boolean titleEmpty;

    public LookBookHSection(Context ctx, BookSectionBean bookSection) {
        super(new SectionConfig.Builder(R.layout.item_book_horizontal)
                .header(StringUtils.isEmpty(bookSection.getTitle()) ? R.layout.layout_empty : R.layout.header_look_menu)
                .build());

        this.titleEmpty = StringUtils.isEmpty(bookSection.getTitle());
        this.context = ctx;
        this.bookSection = bookSection;
    }

    @Override
    public int getContentItemsTotal() {
        // instanceof is false for null, so a section whose list is null reports 0 items instead of
        // throwing.
        if (bookSection.getList() instanceof List) {
            return bookSection.getList().size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new BookItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookItemViewHolder vh = (BookItemViewHolder) holder;
        final BookBean book = bookSection.getList().get(position);

        // Covers get corners rounded by 3 dp converted to pixels for the device, with a margin of
        // 0; the gray rounded shape shows until the image loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(3), 0));
        requestOptions.placeholder(R.drawable.shape_round_rect_solid_gray_radius2);

        Glide.with(context)
                .load(book.getImg_url())
                .apply(requestOptions)
                .into(vh.bookIv);

        vh.bookNameTv.setText(book.getV_book());
        vh.authorTv.setText(book.getPenname());
        // Html.fromHtml turns markup in the intro into styled text instead of showing the tags
        // literally.
        vh.introTv.setText(Html.fromHtml(book.getIntro()));
        vh.countTv.setText(StringUtils.formatWanNumber(book.getPublic_size()));

        // Holders are recycled, so both branches must set visibility; without the GONE branch an
        // earlier book's dress image would stay on screen.
        if (!StringUtils.isEmpty(book.getDress_url())) {
            Glide.with(context).load(book.getDress_url()).into(vh.guardDressIv);
            vh.guardDressIv.setVisibility(View.VISIBLE);
        } else {
            vh.guardDressIv.setVisibility(View.GONE);
        }

        vh.rootView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailNewActivity.class);
            // The book extra is put exactly as getBook() returns it, with no conversion to a
            // string.
            intent.putExtra("book", book.getBook());
            ActivityNavigator.startActivity(context, intent);
        });

        // Reset first so a recycled row loses any earlier badge; INVISIBLE keeps the badge's
        // space, so the row layout does not shift.
        vh.guardIv.setVisibility(View.INVISIBLE);

        // Gold outranks silver, which outranks bronze, and only the first positive count shows;
        // e.g. gp01 0, gp02 3, gp03 5 shows silver.
        if (book.getGuard_gp01() > 0) {
            vh.guardIv.setVisibility(View.VISIBLE);
            vh.guardIv.setImageResource(R.mipmap.icon_guard_gold);
        } else if (book.getGuard_gp02() > 0) {
            vh.guardIv.setVisibility(View.VISIBLE);
            vh.guardIv.setImageResource(R.mipmap.icon_guard_silver);
        } else if (book.getGuard_gp03() > 0) {
            vh.guardIv.setVisibility(View.VISIBLE);
            vh.guardIv.setImageResource(R.mipmap.icon_guard_bronze);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        // Must match the layout picked in the constructor: the empty layout lacks the header's
        // ids, so a HeaderViewHolder built on it would fail its required lookups.
        return titleEmpty ? new EmptyViewHolder(view) : new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The empty header has nothing to bind.
        if (titleEmpty) {
            return;
        }

        HeaderViewHolder vh = (HeaderViewHolder) holder;
        vh.classNameTv.setText(bookSection.getTitle());
        // has_more decides whether the link shows; GONE also frees its space.
        vh.moreTv.setVisibility(bookSection.isHas_more() ? View.VISIBLE : View.GONE);

        vh.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles containing this literal open the dedicated ranking screen and all others
                // open the generic one; both receive the section under "book_section", so
                // BookSectionBean must be a type putExtra accepts.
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
     * Row holder for item_book_horizontal; its fields are null until ButterKnife.bind runs in the
     * constructor.
     */
    static class BookItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root_view)
        View rootView;
        @BindView(R.id.iv_bookcover)
        ImageView bookIv;
        @BindView(R.id.iv_guard)
        ImageView guardIv;
        @BindView(R.id.iv_guard_dress)
        ImageView guardDressIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        @BindView(R.id.tv_author)
        TextView authorTv;
        @BindView(R.id.tv_intro)
        TextView introTv;
        @BindView(R.id.tv_booknum)
        TextView countTv;

        public BookItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder, created only when the title is non-empty.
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

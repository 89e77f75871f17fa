/*
 * Fills a banner carousel with recommended books. Each page inflates one card layout. The holder
 * looks up the cover, title, intro and tag views once when it is created, and each bind writes a
 * book's data into them.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.RecommendBookItem;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class EndPageBannerAdapter extends BannerAdapter<RecommendBookItem, EndPageBannerAdapter.BookViewHolder> {

    public EndPageBannerAdapter(List<RecommendBookItem> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BookViewHolder holder, RecommendBookItem data, int position, int size) {
        // Glide loads the cover into the card with 8 dp corners, converted to pixels for the
        // screen, so the rounding looks the same on any density.
        Glide.with(holder.coverImage.getContext())
                .load(data.getCover())
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(holder.coverImage);

        holder.introView.setText(data.getIntro());
        // The title comes from getVBook and the author from getVAuthor, not from separate title or
        // author fields.
        holder.titleView.setText(data.getVBook());

        // The size is passed through formatWanNumber and suffixed with 字 to make the word count.
        String wordCount = StringUtils.formatWanNumber(data.getSize()) + "字";
        // The tag line reads author | word count | 已完结, and the last label is fixed text for every
        // book.
        holder.tagView.setText(data.getVAuthor() + " | " + wordCount + " | 已完结");
    }

    @Override
    public BookViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_end_page_recommend_book, parent, false);
        return new BookViewHolder(view);
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleView;
        TextView introView;
        TextView tagView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            introView = itemView.findViewById(R.id.tv_intro);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}

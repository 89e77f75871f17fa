/*
 * Supplies banner pages for recommended new books, each inflated from layout_recommend_new_book
 * with a rounded cover, title, intro and tag line. onCreateHolder builds the page and a
 * BookViewHolder that caches its subviews. onBindView fills them from a BookBean and makes the
 * whole card open SchemeActivity, passing the book's action as the "uri" extra and launching
 * through ActivityNavigator.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RecomendNewBookBannerAdapter extends BannerAdapter<BookBean, RecomendNewBookBannerAdapter.BookViewHolder> {

    public RecomendNewBookBannerAdapter(List<BookBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BookViewHolder holder, BookBean data, int position, int size) {
        // The corner radius is 8 dp converted to pixels, so it scales with screen density.
        Glide.with(holder.cover.getContext())
                .load(data.getCover())
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(holder.cover);
        holder.bookName.setText(data.getV_book());
        holder.intro.setText(data.getIntro());
        holder.tag.setText(data.getShow_string());

        // A new listener replaces the old one on each bind, so a recycled holder opens the book it
        // currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SchemeActivity.class);
                // The action string is passed unchanged under the "uri" key.
                intent.putExtra("uri", data.getAction());
                ActivityNavigator.startActivity(v.getContext(), intent);
            }
        });
    }

    @Override
    public BookViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View content = View.inflate(parent.getContext(), R.layout.layout_recommend_new_book, null);
        // Inflating against the parent with attachToRoot false gives the page layout params of the
        // parent's type without adding it to the parent; the banner's RecyclerView adds it itself.
        content = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_new_book, parent, false);
        return new BookViewHolder(content);
    }

    /**
     * Looks up the subviews once per holder so binds don't repeat findViewById. Each id must exist
     * in layout_recommend_new_book, or the field is null and onBindView throws.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView bookName;
        TextView intro;
        TextView tag;
        ConstraintLayout root;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(ViewIds.iv_cover);
            bookName = itemView.findViewById(ViewIds.tv_book_name);
            intro = itemView.findViewById(ViewIds.tv_book_intro);
            tag = itemView.findViewById(ViewIds.tv_tag);
            root = itemView.findViewById(ViewIds.root);
        }
    }

}

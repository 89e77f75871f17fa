/*
 * Shows recommended books as a list section of cover and name rows, with a layout_line_10dp footer
 * backed by an EmptyViewHolder. Each bind loads the cover with rounded corners and sets a row
 * click that opens the book's detail screen.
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
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FollowRecomendSection extends Section {
    private Context context;
    private List<BookBean> books;

    public FollowRecomendSection(Context context, List<BookBean> books) {
        // The footer layout is set in the config, and its holder is created in
        // onCreateFooterViewHolder.
        super(new SectionConfig.Builder(R.layout.item_follow_recommend).setFooterLayout(R.layout.layout_line_10dp).build());
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the list passed in, which must not be null.
        return books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        BookBean bean = books.get(position);
        itemViewHolder.bookNameTv.setText(bean.getV_book());
        // Covers get 3dp corners, converted to pixels, with a gray placeholder while loading.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(3), 0));
        options.placeholder(R.drawable.shape_round_rect_solid_gray_radius2);
        Glide.with(context).load(bean.getImg_url()).apply(options).into(itemViewHolder.bookIv);
        // The click listener is set on the whole row and replaced on each bind, so it always
        // refers to the bean currently shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, BookDetailNewActivity.class);
            intent.putExtra("book",bean.getBook());
            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class,intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(View view) {
        // The footer is only a divider line, so a bare holder is enough.
        return new EmptyViewHolder(view);
    }

    /**
     * Row views bound by ButterKnife in the constructor; ids must exist in item_follow_recommend.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bookcover)
        ImageView bookIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

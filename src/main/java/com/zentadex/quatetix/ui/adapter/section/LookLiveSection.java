/*
 * Shows one "live" book list: the first BookBean fills the header and the rest become item rows.
 * The header and item bindings set the same content text and cover image and wire the same click
 * behaviour. A click sends a collect request for logged-in users, looks the book up in
 * BookRepository and opens ReadActivity with either the stored collected book or the bean's own
 * copy. Item positions are shifted by one so that they never repeat the header's book.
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
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;

/**
 *  直播书籍列表，第一本显示在头部，其余为列表项
 */
public class LookLiveSection extends Section {

    private BookSectionBean sectionBean;
    private Context context;
    /**
     * One model per section, used only by collectBook to send collect requests.
     */
    private BookDetailModel collectRepository;

    public LookLiveSection(Context context, BookSectionBean sectionBean) {
        super(new SectionConfig.Builder(R.layout.item_book_live)
                .header(R.layout.header_look_live)
                .build()
        );
        this.context = context;
        this.sectionBean = sectionBean;
        collectRepository = new BookDetailModel();
    }

    @Override
    public int getItemCount() {
        // One row fewer than the list holds, because the header takes the first book: 4 books give
        // 3 items, and 0 books give 0 items, not -1.
        return sectionBean.getList().size() > 0 ? sectionBean.getList().size() - 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new LiveItemViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveItemViewHolder vh = (LiveItemViewHolder) holder;
        // 第一本书显示在头部
        position = position + 1;

        // Item 0 shows list index 1, and item 2 of 4 books shows index 3. The guard covers a list
        // that shrank after the count was taken.
        if(position >= sectionBean.getList().size()){
            return;
        }

        final BookBean book = sectionBean.getList().get(position);
        vh.contentTv.setText(book.getContent());
        Glide.with(context)
                 .load(book.getImg_src())
                 .into(vh.tvcoverTv);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the collect request first and then reads the local collection, so the
                // reader opens whether or not that request succeeds.
                collectBook(book.getBook());
                CollectBookBean collectBookBean = BookRepository.getInstance().getCollectBook(book.getBook());
                Intent intent = new Intent(context, ReadActivity.class);
                // A book found locally is passed as collected. Otherwise the bean's own
                // CollectBookBean is sent, flagged as not collected.
                if(collectBookBean!=null){
                    intent.putExtra("extra_is_collected", true);
                }else{
                    collectBookBean = book.getCollectBookBean();
                    intent.putExtra("extra_is_collected", false);
                }
                intent.putExtra("extra_coll_book", collectBookBean);
                intent.putExtra("extra_params", "from=home");
                ActivityNavigator.startActivityWithIntent(ReadActivity.class, intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new LiveHeaderViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final LiveHeaderViewHolder vh = (LiveHeaderViewHolder) holder;
        vh.classNameTv.setText(sectionBean.getTitle());

        // With an empty list the header shows only the section title, and no cover, content or
        // click handler is set.
        if(sectionBean.getList().size() <= 0){
            return;
        }
        vh.contentTv.setText(sectionBean.getList().get(0).getContent());
        Glide.with(context)
                .load(sectionBean.getList().get(0).getImg_src())
                .into(vh.tvcoverTv);

        final BookBean book = sectionBean.getList().get(0);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectBook(book.getBook());
                CollectBookBean collectBookBean = BookRepository.getInstance().getCollectBook(book.getBook());
                Intent intent = new Intent(context, ReadActivity.class);
                if(collectBookBean!=null){
                    intent.putExtra("extra_is_collected", true);
                }else{
                    collectBookBean = book.getCollectBookBean();
                    intent.putExtra("extra_is_collected", false);
                }
                intent.putExtra("extra_coll_book", collectBookBean);
                intent.putExtra("extra_params", "from=home");
                ActivityNavigator.startActivityWithIntent(ReadActivity.class, intent);
            }
        });
    }


    /**
     * 收藏图书
     */
    private void collectBook(String book) {
        // Guests are skipped silently, so for them nothing is sent and the reader still opens.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        // Both the response and any error are ignored, so a failed request leaves no trace on
        // screen.
        collectRepository.collectBook(book, UserManager.getInstance().getAuthCode(), "home")
                .subscribe(
                        response -> {
                        },
                        throwable -> {
                        });
    }


    static class LiveHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView classNameTv;
        @BindView(R.id.iv_tvcover)
        ImageView tvcoverTv;
        @BindView(R.id.tv_content)
        TextView contentTv;

        public LiveHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LiveItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tvcover)
        ImageView tvcoverTv;
        @BindView(R.id.tv_content)
        TextView contentTv;

        public LiveItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Binds each downloaded book to a swipe row that shows its rank, title and last downloaded
 * chapter. Tapping the content opens the reader for that book. Tapping delete removes the book's
 * download record, its row in the list and its cached files, in that order.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import app.config2.AppConfig;

import java.io.IOException;
import java.util.List;

public class DownloadManageAdapter extends CommonAdapter<BookDownloadBean> {

    public DownloadManageAdapter(Context context, List<BookDownloadBean> datas) {
        super(context, R.layout.item_my_download, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookDownloadBean bean, final int position) {
        // The item root is cast to SwipeMenuLayout, so the item_my_download layout must use it as
        // its root; left swipe reveals the delete button.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setIos(false).setLeftSwipe(true).setSwipeEnable(true);

        // Rank is 1-based, so position 0 shows "1".
        holder.setText(R.id.tv_rank, (position + 1) + "");
        holder.setText(R.id.tv_bookname, bean.getBookName());
        if (!StringUtils.isEmpty(bean.getLastChapterName())) {
            holder.setText(R.id.tv_lastchapter, "上次下载到" + bean.getLastChapterName());
        } else {
            // The text is cleared explicitly so a recycled row does not keep another book's
            // chapter.
            holder.setText(R.id.tv_lastchapter, "");
        }
        holder.setOnClickListener(R.id.rl_content, v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, ReadActivity.class);
            // The reader gets the stored collected-book record for this book id when there is one.
            CollectBookBean coll = BookRepository.getInstance()
                    .getCollectBook(bean.getBookId());
            // With no record, a new bean carrying only the book id is passed, so books that were
            // downloaded but never collected still open.
            if (null == coll) {
                coll = new CollectBookBean();
                coll.setBook(bean.getBookId());
            }
            intent.putExtra("extra_coll_book", coll);
            intent.putExtra("extra_params", "from=download");
            ActivityNavigator.startActivity(mContext, intent);
        });
        holder.setOnClickListener(R.id.btn_delete, v -> {
            // The repository record is deleted before the list entry is removed and the whole list
            // is refreshed, which renumbers every rank.
            StoryRepository.getInstance().deleteBookDownload(bean);
            mDatas.remove(position);
            notifyDataSetChanged();
            try {
                // The cache directory is BOOK_CACHE_DIR joined to the book id. If this throws
                // IOException, the error is only printed, after the record and row are already
                // gone.
                FileUtils.deleteRecursively(FileUtils.getOrCreateFile(AppConfig.BOOK_CACHE_DIR + bean.getBookId()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}

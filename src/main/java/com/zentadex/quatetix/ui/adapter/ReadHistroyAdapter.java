/*
 * Shows reading-history entries as swipeable rows and turns taps into navigation. A tap on the
 * content area builds an Intent for a reader activity chosen by book type and starts it through
 * ActivityNavigator. A tap on the delete button is handed to the OnDeleteClickListener the owner
 * registered, which is shared by every row.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class ReadHistroyAdapter extends CommonAdapter<BookHistroyBean> {

    /**
     * Null until setOnDeleteClickListener is called, and delete taps do nothing while it is null.
     */
    private OnDeleteClickListener mOnDeleteClickListener;

    public ReadHistroyAdapter(Context context, List<BookHistroyBean> datas) {
        super(context, R.layout.item_read_histroy, datas);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final BookHistroyBean item, final int position) {

        // The row's root view must be a SwipeMenuLayout or this cast throws; swipe settings are
        // reapplied on every bind because rows are recycled.
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout) holder.itemView;
        swipeLayout.setIos(false).setLeftSwipe(true).setSwipeEnable(true);

        TextView tv_name = (TextView) holder.getView(R.id.tv_bookname);
        TextView tv_bookstatus = (TextView) holder.getView(R.id.tv_bookstatus);
        TextView tv_lastread = (TextView) holder.getView(R.id.tv_lastread);
        TextView tv_readtime = (TextView) holder.getView(R.id.tv_readtime);

        tv_name.setText(item.getV_book());
        tv_bookstatus.setText(item.getBook_status());
        tv_lastread.setText(item.getV_chapter());
        // An empty status or any value other than "更新" overwrites the text set above with "完本" in
        // orange; only "更新" keeps its text and turns blue.
        if (StringUtils.isEmpty(item.getBook_status()) || !"更新".equals(item.getBook_status())) {
            tv_bookstatus.setText("完本");
            tv_bookstatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        } else {
            tv_bookstatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_primary));
        }
        // chapter_time is scaled from seconds to milliseconds before formatting, e.g. 86400
        // becomes 86400000.
        tv_readtime.setText(StringUtils.formatTimestamp(item.getChapter_time() * 1000L, "MM-dd"));

        holder.setOnClickListener(R.id.rl_content,
            v -> {

                // The repository lookup is keyed by the book id and runs at tap time, so it
                // reflects the repository's state when the row is tapped, not when it was bound.
                CollectBookBean collBook = BookRepository.getInstance()
                    .getCollectBook(item.getBook());

                Intent intent = new Intent();

                if (collBook != null) {
                    //存在更新书籍资料
                    intent.putExtra("extra_coll_book", collBook);
                } else { //把保存的书籍资料也传过去
                    intent.putExtra("extra_coll_book", item.getCollectBookBean());
                }

                // Only type 1 also gets the chapter as a String under extra_chapter; types 2, 3
                // and 4 open the comic, story and audio activities, and any other type sets no
                // target class.
                if (item.getBook_type() == 1) {
                    intent.setClass(mContext, ReadActivity.class);
                    intent.putExtra("extra_chapter", item.getChapter() + "");
                } else if (item.getBook_type() == 2) {
                    intent.setClass(mContext, ReadComicActivity.class);
                } else if (item.getBook_type() == 3) {
                    intent.setClass(mContext, ReadStoryActivity.class);
                } else if (item.getBook_type() == 4) {
                    intent.setClass(mContext, ListenAudioPlayerActivity.class);
                }
                // These extras are added for every book type.
                intent.putExtra("book", item.getBook());
                intent.putExtra("chapter", item.getChapter());
                intent.putExtra("extra_params", "from=histroyrecord");
                // below 150 MB: reuse the top activity instead of creating a new one
                if (DeviceUtils.getFreeMemory() < 1024 * 1024 * 150L) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                ActivityNavigator.startActivity(mContext, intent);
            });

        holder.setOnClickListener(R.id.btn_delete,
            v -> {
                if (null == mOnDeleteClickListener) {
                    return;
                }
                // position is the value captured when this row was bound.
                mOnDeleteClickListener.onDeleteClick(item, position);
            });

    }


    /**
     * The adapter never removes a row itself, so any removal from the data and refresh must happen
     * in the implementation.
     */
    public interface OnDeleteClickListener {

        void onDeleteClick(BookHistroyBean item, int position);
    }
}
